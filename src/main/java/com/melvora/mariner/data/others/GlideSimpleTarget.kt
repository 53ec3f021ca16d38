/*
 * Adapts a Glide bitmap target to an ImageWatcher load callback, so that Glide's start, failure
 * and ready events reach the watcher that shows the image.
 */
package com.melvora.mariner.data.others

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import ch.ielse.view.imagewatcher.ImageWatcher
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The callback may be null, and then each event is dropped; the transition passed on ready is
 * ignored.
 */
class GlideSimpleTarget(private val mLoadCallback: ImageWatcher.LoadCallback?) : SimpleTarget<Bitmap>() {


    override fun onLoadStarted(placeholder: Drawable?) {
        mLoadCallback?.onLoadStarted(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        mLoadCallback?.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        mLoadCallback?.onResourceReady(resource)
    }
}
