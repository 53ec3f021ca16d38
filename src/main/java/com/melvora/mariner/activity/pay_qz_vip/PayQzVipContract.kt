/*
 * Defines the MVP contract: the view receives plan lists through setAdapter, and the presenter
 * exposes memberVipList, which takes an optional type string.
 */
package com.melvora.mariner.activity.pay_qz_vip

import com.melvora.mariner.domain.entity.VipQz
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface PayQzVipContract {


    interface View: ApiContract.View {
        fun setAdapter(vipList: List<VipQz>)
    }
    interface Presenter: ApiContract.Presenter<View> {
        fun memberVipList(type: String?)
    }
}
