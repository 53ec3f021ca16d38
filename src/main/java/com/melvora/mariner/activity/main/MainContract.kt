/*
 * Declares the calls between the main screen and its presenter: the view asks for user lookup,
 * login check and software info, and the presenter replies with navigation, badge and dialog
 * callbacks.
 */
package com.melvora.mariner.activity.main

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface MainContract {

    interface Presenter : BaseContract.Presenter<View> {
        fun getUserInfo(phone: String)
        /**
         * Receives the device id that setIMEI reads through UDID; it may be null.
         */
        fun isLoginingUser(imei: String?)
        fun software()
    }

    interface View : BaseContract.View {
        fun openHomeFragment()
        fun setIMEI()
        /**
         * count is the message count, not a tab position.
         */
        fun setNum(count: Int)
        fun showDialog()
        fun showDownloagDialog()
    }
}
