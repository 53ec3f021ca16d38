package com.melvora.mariner.presentation.utils.glide

import android.widget.ImageView

/**
 * Non-extension form of ImageView.clear(). It lives in its own file because both compile to the
 * same JVM signature.
 */
fun clear(imageView: ImageView) {
    imageView.clear()
}
