/*
 * Names the optional bitmap transformations for the load extensions and maps each one to a Glide
 * transformation.
 */
package com.melvora.mariner.presentation.utils.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

enum class TransformationType {
    CIRCLE,
    ROUND,
    NOTHING;

    /**
     * A new instance is built on every read; ROUND uses a 20-pixel corner radius and NOTHING
     * throws, so callers must test for NOTHING first.
     */
    val transformation: Transformation<Bitmap>
        get() = when (this) {
            CIRCLE -> CircleCrop()
            ROUND -> RoundedCorners(20)
            else -> throw NotImplementedError()
        }
}
