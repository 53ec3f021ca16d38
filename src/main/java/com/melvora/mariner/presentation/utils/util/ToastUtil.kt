/*
 * Shows a short toast through the application context, doing nothing when the context is null.
 */
package com.melvora.mariner.presentation.utils.util

import android.content.Context
import android.widget.Toast

object ToastUtil {

    fun show(context: Context?, msg: String?) {
        if (context == null) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
