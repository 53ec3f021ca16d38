/*
 * Runs a countdown on a TextView through the platform CountDownTimer, so nothing shows until
 * start() is called. Each tick rewrites the text and restarts an animation on the same view.
 * onFinish leaves the view enabled but gone.
 */
package com.melvora.mariner.presentation.utils

import android.os.CountDownTimer
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.ScaleAnimation
import android.widget.TextView

/**
 * Disables the button and shows the seconds left while counting; on finish it re-enables the
 * button, sets endText and hides it.
 */
class MyCountTimer : CountDownTimer {
    companion object {
        const val TIME_COUNT: Int = 3000
    }

    private var btn: TextView
    private var endText: String

    /**
     * Default timing: 3000 ms in total with a tick every 1000 ms.
     */
    constructor(btn: TextView, endText: String) : this(TIME_COUNT.toLong(), 1000, btn, endText) {

    }

    constructor(millisInFuture: Long, countDownInterval: Long, btn: TextView, endText: String) : super(millisInFuture, countDownInterval) {
        this.btn = btn
        this.endText = endText
    }

    override fun onFinish() {
        btn.text = endText
        btn.isEnabled = true
        btn.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        btn!!.isEnabled = false
        // Integer division drops the remainder, so 2400 ms left shows "2".
        btn!!.text = "" + (millisUntilFinished / 1000).toString()
        val alphaAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f) //透明度，由0变到1

        alphaAnimation.duration = 1000 //动画播放时间
        btn.startAnimation(alphaAnimation) //按钮做动画

        // Grows from half size to double size around the view's centre.
        val scaleAnimation: ScaleAnimation = ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f) //比例变化

        scaleAnimation.duration = 1000 //动画播放时间
        // A view holds one animation at a time, so this call replaces the alpha animation started
        // just above.
        btn.startAnimation(scaleAnimation) //按钮做动画

    }

}
