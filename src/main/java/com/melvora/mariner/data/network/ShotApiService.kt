/*
 * Fetches one shot's comments as a single result, with the shot id placed in the path.
 */
package com.melvora.mariner.data.network

import com.melvora.mariner.data.response.CommentResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ShotApiService {

    @GET("shots/{shot}/comments")
    fun getShotComments(@Path("shot") shotId: String): Single<List<CommentResponse>>
}
