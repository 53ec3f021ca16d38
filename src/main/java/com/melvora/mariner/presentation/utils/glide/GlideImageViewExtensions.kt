/*
 * Loads images into an ImageView through GlideApp, the API Glide generates from the app's
 * @GlideModule, with a 200 ms cross-fade, centre crop and caching of the decoded resource only.
 * Both load overloads feed privateLoad, which adds an optional bitmap transformation before the
 * request starts, and clear drops the view's request.
 */
package com.melvora.mariner.presentation.utils.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget

private const val DEFAULT_DURATION_MS = 200

fun ImageView.load(url: String?) {
    privateLoad(this, url)
}

fun ImageView.load(url: String?, transformationType: TransformationType) {
    privateLoad(this, url, transformationType)
}

private fun privateLoad(
    imageView: ImageView,
    url: String?,
    transformationType: TransformationType = TransformationType.NOTHING
) {
    val drawableTarget: GlideRequest<Drawable> = GlideApp.with(imageView.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(DEFAULT_DURATION_MS))
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    // Skipping NOTHING is required because its transformation getter throws NotImplementedError.
    if (transformationType != TransformationType.NOTHING) {
        drawableTarget.transform(transformationType.transformation)
    }
    drawableTarget.into(DrawableImageViewTarget(imageView))
}

/**
 * Drops any pending or finished request for this view, so a reused view does not later receive an
 * old image.
 */
fun ImageView.clear() {
    GlideApp.with(context).clear(this)
}
