/*
 * Defines the contract for user session and account data: login state, tokens, the current user's
 * profile, follows and likes, plus a typed key-value preference store. Methods returning Rx types
 * deliver results as streams, and the others return their value directly.
 */
package com.melvora.mariner.domain.repository

import com.melvora.mariner.data.response.TokenResponse
import com.melvora.mariner.domain.entity.Like
import com.melvora.mariner.domain.entity.Shot
import com.melvora.mariner.domain.entity.User

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface UserRepository {

    fun isUserLoggedIn():Boolean

    fun getUser(): Flowable<User>

    fun getUserByPreferences():User

    fun saveToken(token: String?)

    /**
     * This overload takes an authorization code and emits a TokenResponse through a Flowable,
     * while the no-argument overload below returns a nullable token string synchronously.
     */
    fun getToken(authCode:String): Flowable<TokenResponse>

    fun getToken(): String?

    fun getUserName():String?

    fun logIn()

    fun follow(userName: String) : Completable

    fun clearLoginData()

    /**
     * The result is a list of Shot, not users.
     */
    fun getFollowing(count: Int): Single<List<Shot>>

    fun clearCache()

    // preferences

    fun getName(): String?

    fun getLocation(): String?

    fun getAvatarUrl(): String?

    fun getString(key: String?): String?

    fun getInt(key: String?): Int

    /**
     * The Float and Boolean getters are nullable while getInt returns a plain Int, so callers
     * handle null only for these.
     */
    fun getFloat(key: String?): Float?

    fun getBoolean(key: String?): Boolean?

    fun saveString(key: String?, value: String?)

    fun saveFloat(key: String?, value: Float?)

    fun saveBoolean(key: String?, value: Boolean?)

    fun saveInt(key: String?, value: Int?)

    fun remove(key: String?)

    fun saveUser(user: User)

    fun getUserLikes(count: Int): Single<List<Like>>

}
