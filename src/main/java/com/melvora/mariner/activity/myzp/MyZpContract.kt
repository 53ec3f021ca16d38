/*
 * Pairs the recruitment-count view, which shows three counts, with a presenter that fetches them.
 */
package com.melvora.mariner.activity.myzp

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface MyZpContract {
    interface View : ApiContract.View {
        fun initGroupListView(releaseCount: Int, resumeCount: Int, colCount: Int)
    }

    interface Presenter : ApiContract.Presenter<View> {
        /**
         * 获取三个招聘的数量
         */
        fun chuanDongZhaoPinReturnCount()
    }
}
