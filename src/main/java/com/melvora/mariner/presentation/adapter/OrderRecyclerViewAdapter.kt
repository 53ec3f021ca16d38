/*
 * Shows each order's title, amount, creation time, payment status and order number. Clicks go to
 * the listener with an action code: 0 for a tap on the row and 1 for the delete view. The payment
 * type picks which amount field is shown, and the status sets the color of the status and amount
 * and whether the button shows.
 */
package com.melvora.mariner.presentation.adapter

import android.graphics.Color
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Order
import com.melvora.mariner.presentation.adapter.listener.OrderClickListener
import com.melvora.mariner.presentation.utils.extensions.onClick
import kotlinx.android.synthetic.main.order_item.view.*

class OrderRecyclerViewAdapter(itemList: List<Order>, private val orderClickListener: OrderClickListener) :
    AbstractAdapter<Order>(itemList, R.layout.order_item) {

    override fun onItemClick(itemView: View, position: Int) {
        orderClickListener.onOrderClicked(itemList[position], 0)
    }

    override fun getItemViewType(position: Int) = position

    override fun View.bind(item: Order) {
        // Only "wxPay" and "AliPay" fill in the title and amount; any other payType leaves them
        // untouched.
        if (item.payType == "wxPay") {
            item_title.text = item.body
            item_amount.text = "${item.total_fee}元"
        } else if (item.payType == "AliPay") {
            item_title.text = item.body
            item_amount.text = "${item.total_amount}元"
        }
        item_createTime.text = "创建时间：${item.createTime}"
        if (item.status == "0") {
            item_status.text = "未付款"
            btn.visibility = View.VISIBLE
            item_status.setTextColor(Color.parseColor("#FF0000"))
            item_amount.setTextColor(Color.parseColor("#FF0000"))
        } else if (item.status == "1") {
            item_status.text = "已付款"
            btn.visibility = View.GONE
            item_status.setTextColor(Color.parseColor("#429BCF"))
            item_amount.setTextColor(Color.parseColor("#429BCF"))
        }
        item_no.text = "订单号：${item.out_trade_no}"
        // Set again on every bind so that the handler refers to the item now shown in this row.
        delete.onClick {
            orderClickListener.onOrderClicked(item, 1)
        }
    }

    override fun onViewRecycled(itemView: View) {

    }
}
