/*
 * Defines the contract for the guarantee log screen: the presenter loads one page by number, and
 * the view receives the accumulated item list.
 */
package com.melvora.mariner.activity.my_db

import com.melvora.mariner.domain.entity.MyDb
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

/**
 * Description: 我的担保MVP
 *
 */
interface MyDbContract {
    interface View : ApiContract.View{
        fun onItemListReceive(itemList: List<MyDb>)
    }

    interface Presenter : ApiContract.Presenter<View>{
        fun getGuaranteeLogList(page: Int?)
    }
}
