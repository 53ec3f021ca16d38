/*
 * Shows OpenVip entries as membership cards. The item's index chooses the background, logo and the
 * type and name texts. endTime decides whether the card shows a formatted end time with a renew
 * caption, an expired state, or a not-yet-opened state. Tapping a row passes the item at that
 * position to the OpenVipClickListener. Recycling clears the logo image.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.presentation.adapter.listener.OpenVipClickListener
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.Constant
import java.util.Date

class VipListRecyclerViewAdapter(vipList: List<OpenVip>, private val openVipClickListener: OpenVipClickListener) :
    AbstractAdapter<OpenVip>(vipList, R.layout.vip_list_item) {

    override fun onItemClick(itemView: View, position: Int) {
        openVipClickListener.onOpenVipClicked(itemList[position])
    }

    override fun onViewRecycled(itemView: View) {
        itemView.findViewById<ImageView>(R.id.vipLogo).clear()
    }

    override fun View.bind(item: OpenVip) {
        // Only index 0 and 1 are styled here. Any other index leaves the background, logo, type
        // and name as the row view already had them.
        when(item.index){
            0->{
                findViewById<RelativeLayout>(R.id.vipBg).setBackgroundResource(R.drawable.vip_qz_bg)
                findViewById<ImageView>(R.id.vipLogo).setImageResource(R.drawable.my_vip_qz_logo)
                findViewById<TextView>(R.id.vipType).text = "全站会员"
                findViewById<TextView>(R.id.vipName).text = "享尊贵特权"
            }
            1->{
                findViewById<RelativeLayout>(R.id.vipBg).setBackgroundResource(R.drawable.vip_yy_bg)
                findViewById<ImageView>(R.id.vipLogo).setImageResource(R.drawable.my_vip_yy_logo)
                findViewById<TextView>(R.id.vipType).text = "英语会员"
                // A type of "1" gets the fixed privilege text. Any other type value is shown in
                // the name field as it stands.
                if(item.type=="1"){
                    findViewById<TextView>(R.id.vipName).text = "享英语特权"
                }else{
                    findViewById<TextView>(R.id.vipName).text = item.type
                }
            }
        }

        // A null or empty endTime is treated as never opened, so no date parsing happens on that
        // path.
        if(item.endTime.isNullOrEmpty()){
            findViewById<TextView>(R.id.vipTime).text = "未开通"
            findViewById<TextView>(R.id.vipBtn).text = "立即加入"
        }else {
            // The parsed end time is compared with the current time in epoch milliseconds. An end
            // time equal to now still counts as active. The display text comes from passing
            // endTime through textDateTransverter and then dateTimeTransverter.
            if (Constant.strDateToHm(item.endTime!!) >= Date().time) {
                findViewById<TextView>(R.id.vipTime).text = Constant.dateTimeTransverter(Constant.textDateTransverter("${item.endTime}"))
                findViewById<TextView>(R.id.vipBtn).text = "立即续费"
            } else {
                findViewById<TextView>(R.id.vipTime).text ="已过期"
                findViewById<TextView>(R.id.vipBtn).text = "重新开通"
            }
        }
    }
}
