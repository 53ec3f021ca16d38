/*
 * Defines the contract between the resume screen and its presenter. The presenter pushes an Apply
 * and Seniority rows into the view. The view sends status strings back through saveresume.
 */
package com.melvora.mariner.activity.my_resume_list

import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface MyResumeListContract {


    interface View : ApiContract.View{


        fun setAdapter(itemList: MutableList<Seniority>)
        fun showMsg(s: String)

        fun setView(apply: Apply?)

    }


    interface Presenter : ApiContract.Presenter<View> {
        fun mallListApi()

        fun saveresume(status: String?)
        fun mysaveresume()
        fun  findcesumebyid()
    }
}
