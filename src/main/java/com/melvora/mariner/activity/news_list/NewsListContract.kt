/*
 * The presenter loads a page by number, and the view receives the resulting list through
 * onNewsListReceive.
 */
package com.melvora.mariner.activity.news_list

import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface NewsListContract {
    interface View: ApiContract.View {
        fun onNewsListReceive(newsList: List<News>)
    }

    interface Presenter: ApiContract.Presenter<View> {
        fun lawsRegulationsListApi(page: Int?)
    }
}
