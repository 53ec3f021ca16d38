/*
 * Defines the calls between the order screen and its presenter: the presenter fetches pages and
 * deletes orders, and the view receives lists, empty states and delete failures.
 */
package com.melvora.mariner.activity.order

import com.melvora.mariner.domain.entity.Order
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface OrderContract {

    interface View : ApiContract.View {

        /**
         * 获取该页面的物品数据列表
         */
        fun onItemListReceive(itemList: List<Order>)

        fun showToast()

        fun reloadList()

        fun showNoData()

        fun hideNoData()

    }

    interface Presenter : ApiContract.Presenter<View> {

        fun orderListApi(page: Int?)

        fun delorder(id: String?)
    }
}
