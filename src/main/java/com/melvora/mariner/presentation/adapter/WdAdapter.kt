/*
 * Feeds a BaseAdapter list with Wd entries and shows only each entry's title. getView inflates a
 * row once, caches its TextView in a ViewHolder stored as the view tag, and on reuse reads the
 * holder back instead of searching the layout again.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Wd

class WdAdapter(private val itemList: List<Wd>, private val context: Context) : BaseAdapter() {
    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Wd {
        return itemList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newView = convertView
        lateinit var viewHolder: ViewHolder
        if (null == newView) {
            newView = View.inflate(context, R.layout.wd_item, null)
            viewHolder = ViewHolder()
            viewHolder.title = newView.findViewById<View>(R.id.title) as TextView
            newView.tag = viewHolder
        } else {
            // A convertView handed back here must carry a ViewHolder tag set by this adapter, or
            // the cast throws.
            viewHolder = newView.tag as ViewHolder
        }
        val entrty = getItem(position)

        viewHolder.title!!.text=entrty.title

        return newView!!

    }

    internal inner class ViewHolder {
        var title: TextView? = null
    }
}
