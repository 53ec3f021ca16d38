/*
 * Pairs the View callbacks that ZjdbActivity implements with the Presenter requests it issues. The
 * activity calls memIsOpenGuarantee or comOpenIsCan and receives results through setSign,
 * onWdListReceive, openActivity and initView.
 */
package com.melvora.mariner.activity.zjdb

import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ZjdbContract {
        interface View : ApiContract.View {
            fun setSign(index:String)
            fun openActivity()
            fun onWdListReceive(wdList: List<Wd>)
            fun initView()
        }
        interface Presenter : ApiContract.Presenter<View> {
             fun richTextMessage(type:String?)
             fun memIsOpenGuarantee()
             fun comIsOpenGuarantee()
             fun guaranteeRecordsListApi()
             fun comOpenIsCan()



        }
}
