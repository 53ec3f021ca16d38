/*
 * Pairs the view's setCount display with finbbyid, the presenter call that fetches the count.
 */
package com.melvora.mariner.activity.integral

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface IntegralContract {
    interface View : BaseContract.View {
        fun setCount(count: String?)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun finbbyid()
    }

}
