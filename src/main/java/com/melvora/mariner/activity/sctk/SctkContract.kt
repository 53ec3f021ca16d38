/*
 * Defines the calls in both directions between the collected-question screen and its presenter:
 * the view asks for data through query, and the presenter answers through the list and no-data
 * callbacks.
 */
package com.melvora.mariner.activity.sctk

import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SctkContract {
    interface Presenter : ApiContract.Presenter<View> {
        fun findquestionsbymeberid(km: String?, zw: String?)
        fun delquestionCollection(type: String?)
    }

    interface View : ApiContract.View {
        fun query()
        fun initGroupListView(itemList: ArrayList<Chapters>)
        fun showNoData()
        fun hideNoData()
    }
}
