/*
 * Renders a points history in integral_item. Each Integral row shows a title built from its
 * increaseAandDecrease and type codes, its createTime, and the balance after the change. A click
 * hands the Integral at that position to the listener.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Integral
import com.melvora.mariner.presentation.adapter.listener.IntegralClickListener

class IntegralRecyclerViewAdapter(itemList: List<Integral>,
                                  private val integralClickListener: IntegralClickListener
) : AbstractAdapter<Integral>(itemList, R.layout.integral_item) {

    /**
     * Left empty because the row holds only text views, so nothing needs releasing when it is
     * recycled.
     */
    override fun onViewRecycled(itemView: View) {

    }

    override fun onItemClick(itemView: View, position: Int) {
        integralClickListener.onIntegralClicked(itemList[position])
    }

    /**
     * When increaseAandDecrease is "1", type says which payment used the points. "2" is a top-up
     * and "3" is a share. Other codes leave the title empty.
     */
    override fun View.bind(item: Integral) {
        //使用(1)、充值（2）、分享(3)

        findViewById<TextView>(R.id.item_title).text = ""
        // The title was blanked just above, so a reused row whose codes match no branch shows
        // nothing instead of the previous item's text. For example, code "2" with num 50 yields
        // 充值获得50积分.
        if (item.increaseAandDecrease == "1"){
            if (item.type=="1"){
                findViewById<TextView>(R.id.item_title).text = "积分使用" + item.num
            }else if (item.type=="2"){
                findViewById<TextView>(R.id.item_title).text = "微信支付使用" + item.num + "积分"
            }else if (item.type=="3"){
                findViewById<TextView>(R.id.item_title).text = "支付宝支付使用" + item.num + "积分"
            }
        }else if (item.increaseAandDecrease == "2"){
            findViewById<TextView>(R.id.item_title).text = "充值获得" + item.num + "积分"
        }else if (item.increaseAandDecrease == "3"){
            findViewById<TextView>(R.id.item_title).text = "分享获得" + item.num + "积分"
        }
        findViewById<TextView>(R.id.item_time).text = item.createTime
        findViewById<TextView>(R.id.item_ye).text = "积分余额：" + item.current_integral
    }
}
