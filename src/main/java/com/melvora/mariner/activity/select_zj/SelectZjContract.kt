/*
 * Contract for a keyword search: the presenter runs the search, and the view shows the results,
 * loading state and an empty state.
 */
package com.melvora.mariner.activity.select_zj

import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

/**
 * Desc: 选择公司contract
 *
 */
interface SelectZjContract {
    interface Presenter : ApiContract.Presenter<View> {
        fun institutionListApi(keyword: String?)
    }

    interface View : ApiContract.View {
        fun hideNoData()
        fun showNoData(s: String)
        fun setAdapter(itemList: MutableList<Gs>)
    }
}
