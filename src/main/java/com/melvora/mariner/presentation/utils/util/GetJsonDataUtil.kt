package com.melvora.mariner.presentation.utils.util

import android.content.Context

class GetJsonDataUtil {

    /**
     * Reads assets/[fileName] as UTF-8; a missing asset gives an empty string.
     */
    fun getJson(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            ""
        }
    }
}
