/*
 * Links the post-detail screen to its presenter. The view rebuilds its rows from comments and a
 * like string, and the presenter loads, adds and favours remarks by post id.
 */
package com.melvora.mariner.activity.bar_info

import com.melvora.mariner.domain.entity.MyComment
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface BarInfoContract {

    interface View : ApiContract.View {
        fun asyncMakeData(mItems: ArrayList<MyComment>, like: String)
        fun showMsg(s: String)
        fun queryData()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun viewRemark(postId: String?)
        fun addRemark(tb: TbNew?, value: String?)
        fun getUserInfo()
        fun favour(postId: String?)
    }
}
