/*
 * Declares the view and presenter roles for a screen. The view receives lists of Pic, Notice, Main
 * and News entities. The presenter offers two fetch calls, getPicUrl and getGg.
 */
package com.melvora.mariner.activity.fingerpost

import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface FingerpostContract {

    interface View: ApiContract.View {
        fun onItemListReceive(itemList: List<Pic>)
        fun onNoticeListReceive(itemList: List<Notice>)
        fun onMainListReceive(mainList: List<Main>)
        fun onNewsListReceive(newsList: List<News>)
    }

    interface Presenter: ApiContract.Presenter<View> {
        fun getPicUrl()
        fun getGg()
    }
}
