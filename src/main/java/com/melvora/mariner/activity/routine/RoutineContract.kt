/*
 * Declares the routine screen's view and presenter interfaces: the presenter starts banner,
 * honours-list, reset and answer-progress requests, and the view receives their results, messages
 * and a query trigger.
 */
package com.melvora.mariner.activity.routine

import com.melvora.mariner.domain.entity.Hanswers
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface RoutineContract {
    interface View : ApiContract.View {
        fun onItemListReceive(itemList:List<Pic>)
        fun initYxbView()
        fun setWaveProgressbar(hanswers: Hanswers?)
        fun showMsg(msg: String)
        fun query()
    }
    interface Presenter : ApiContract.Presenter<View> {
        fun getPicUrl()
        fun queryRyb()
        fun reset(km: String?, zw: String?)
        fun findExaminationrecords(subjects: String?, posts: String?)
    }
}
