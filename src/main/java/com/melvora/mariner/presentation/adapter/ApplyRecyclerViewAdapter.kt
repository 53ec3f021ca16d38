/*
 * Adapter for Apply items in apply_item rows, filling text fields and showing or hiding optional
 * views based on the item's nullable fields. Row clicks and delete clicks both go to
 * applyClickListener.onApplyClicked, told apart by an action code, 0 for the row and 1 for delete.
 * The delete control, the pinned icon, the age and the date each appear only when their data is
 * present.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.presentation.adapter.listener.ApplyClickListener
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.Constant

class ApplyRecyclerViewAdapter (applyList: List<Apply>,
                                private val applyClickListener:ApplyClickListener) : AbstractAdapter<Apply>(applyList,R.layout.apply_item) {


    override fun onItemClick(itemView: View, position: Int) {
        // Action code 0 marks a click on the whole row.
        applyClickListener.onApplyClicked(itemList[position],0,position)
    }

    override fun View.bind(item: Apply, position: Int) {
        val itemView = this
        // sign must be non-null, since !! throws on null; true shows the delete control and false
        // hides it.
        if (item.sign!!)itemView.findViewById<LinearLayout>(R.id.delete).visibility = View.VISIBLE else itemView.findViewById<LinearLayout>(R.id.delete).visibility = View.GONE
        // Action code 1 marks a delete click; the position is the one captured when this row was
        // bound.
        itemView.findViewById<LinearLayout>(R.id.delete).onClick {
            applyClickListener.onApplyClicked(item,1,position)
        }
        if (item.menber_name.isNullOrEmpty()){
            itemView.findViewById<TextView>(R.id.zw).visibility = View.GONE
        }else{
            itemView.findViewById<TextView>(R.id.zw).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.zw).text = item.menber_name
        }
        // The icon is shown only when stickyTime is non-empty and indexSign is true; failing
        // either check hides it.
        if (item.stickyTime.isNullOrEmpty()||!item.indexSign)itemView.findViewById<ImageView>(R.id.apply_iv).visibility = View.GONE else itemView.findViewById<ImageView>(R.id.apply_iv).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.qy).text = item.air_line
        itemView.findViewById<TextView>(R.id.lx).text = item.ship
        itemView.findViewById<TextView>(R.id.gs).text = item.expected
        itemView.findViewById<TextView>(R.id.dw).text = item.tonnage
        // Wrapped in a string template so the salary is shown as text whatever its type.
        itemView.findViewById<TextView>(R.id.xz).text = "${item.salary}"
        if (item.dateofbirth.isNullOrEmpty())itemView.findViewById<TextView>(R.id.age).visibility = View.GONE else {
            itemView.findViewById<TextView>(R.id.age).visibility = View.VISIBLE
            // The age text is the Constant.getAge result for the parsed birth date, followed by
            // the 岁 suffix.
            itemView.findViewById<TextView>(R.id.age).text = "${Constant.getAge(Constant.strTransverterDate(item.dateofbirth!!))}岁"
        }
        if (item.upTime.isNullOrEmpty())itemView.findViewById<TextView>(R.id.date).visibility = View.GONE else {
            itemView.findViewById<TextView>(R.id.date).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.date).text = "${Constant.nyrToNyr(item.upTime!!)}"
        }
    }

    /**
     * One view type per position, so a holder is only ever rebound to the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



}
