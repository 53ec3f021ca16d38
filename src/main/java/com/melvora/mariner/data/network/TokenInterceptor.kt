/*
 * Adds an Authorization header with a bearer token to every outgoing OkHttp request, reading the
 * token from Preferences only while the user is marked logged in.
 */
package com.melvora.mariner.data.network

import com.melvora.mariner.data.pref.Preferences
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val preferences: Preferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // When logged out the token is empty, so the header is still sent, as "Bearer " with no
        // value after it.
        val token = if (preferences.isUserLoggedIn()) preferences.getToken() else ""

        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        )
    }
}
