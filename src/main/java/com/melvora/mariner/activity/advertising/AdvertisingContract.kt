/*
 * Pairs the callbacks a screen implements to receive advertising lists, a picture address and
 * notices with the requests it can make of its presenter, both built on the shared API base
 * contract.
 */
package com.melvora.mariner.activity.advertising

import com.melvora.mariner.domain.entity.Advertising
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface AdvertisingContract {
    interface View : ApiContract.View {
        fun onAdvertisingListReceive(advertisingList: List<Advertising>)
        fun setAdvertisingPic(advertisingPic: String?)
        fun onNoticeListReceive(itemList: List<Notice>)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun queryData(page: Int?)
        fun getData(page: Int?)
        fun getGg()
        fun findbytype()
    }
}
