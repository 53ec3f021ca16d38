package com.melvora.mariner.presentation.utils.util

import android.os.Environment

object Config {
    /**
     * Cache directory handed to the PLDroid player when a video is played with caching on.
     */
    val DEFAULT_CACHE_DIR: String = Environment.getExternalStorageDirectory().toString() + "/mariner/video_cache"
}
