/*
 * Supplies a list widget with one row per Gs, each row showing the item's unit_name in the duty
 * text view of select_zj_item. A new row is inflated only when no convertView is offered. Its
 * ViewHolder is stored in the view's tag and read back on reuse, so findViewById runs once per
 * inflated row.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Gs

class SelectZjAdapter(private val itemList: List<Gs>, private val context: Context) : BaseAdapter() {
    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): Gs {
        return itemList[position]
    }

    /**
     * The id is simply the position, so an item's id changes if the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_zj_item, null)
            holder = ViewHolder()
            holder.duty = convertView!!.findViewById<View>(R.id.duty) as TextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = getItem(position)
        holder.duty!!.text = item.unit_name

        return convertView
    }

    inner class ViewHolder {
        var duty: TextView? = null
    }
}
