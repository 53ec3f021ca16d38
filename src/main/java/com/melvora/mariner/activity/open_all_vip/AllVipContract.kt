/*
 * Declares the view callbacks the VIP presenter drives, the user status and the benefit list, and
 * the presenter type bound to that view.
 */
package com.melvora.mariner.activity.open_all_vip

import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface AllVipContract {
    interface View : ApiContract.View {
        fun initView(user: User)
        fun onVipListReceive(vipList: List<Vip>)
    }

    interface Presenter : ApiContract.Presenter<View>
}
