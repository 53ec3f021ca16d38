/*
 * The presenter saves the self-introduction; the view shows its messages and closes.
 */
package com.melvora.mariner.activity.introduce

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface IntroduceContract {

    interface View : ApiContract.View {
        fun showMsg(msg: String)

        fun closeActivity()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun saveresume(introduction: String?)
    }
}
