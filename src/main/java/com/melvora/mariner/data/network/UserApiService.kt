/*
 * Declares the Retrofit endpoints for the signed-in user: the profile as a Flowable, liked and
 * followed shots as paged Singles, and a follow action as a Completable.
 */
package com.melvora.mariner.data.network

import com.melvora.mariner.data.response.LikeResponse
import com.melvora.mariner.data.response.ShotResponse
import com.melvora.mariner.data.response.UserResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApiService {

    @GET("user")
    fun getUser(): Flowable<UserResponse>

    /**
     * The defaults ask for one page of up to 100 items; UserDataRepository passes only pageSize,
     * so page stays 1.
     */
    @GET("user/likes")
    fun getUserLikes(@Query("per_page") pageSize: Int = 100,
                     @Query("page") page: Int = 1): Single<List<LikeResponse>>

    /**
     * The username fills the {user} path segment, and no request body is sent.
     */
    @PUT("users/{user}/follow")
    fun follow(@Path("user") username: String): Completable

    @GET("user/following/shots")
    fun getFollowing(@Query("per_page") pageSize: Int = 100,
                     @Query("page") page: Int = 1): Single<List<ShotResponse>>
}
