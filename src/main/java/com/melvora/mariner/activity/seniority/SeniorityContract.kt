/*
 * Defines the calls between the Seniority screen and its presenter: the view shows the list or an
 * empty message, and the presenter fetches by member id.
 */
package com.melvora.mariner.activity.seniority

import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SeniorityContract {
    interface View : ApiContract.View {
        fun setAdapter(itemList: MutableList<Seniority>)
        fun showNoData(msg: String)
        fun hideNoData()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun mallListApi(id: String?)
    }
}
