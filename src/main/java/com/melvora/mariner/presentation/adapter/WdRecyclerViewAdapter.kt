/*
 * Shows Wd entries through AbstractAdapter with the wd_item row layout, fills each row's title
 * view and forwards taps to the WdClickListener.
 */
package com.melvora.mariner.presentation.adapter

import android.util.Log
import android.view.View
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.adapter.listener.WdClickListener

class WdRecyclerViewAdapter(itemList: List<Wd>, private val wdClickListener: WdClickListener) :
    AbstractAdapter<Wd>(itemList, R.layout.wd_item) {

    override fun onItemClick(itemView: View, position: Int) {
        // Looks up the tapped entry by adapter position, so that position must lie inside
        // itemList.
        wdClickListener.onWdClicked(itemList[position])
    }

    override fun onViewRecycled(itemView: View) {
        Log.e("哎呀呀","清除了图片")

    }
    override fun View.bind(item: Wd) {
        findViewById<TextView>(R.id.title).apply {
            text = item.title
        }
        }



}
