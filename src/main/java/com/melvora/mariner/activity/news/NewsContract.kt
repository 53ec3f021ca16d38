/*
 * Pairs a news view that receives TbNew lists with a presenter that requests one page by number.
 */
package com.melvora.mariner.activity.news

import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface NewsContract {
    interface View : ApiContract.View {
        fun onTbListReceive(tbList: List<TbNew>)
    }

    interface Presenter : ApiContract.Presenter<NewsContract.View> {
        fun postList(page: Int?)
    }
}
