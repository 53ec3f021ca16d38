/*
 * Declares the view and presenter pair for the past-exam screen. PastPresenter answers isBoTest
 * with setView, passing a ZtExam and the server's result code, and answers getAnswerTestInfo with
 * initView, passing a KsInfo.
 */
package com.melvora.mariner.activity.past

import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.domain.entity.ZtExam
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

/**
 * ================================================
 *
 * Desc : 历年统考API接口
 * ================================================
 */
interface PastContract {

    interface View: ApiContract.View{

        fun setView(ztExam: ZtExam?,code: String?)
        fun initView(item: KsInfo?)
    }

    interface Presenter: ApiContract.Presenter<View>{

        fun isBoTest(typeName: String?,posts: String?)
        fun getAnswerTestInfo(km: String?,zw: String?)
    }
}
