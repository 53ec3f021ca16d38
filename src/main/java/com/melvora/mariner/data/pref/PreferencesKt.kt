package com.melvora.mariner.data.pref

import android.content.SharedPreferences

/**
 * Application SharedPreferences put value.
 *
 * @param body for calling put func.
 */
private fun SharedPreferences.put(body: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    body(editor)
    // apply() updates memory at once and writes to disk in the background.
    editor.apply()
}
