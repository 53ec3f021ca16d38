/*
 * Declares the view and presenter calls for loading VIP plans by type and showing either the items
 * or an empty state.
 */
package com.melvora.mariner.activity.pay_yy_vip

import com.melvora.mariner.domain.entity.VipYy
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface PayYyVipContract {
    interface View : ApiContract.View {
        // 会员列表有记录
        fun setAdapter(vipList:List<VipYy>)

        // 会员列表无记录
        fun setEmptyView()
    }

    interface Presenter : ApiContract.Presenter<PayYyVipContract.View> {
        fun memberVipList(type: String?)
    }
}
