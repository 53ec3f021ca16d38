package com.melvora.mariner.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper

/**
 * Flips through the given item views every 3 s, each sliding up out of view as the next slides in.
 */
class MarqueeView(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    init {
        setFlipInterval(3000)
        setInAnimation(slide(1f, 0f))
        setOutAnimation(slide(0f, -1f))
    }

    private fun slide(fromY: Float, toY: Float): Animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY).apply { duration = 500 }

    /**
     * Replaces the items; a view that still has another parent is detached from it first.
     */
    fun setViews(views: List<View>) {
        removeAllViews()
        for (view in views) {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view)
        }
    }
}
