/*
 * Holds three string variants of one image decoded by Gson; the property names differ from the
 * keys, so teaser fills small and hidpi fills big.
 */
package com.melvora.mariner.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 简介：图片实体类
 */
class ImageResponse {
    @SerializedName("normal")
    @Expose
    var normal: String? = null
        private set
    @SerializedName("teaser")
    @Expose
    var small: String? = null
        private set
    @SerializedName("hidpi")
    @Expose
    var big: String? = null
        private set

}
