/*
 * Defines what the English membership screen and its presenter exchange: the view receives the
 * benefit list and the current user, and the presenter adds nothing to ApiContract.
 */
package com.melvora.mariner.activity.open_english_vip

import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface EnglishVipContract {

    interface View : ApiContract.View {

        fun onVipListReceive(vipList: List<Vip>)

        fun initView(user: User)

    }

    interface Presenter : ApiContract.Presenter<View>

}
