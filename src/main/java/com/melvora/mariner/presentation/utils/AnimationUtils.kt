/*
 * Shares interpolator instances and an integer interpolation helper for animations.
 */
package com.melvora.mariner.presentation.utils

import android.support.v4.view.animation.FastOutLinearInInterpolator
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

object AnimationUtils {
    val LINEAR_INTERPOLATOR: Interpolator = LinearInterpolator()
    val FAST_OUT_SLOW_IN_INTERPOLATOR: Interpolator = FastOutSlowInInterpolator()
    val FAST_OUT_LINEAR_IN_INTERPOLATOR: Interpolator = FastOutLinearInInterpolator()
    /**
     * Rounds the scaled distance, so lerp(10, 20, 0.25f) gives 10 + round(2.5) = 13, and a
     * fraction of 0 or 1 returns the endpoints exactly.
     */
    fun lerp(startValue: Int, endValue: Int, fraction: Float): Int {
        return startValue + Math.round(fraction * (endValue - startValue))
    }
}
