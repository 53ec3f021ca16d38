/*
 * Main record decoded by Gson: a shot's text and counters, its author as a nested UserResponse and
 * its images as a nested ImageResponse. Every field is nullable, so a key absent from the JSON
 * reads as null.
 */
package com.melvora.mariner.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 描述：主要实体类
 */
class ShotResponse {

    /**
     * This id is a String, whereas the comment and like classes take their id as Int.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("buckets_count")
    @Expose
    var bucketsCount: Int? = null
        private set

    @SerializedName("likes_count")
    @Expose
    var likesCount: Int? = null
        private set

    @SerializedName("views_count")
    @Expose
    var viewsCount: Int? = null
        private set

    @SerializedName("user")
    @Expose
    var user: UserResponse? = null
        private set

    @SerializedName("images")
    @Expose
    var image: ImageResponse? = null
        private set

}
