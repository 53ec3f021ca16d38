/*
 * Declares the calls between the list screen and its presenter: the view receives lists and
 * empty-state and toast signals, and the presenter fetches pages and deletes posts.
 */
package com.melvora.mariner.activity.mytb

import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface MyTbContract {

    interface View : ApiContract.View {

        fun query()

        fun showToast()

        fun onTbListReceive(tbList: List<TbNew>)

        fun showNoData(s:String)
        fun hideNoData()

    }

    interface Presenter : ApiContract.Presenter<View> {

        fun postList(page:Int?,tab:String?)

        fun delpost(id: String?)
    }

}
