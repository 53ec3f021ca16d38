/*
 * Moves a tab strip's indicator on each animation frame, placing its left and right edges between
 * the start and target values by the animator's fraction.
 */
package com.melvora.mariner.presentation.widget

import android.animation.ValueAnimator
import com.melvora.mariner.presentation.utils.AnimationUtils

internal class IndicatorUpdateListener(
    private val strip: CustomTabLayout.SlidingTabStrip,
    private val startLeft: Int,
    private val targetLeft: Int,
    private val startRight: Int,
    private val targetRight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The fraction runs from 0 to 1, so the edges begin at the start values and end at the
        // target values.
        val animatedFraction = animator.animatedFraction
        strip.setIndicatorPosition(
            AnimationUtils.lerp(startLeft, targetLeft, animatedFraction),
            AnimationUtils.lerp(startRight, targetRight, animatedFraction)
        )
    }
}
