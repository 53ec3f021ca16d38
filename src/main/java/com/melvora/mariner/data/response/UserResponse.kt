/*
 * Holds a user profile decoded by Gson, used nested inside comment and shot records.
 */
package com.melvora.mariner.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 简介：用户实体类
 */
class UserResponse {
    /**
     * username, name, location and avatarUrl keep public setters, so other code may change them
     * after decoding; every other field is read-only outside the class.
     */
    @SerializedName("username")
    @Expose
    var username: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("location")
    @Expose
    var location: String? = null
    @SerializedName("bio")
    @Expose
    var bio: String? = null
        private set
    @SerializedName("avatar_url")
    @Expose
    var avatarUrl: String? = null
    @SerializedName("likes_count")
    @Expose
    var likesCount: Int? = null
        private set
    @SerializedName("followers_count")
    @Expose
    var followersCount: Int? = null
        private set
    @SerializedName("followings_count")
    @Expose
    var followingsCount: Int? = null
        private set

}
