/*
 * Declares the view and presenter roles for a screen that edits one record with ship, tonnage,
 * area, company and date fields. The presenter loads option lists and saves or deletes the record.
 * The view answers with a choice dialog, a message or closing.
 */
package com.melvora.mariner.activity.seniority_add

import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SeniorityAddContract {
    interface View : ApiContract.View {
        fun showNumerousMultiChoiceDialog(signList: ArrayList<Sign>)

        fun showMsg(msg:String)

        fun closeActivity()
        fun showTonnageDialog(signList: ArrayList<Sign>)

        fun showAreaDialog(signList: ArrayList<Sign>)

    }

    interface Presenter : ApiContract.Presenter<View> {
        /**
         * 发布设置列表
         */
        fun  releaseSettingListApi(level1:String?, type: String?)

        //删除
        fun  delmall(id:String?)


        /**
         * All eight values are nullable and are passed on as query parameters.
         */
        fun  r_savemall( id:String?,
                         expected:String?,
                         startingTime:String?,
                         deadline:String?,
                         ship:String?,
                         tonnage:String?,
                         area:String?,
                         company:String?)


    }
}
