/*
 * Defines the calls between the application list screen and its presenter. The presenter requests
 * pages and deletions, then answers with lists, a reload request, a failure toast and empty-state
 * changes.
 */
package com.melvora.mariner.activity.apply

import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ApplyContract {

    interface View : ApiContract.View {

        fun onApplyListReceive(applyList: List<Apply>)

        fun reloadList()

        fun showToast()

        fun showNoData()
        fun hideNoData()
    }

    interface Presenter : ApiContract.Presenter<View> {

        fun viewInfomation(position: String?, kind: String?,area: String?, type :String?, page :Int?)

        fun delresumeSubmission(id : String?)
    }
}
