/*
 * Holds a token reply decoded by Gson, with access_token mapped to token; createdAt is a Long, so
 * values beyond Int range still decode.
 */
package com.melvora.mariner.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 描述：Token实体类
 */
class TokenResponse {
    @SerializedName("access_token")
    @Expose
    var token: String? = null
        private set
    @SerializedName("token_type")
    @Expose
    var tokenType: String? = null
        private set
    @SerializedName("created_at")
    @Expose
    var createdAt: Long? = null
        private set

}
