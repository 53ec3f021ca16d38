/*
 * Contract for loading one shot's comments as a single list, and for dropping the cache kept for a
 * request type.
 */
package com.melvora.mariner.domain.repository

import com.melvora.mariner.domain.entity.Comment
import com.melvora.mariner.domain.fetcher.result_listener.RequestType

import io.reactivex.Single

interface ShotRepository {

    fun getShotComments(shotId: String): Single<List<Comment>>

    fun deleteCacheFor(requestType: RequestType)
}
