/*
 * Shows each OpenVip entry as a row whose background, logo and name depend on its index, with its
 * end time formatted below. A tapped row's entry goes to the listener, and the logo is cleared
 * when a row is recycled.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.presentation.adapter.listener.OpenVipClickListener
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.Constant
import kotlinx.android.synthetic.main.open_vip_item.view.*

class OpenVipRecyclerViewAdapter(vipList: List<OpenVip>, private val openVipClickListener: OpenVipClickListener) :
    AbstractAdapter<OpenVip>(vipList, R.layout.open_vip_item) {

    // Looks the entry up by the tapped position in the adapter's list instead of capturing it
    // during binding.
    override fun onItemClick(itemView: View, position: Int) {
        openVipClickListener.onOpenVipClicked(itemList[position])
    }

    override fun View.bind(item: OpenVip) {
        // Only indexes 0 and 1 set the background, logo and name; any other index leaves these
        // views as they were.
        when (item.index) {
            0 -> {
                vipView.setBackgroundResource(R.drawable.my_vip_qz_bg)
                vipLogo.setImageResource(R.drawable.my_vip_qz_logo)
                vipName.text = "全站会员"
            }
            1 -> {
                vipView.setBackgroundResource(R.drawable.my_vip_yy_bg)
                vipLogo.setImageResource(R.drawable.my_vip_yy_logo)
                // A type of "1" gets the fixed label; any other type string is shown as the name
                // itself.
                if (item.type == "1") {
                    vipName.text = "英语会员"
                } else {
                    vipName.text = item.type
                }
            }
        }
        vipTime.text = Constant.dateTimeTransverter(Constant.textDateTransverter( "${item.endTime}"))
    }

    override fun onViewRecycled(itemView: View) {
        clear(itemView.vipLogo)
    }
}
