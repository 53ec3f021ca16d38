/*
 * Backs a BaseAdapter list of VipQz options, each shown as a qz_vip_item row with exactly one
 * position highlighted. getView inflates a row only when no convertView is supplied, and keeps its
 * views in a ViewHolder stored in the row's tag so reused rows skip the lookups. mSelect holds the
 * highlighted position. changeSelected updates it and asks the list to redraw.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.VipQz

class VipQzAdapter(private val vipQzList: List<VipQz>, private val context: Context) : BaseAdapter() {
    override fun getCount(): Int = vipQzList.size

    override fun getItem(position: Int): VipQz = vipQzList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Starts at 0, so the first option is highlighted before any changeSelected call. A value
     * outside the list highlights nothing.
     */
    private var mSelect = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var contentView = convertView
        var viewHolder: ViewHolder? = null
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.qz_vip_item, null)
            viewHolder = ViewHolder()
            viewHolder.vipType = contentView!!.findViewById<View>(R.id.vip_type) as TextView
            viewHolder.vipPrice = contentView.findViewById<View>(R.id.vip_price) as TextView
            viewHolder.vipQz = contentView.findViewById<View>(R.id.vip_qz) as RelativeLayout
            contentView.tag = viewHolder
        } else {
            // A reused row already carries the holder set when it was first inflated.
            viewHolder = contentView.tag as ViewHolder
        }
        val model = getItem(position)
        // Both branches set a background, so a reused row never keeps the highlight from its
        // earlier position.
        if (mSelect == position) {
            viewHolder.vipQz?.setBackgroundResource(R.drawable.vip_qz_item_select)
        } else {
            viewHolder.vipQz?.setBackgroundResource(R.drawable.vip_item_unselect)
        }
        // With explain 30, the day count 30 appears inside the brackets after the card name.
        viewHolder.vipType?.text = "${model.dredge}卡（${model.explain}天）"
        viewHolder.vipPrice?.text = model.money

        return contentView
    }

    inner class ViewHolder {
        var vipType: TextView? = null
        var vipPrice: TextView? = null
        var vipQz: RelativeLayout? = null
    }


    fun changeSelected(positon: Int) {
        // Selecting the already selected position skips notifyDataSetChanged and so avoids a
        // redraw.
        if (positon != mSelect) {
            mSelect = positon
            notifyDataSetChanged()
        }
    }
}
