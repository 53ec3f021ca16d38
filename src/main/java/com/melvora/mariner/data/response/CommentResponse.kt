/*
 * Holds one comment decoded by Gson; the setters are private, so other code only reads the fields.
 */
package com.melvora.mariner.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 简介：评论实体类
 */
class CommentResponse {
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
        private set
    @SerializedName("body")
    @Expose
    var comment: String? = null
        private set
    @SerializedName("likes_count")
    @Expose
    var likesCount: Int = 0
        private set
    @SerializedName("user")
    @Expose
    var user: UserResponse? = null
        private set

}
