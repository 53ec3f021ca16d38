/*
 * Declares both sides of the chapter screen: the callbacks the presenter uses to report loading,
 * empty and message states, and the requests the view makes to load chapters or reset practice.
 */
package com.melvora.mariner.activity.yykc

import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface YykcContract {

    interface View : ApiContract.View {
        fun showNoData()

        fun hideNoData()

        fun initGroupListView(itemList: ArrayList<Chapters>)

        fun showMsg(s:String)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun findanswerbyegls(zw:String?)

        fun reset()
    }
}
