/*
 * Defines the contract for a recruitment-information screen: the presenter loads agreement texts,
 * saves the posting and fetches setting lists, then calls back into the view to fill agreement
 * text, open picker dialogs, show messages or close.
 */
package com.melvora.mariner.activity.jlxx

import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.api.ApiContract
import org.json.JSONObject

interface JlxxContract {
    interface View : ApiContract.View {
        /**
         * type is 0 for the privacy policy text and 1 for any other agreement, as the presenter in
         * this document sets it.
         */
        fun setXy(type: Int, content: String)
        fun mPickerViewData()
        fun showMsg(msg: String)
        fun closeActivity()
        fun showClassDialog(signList: ArrayList<Sign>)
        fun showAreaDialog(signList: ArrayList<Sign>)
        fun showNumerousMultiChoiceDialog(signList: ArrayList<Sign>)
        fun showBackgroundDialog(signList: ArrayList<Sign>)
    }

    interface Presenter : ApiContract.Presenter<View> {
        // 获取协议
        fun findbyname(name: String?)

        // 保存信息
        fun saverecruitInformation(jsonObjects: JSONObject, id: String?)

        // 获取招聘信息设置列表
        fun releaseSettingListApi(level1: String?, type: String?)
    }
}
