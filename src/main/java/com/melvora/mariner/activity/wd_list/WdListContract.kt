/*
 * Contract for the list screen: the presenter fetches a page by number and the view receives the
 * accumulated Wd list.
 */
package com.melvora.mariner.activity.wd_list

import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface WdListContract {
    interface View : ApiContract.View {
        fun onWdListReceive(wdList: List<Wd>)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun richTextListApi(page: Int?)
    }
}
