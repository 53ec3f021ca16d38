/*
 * Pairs the crew screen's view calls (show the list, show or hide no-data) with the presenter's
 * request to load by unit name.
 */
package com.melvora.mariner.activity.select_cy

import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SelectCyContract {
    interface View: ApiContract.View {
        fun setAdapter(itemList : List<Gs>)

        fun showNoData(s: String)

        fun hideNoData()
    }

    interface Presenter: ApiContract.Presenter<View> {
        fun institutionListApi(UnitName: String?)
    }
}
