/*
 * Declares the view callbacks that receive the two Vip lists, plus a presenter contract with no
 * members of its own.
 */
package com.melvora.mariner.activity.openvip

import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface OpenVipContract {
    interface View : ApiContract.View {
        fun onVipListReceiveQz(vipList: List<Vip>)
        fun onVipListReceiveYy(vipList: List<Vip>)
    }

    interface Presenter : ApiContract.Presenter<View>
}
