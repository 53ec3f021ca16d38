/*
 * Configures Glide once, when Glide initializes: a fixed-size in-memory LRU cache and a default
 * decode format chosen by whether the device reports low RAM.
 */
package com.melvora.mariner.presentation.utils.glide

import android.app.ActivityManager
import android.content.Context
import android.support.v4.app.ActivityManagerCompat
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class RibbleGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context,
                              builder: GlideBuilder) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 50 * 1024 * 1024 = 52,428,800 bytes, used as the cache size in bytes whatever the
        // device's RAM.
        val cacheSize = 50 * 1024 * 1024

        builder.setMemoryCache(LruResourceCache(cacheSize.toLong()))
        // Low-RAM devices decode to RGB_565 at 2 bytes per pixel instead of ARGB_8888 at 4,
        // halving bitmap memory; this is only the default and individual requests may set their
        // own format.
        builder.setDefaultRequestOptions(RequestOptions().format(
                if (ActivityManagerCompat.isLowRamDevice(activityManager))
                    DecodeFormat.PREFER_RGB_565
                else DecodeFormat.PREFER_ARGB_8888))
    }
}
