/*
 * Defines the calls between the chapter screen and its presenter: a load request for km, zw and
 * type, answered by a list or by the no-data toggles.
 */
package com.melvora.mariner.activity.zjlx

import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ZjlxContract {
    interface View : ApiContract.View {
        fun initGroupListView(itemList: java.util.ArrayList<Chapters>)
        fun showNoData()
        fun hideNoData()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun findquestionsbymeberid(km: String?, zw: String?,type: Int)
    }
}
