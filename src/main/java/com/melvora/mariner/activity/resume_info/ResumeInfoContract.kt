/*
 * Contract for the resume detail screen: the presenter loads past resume entries and collects,
 * uncollects or checks a resume by id, and the view shows the list, messages and collection state.
 */
package com.melvora.mariner.activity.resume_info

import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ResumeInfoContract {
    interface View : ApiContract.View {
        fun setAdapter(itemList: List<Seniority>)
        fun showView(s: String, isbool: Boolean)
        fun collect(status: String?)
    }

    interface Presenter : ApiContract.Presenter<View> {
        //以往简历查询
        fun mallListApi(id: String?)
        fun resumeCollection(id: String?)
        fun delResumeCollection(id: String?)
        fun isResumeCollection(id: String?)
    }
}
