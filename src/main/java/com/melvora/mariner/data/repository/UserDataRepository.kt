/*
 * Implements UserRepository by passing session and settings reads and writes to Preferences,
 * code-for-token exchange to AuthApiService, and profile, likes, following and follow calls to
 * UserApiService. Network results are mapped to domain entities by Mapper. Liked and followed shot
 * lists are read from MemoryCache when it holds an entry for their request type, and are stored
 * there after a successful fetch; clearCache hands the clearing to MemoryCache.
 */
package com.melvora.mariner.data.repository

import com.melvora.mariner.data.cache.MemoryCache
import com.melvora.mariner.data.mapper.Mapper
import com.melvora.mariner.data.network.AuthApiService
import com.melvora.mariner.data.network.UserApiService
import com.melvora.mariner.data.pref.Preferences
import com.melvora.mariner.data.response.TokenResponse
import com.melvora.mariner.domain.entity.Like
import com.melvora.mariner.domain.entity.Shot
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.fetcher.result_listener.RequestType
import com.melvora.mariner.domain.repository.UserRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class UserDataRepository(
    private val authApiService: AuthApiService,
    private val userApiService: UserApiService,
    private var preferences: Preferences,
    private val memoryCache: MemoryCache,
    private val mapper: Mapper
) : UserRepository {

    override fun getName(): String? {
        return preferences.getName()
    }

    override fun getAvatarUrl(): String? {
        return preferences.getAvatarUrl()
    }

    override fun getUserName(): String? {
        return preferences.getUserName()
    }

    override fun getLocation(): String? {
        return preferences.getLocation()
    }

    /**
     * Returns the auth response unmapped and saves nothing; callers persist the token through
     * saveToken.
     */
    override fun getToken(authCode: String): Flowable<TokenResponse> {
        return authApiService.getToken(authCode)
    }

    override fun getToken(): String? {
        return preferences.getUserToken()
    }

    override fun saveToken(token: String?) {
        preferences.saveUserToken(token)
    }

    override fun saveString(key: String?, value: String?) {
        preferences.saveString(key, value)
    }

    override fun getString(key: String?): String? {
        return preferences.getString(key)
    }

    override fun saveInt(key: String?, value: Int?) {
        preferences.saveInt(key, value)
    }

    override fun getInt(key: String?): Int {
        return preferences.getInt(key)
    }

    override fun saveFloat(key: String?, value: Float?) {
        preferences.saveFloat(key, value)
    }

    override fun getFloat(key: String?): Float? {
        return preferences.getFloat(key)
    }

    override fun saveBoolean(key: String?, value: Boolean?) {
        preferences.saveBoolean(key, value)
    }

    override fun getBoolean(key: String?): Boolean? {
        return preferences.getBoolean(key)
    }

    override fun remove(key: String?) {
        preferences.remove(key)
    }

    override fun saveUser(user: User) {
        preferences.saveUser(user)
    }

    /**
     * Each emission is mapped to a User, but nothing is written to Preferences; saveUser must be
     * called for that.
     */
    override fun getUser(): Flowable<User> {
        return userApiService.getUser().map(mapper::translate)
    }

    override fun getUserByPreferences(): User {
        return preferences.getUserByPreferences()
    }

    /**
     * Sets only the logged-in flag; TokenInterceptor sends the stored token only while this flag
     * is set.
     */
    override fun logIn() {
        preferences.saveUserLoggedIn()
    }

    /**
     * Overwrites the stored user with a default User, clears the flag and deletes the token;
     * MemoryCache is left as it is, so cached lists need a separate clearCache call.
     */
    override fun clearLoginData() {
        val user = User()
        preferences.saveUser(user)
        preferences.saveUserLoggedOut()
        preferences.deleteToken()
    }

    override fun isUserLoggedIn(): Boolean {
        return preferences.isUserLoggedIn()
    }

    /**
     * count becomes per_page with page 1. The cache check ignores count: after getUserLikes(100)
     * has filled the cache, getUserLikes(10) returns the same 100-item list.
     */
    override fun getUserLikes(count: Int): Single<List<Like>> {

        val requestType = RequestType.LIKED_SHOTS

        // The cache is checked when the Single is built, but fromCallable reads the entry only on
        // subscription.
        return if (memoryCache.hasCacheFor(requestType)) {
            Single.fromCallable { memoryCache.getCacheForType<List<Like>>(requestType) }
        } else {
            // doOnSuccess runs only after the mapping succeeds, so a failed request leaves the
            // cache empty and the next call goes to the network again.
            userApiService.getUserLikes(count)
                .map(mapper::translateLikeEntity)
                .doOnSuccess { memoryCache.put(requestType, it) }
        }
    }

    /**
     * Follows the same cache-then-network path as getUserLikes, under the FOLLOWINGS_SHOTS key.
     */
    override fun getFollowing(count: Int): Single<List<Shot>> {
        val requestType = RequestType.FOLLOWINGS_SHOTS

        return if (memoryCache.hasCacheFor(requestType)) {
            Single.fromCallable { memoryCache.getCacheForType<List<Shot>>(requestType) }
        } else {
            userApiService.getFollowing(count)
                .map(mapper::translateShotEntity)
                .doOnSuccess { memoryCache.put(requestType, it) }
        }
    }

    override fun follow(userName: String): Completable {
        return userApiService.follow(userName)
    }

    override fun clearCache() {
        memoryCache.clearCache()
    }
}
