/*
 * Holds one like decoded by Gson, with the liked shot decoded in full as a nested ShotResponse
 * from the shot key.
 */
package com.melvora.mariner.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 简介：点赞实体类
 */
class LikeResponse {
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
        private set
    @SerializedName("shot")
    @Expose
    var shotResponse: ShotResponse? = null
        private set

}
