/*
 * Pairs the Hwzn list screen with its presenter: the presenter runs queries by type and by filter,
 * and reports back through the View callbacks.
 */
package com.melvora.mariner.activity.hwzn

import com.melvora.mariner.domain.entity.Hwzn
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface HwznContract {

    interface View : ApiContract.View {
        fun onHwznListReceive(hwznList: List<Hwzn>)
        fun mPickerViewData()
        fun showNoData()
        fun hideNoData()
    }

    interface Presenter : ApiContract.Presenter<HwznContract.View> {
        fun findnawsbytype(type: String?)
        fun findbytiaojan(type: String?, address: String?, news: String?)
    }

}
