/*
 * Defines the view callbacks for delivering Integral items and toggling the empty state, plus
 * orderList for the presenter to implement.
 */
package com.melvora.mariner.activity.integral

import com.melvora.mariner.domain.entity.Integral
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface MxContract {
    interface View : ApiContract.View {
        fun onItemListReceive(itemList: MutableList<Integral>)
        fun showNoData()
        fun hideNoData()
    }

    interface Presenter : ApiContract.Presenter<MxContract.View> {
        fun orderList()
    }
}
