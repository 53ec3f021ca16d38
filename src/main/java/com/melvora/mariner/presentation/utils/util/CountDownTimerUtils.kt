/*
 * Runs a countdown on a button: each tick disables it and shows the whole seconds left, and
 * onFinish re-enables it with a new background and text. The countdown begins only when start() is
 * called.
 */
package com.melvora.mariner.presentation.utils.util

import android.os.CountDownTimer
import android.widget.Button
import com.melvora.mariner.R

/**
 *
 * 功能描述:扩展countDownTimer
 * 倒计时工具类
 */
class CountDownTimerUtils
/**
 * @param millisInFuture    总时长
 * @param countDownInterval 间隔时间
 */
(private val mButton: Button, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        mButton.isClickable = false
        // Integer division truncates, so 59,400 ms shows "59秒".
        mButton.text = (millisUntilFinished / 1000).toString() + "秒"
    }

    override fun onFinish() {
        mButton.isClickable = true
        mButton.setBackgroundResource(R.drawable.register_btn_blue)
        mButton.text = "获取验证码"
    }

}
