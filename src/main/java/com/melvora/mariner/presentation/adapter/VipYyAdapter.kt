/*
 * Backs a list or grid of membership plan rows from a fixed list of VipYy entries, and highlights
 * one selected row. getView reuses recycled rows through a ViewHolder kept in the view tag, and
 * restyles the row on every bind. changeSelected moves the highlight and asks the host view to
 * redraw.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.VipYy

class VipYyAdapter(private val vipYyList: List<VipYy>, private val context: Context) : BaseAdapter() {
    /**
     * Index of the highlighted row. It starts at 0, so the first entry is highlighted until
     * changeSelected is called, and a value outside the list highlights no row.
     */
    private var mSelect: Int = 0
    override fun getCount(): Int {
        return vipYyList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): VipYy {
        return vipYyList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newView = convertView
        lateinit var viewHolder: ViewHolder
        if (null == newView) {
            newView = View.inflate(context, R.layout.yy_vip_item, null)
            viewHolder = ViewHolder()
            viewHolder.vipType = newView.findViewById<View>(R.id.vip_type) as TextView
            viewHolder.vipPrice = newView.findViewById<View>(R.id.vip_price) as TextView
            viewHolder.noVipPrice = newView.findViewById<View>(R.id.no_vip_price) as TextView
            viewHolder.vipYy = newView.findViewById<View>(R.id.vip_yy) as RelativeLayout
            newView.tag = viewHolder
        } else {
            viewHolder = newView.tag as ViewHolder
        }
        val entrty = getItem(position)
        // Both branches set a background because a recycled row keeps whatever background its
        // previous position left on it.
        if (mSelect == position) {
            viewHolder.vipYy?.setBackgroundResource(R.drawable.vip_yy_item_select)
        } else {
            viewHolder.vipYy?.setBackgroundResource(R.drawable.vip_item_unselect)
        }
        // For dredge "A" and explain "30", the label reads 英语A卡（30天）.
        viewHolder.vipType?.text = "英语" + entrty.dredge + "卡（" + entrty.explain + "天）"
        viewHolder.vipPrice?.text = entrty.discount
        viewHolder.noVipPrice?.text = entrty.money
        return newView!!

    }

    fun changeSelected(positon: Int) { //刷新方法
        // Choosing the same row again skips the redraw.
        if (positon != mSelect) {
            mSelect = positon
            notifyDataSetChanged()
        }
    }

    internal inner class ViewHolder {
        var vipType: TextView? = null
        var vipPrice: TextView? = null
        var noVipPrice: TextView? = null
        var vipYy: RelativeLayout? = null
    }
}
