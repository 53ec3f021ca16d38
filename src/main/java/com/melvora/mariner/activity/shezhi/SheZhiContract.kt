/*
 * Pairs the settings view's toast and update-prompt callbacks with the presenter's update check.
 */
package com.melvora.mariner.activity.shezhi

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SheZhiContract {
    interface View : ApiContract.View{
        fun showToast(content : String?)
        fun showMessagePositiveDialog()
    }

    interface Presenter : ApiContract.Presenter<SheZhiContract.View>{
        fun software()
    }
}
