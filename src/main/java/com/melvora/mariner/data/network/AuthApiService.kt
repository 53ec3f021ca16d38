/*
 * Declares a Retrofit call that POSTs to "token" relative to its base URL, sending code, client_id
 * and client_secret as query parameters and emitting TokenResponse through an RxJava Flowable.
 */
package com.melvora.mariner.data.network

import com.melvora.mariner.data.response.TokenResponse

import io.reactivex.Flowable

import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApiService {

    @POST("token")
    fun getToken(
            @Query(value = "code") authCode: String,
            @Query(value = "client_id") clientId: String = "",
            @Query(value = "client_secret") clientSecret: String = ""
    ): Flowable<TokenResponse>

}
