package com.melvora.mariner.presentation.utils.util

import android.app.Activity
import android.widget.Toast

/**
 * Helpers for the QQ login callbacks, which may arrive off the main thread.
 */
object Util {

    fun toastMessage(activity: Activity, message: String?) {
        activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The QQ login screens show no progress dialog of their own, so there is nothing to close.
     */
    fun dismissDialog() {
    }
}
