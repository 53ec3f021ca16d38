/*
 * Contract pairing a presenter that runs two loading calls and logout with a view that receives
 * the VIP list, avatar, name, count and a login navigation call.
 */
package com.melvora.mariner.activity.my

import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface MyContract {
    interface Presenter : BaseContract.Presenter<View> {

        fun finbbyid()
        fun getUserInfo()

        fun logOut()
    }

    interface View : BaseContract.View {

        fun onVipListReceive(vipList: List<OpenVip>)
        fun setAvatar(avatar: String?)
        fun setUserName(userName: String?)
        fun setCount(count: String?)
        fun openLoginActivity()
        fun showEr()
    }
}
