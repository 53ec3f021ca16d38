/*
 * Finishes a tab indicator slide by committing the target position to the strip and clearing its
 * partial offset.
 */
package com.melvora.mariner.presentation.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class IndicatorEndListener(
    private val strip: CustomTabLayout.SlidingTabStrip,
    private val position: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        strip.mSelectedPosition = position
        strip.mSelectionOffset = 0f
    }
}
