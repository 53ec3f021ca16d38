/*
 * Supplies a list widget with one row per Seniority record from seniority_item, filling the duty,
 * date range, type, tonnage, area and company text views. Views are looked up once when a row is
 * inflated and kept in a ViewHolder attached as the row's tag. Reused rows get the holder back
 * from the tag and only have their text reset.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Seniority

class SeniorityAdapter(private val itemList: List<Seniority>, private val context: Context) : BaseAdapter() {
    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): Seniority {
        return itemList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder

        if (convertView == null) {
            // Inflating with a null parent means the row's root does not take layout params from
            // the list.
            convertView = View.inflate(context, R.layout.seniority_item, null)
            holder = ViewHolder()
            holder.date = convertView!!.findViewById<View>(R.id.date) as TextView
            holder.duty = convertView.findViewById<View>(R.id.duty) as TextView
            holder.type = convertView.findViewById<View>(R.id.type) as TextView
            holder.tonnage = convertView.findViewById<View>(R.id.tonnage) as TextView
            holder.area = convertView.findViewById<View>(R.id.area) as TextView
            holder.company = convertView.findViewById<View>(R.id.company) as TextView
            holder.edit = convertView.findViewById<View>(R.id.edit) as LinearLayout
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = getItem(position)
        holder.duty!!.text = item.expected
        // The date shows both ends joined by " 至 ", so start A and deadline B read "A 至 B".
        holder.date!!.text = item.startingTime + " 至 " + item.deadline
        holder.type!!.text = item.ship
        holder.tonnage!!.text = item.tonnage
        holder.area!!.text = item.area
        holder.company!!.text = item.company

        return convertView
    }

    /**
     * The holder's fields start null and are all set in getView before first use, which is why the
     * !! reads there do not throw.
     */
    inner class ViewHolder {
        var duty: TextView? = null
        var date: TextView? = null
        var type: TextView? = null
        var tonnage: TextView? = null
        var area: TextView? = null
        var company: TextView? = null
        var edit: LinearLayout? = null
    }
}
