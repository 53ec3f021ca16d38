/*
 * Links the splash view, which can move on and show a background image, to a presenter that loads
 * that image and refreshes the stored user.
 */
package com.melvora.mariner.activity.welcome

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface WelcomeContract {
    interface View : BaseContract.View {
        fun openDispatchActivity()
        fun setWelcomePic(picUrl:String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun findbytype()
        fun getUserInfo()
    }
}
