/*
 * Declares the MVP contract for the VIP list screen: the view receives OpenVip lists, and the
 * presenter adds nothing beyond ApiContract.Presenter.
 */
package com.melvora.mariner.activity.vip_list

import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface VipListContract {

    interface View : ApiContract.View {

        fun onVipListReceive(vipList: List<OpenVip>)

    }

    interface Presenter : ApiContract.Presenter<VipListContract.View>{


    }
}
