/*
 * Pairs the research screen's view, which receives Wd, Pic and Notice lists and two nullable
 * picture strings, with a presenter that exposes that screen's requests; both extend the
 * ApiContract base types.
 */
package com.melvora.mariner.activity.research

import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ResearchContract {
    interface View : ApiContract.View {
        //我的
        fun onWdListReceive(wdList: List<Wd>)

        //广告
        fun onItemListReceive(itemList: List<Pic>)

        //船员资源
        fun onNoticeListReceive(itemList: List<Notice>)

        //图片
        fun setEcodePic(eCodePic: String?)

        fun setVideoPic(videoPic: String?)
    }

    interface Presenter : ApiContract.Presenter<View> {
        //我的
        fun getWd()

        //广告
        fun getGg()

        //根据船由类型查询选择科目
        fun queryKm(zw: String)

        //根据船由查询选择科目
        fun queryZw()

        //查询招聘中间页图片
        fun getPicUrl()

        fun queryVideoZw()

        /**
         * Only findbytype and queryKm take an argument; the other requests take none.
         */
        fun findbytype(type: String)
    }
}
