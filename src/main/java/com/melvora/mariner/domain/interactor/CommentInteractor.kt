/*
 * Gives callers access to shot comments by passing both reads and cache clearing to the injected
 * ShotRepository, with one instance per activity scope.
 */
package com.melvora.mariner.domain.interactor

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Comment
import com.melvora.mariner.domain.fetcher.result_listener.RequestType
import com.melvora.mariner.domain.repository.ShotRepository

import io.reactivex.Single

import javax.inject.Inject

@PerActivity
class CommentInteractor
@Inject
constructor(private val shotRepository:ShotRepository){

    fun getComments(shotId:String): Single<List<Comment>> = shotRepository.getShotComments(shotId)

    // Passes the COMMENTS request type so the repository picks which cached data to delete.
    fun deleteCommentsCache() = shotRepository.deleteCacheFor(RequestType.COMMENTS)
}
