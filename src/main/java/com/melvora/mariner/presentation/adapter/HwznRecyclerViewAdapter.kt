/*
 * Shows each Hwzn row in hwzn_item with its unit_name as the title. A click hands the Hwzn at that
 * position in itemList to the click listener.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Hwzn
import com.melvora.mariner.presentation.adapter.listener.HwznClickListener

class HwznRecyclerViewAdapter(hwznList: List<Hwzn>,
                              private val hwznClickListener: HwznClickListener
) : AbstractAdapter<Hwzn>(hwznList, R.layout.hwzn_item) {

    override fun onItemClick(itemView: View, position: Int) {
        hwznClickListener.onHwznClicked(itemList[position])
    }

    override fun View.bind(item: Hwzn) {

        findViewById<TextView>(R.id.title).text = item.unit_name
    }
}
