/*
 * Binds each Store to the store_item layout, showing title, createTime, lookcount, leaveNum and
 * content, and passes the Store at the tapped position to the StoreClickListener.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Store
import com.melvora.mariner.presentation.adapter.listener.StoreClickListener

class StoreRecyclerViewAdapter constructor(storeList: List<Store>, private val storeClickListener: StoreClickListener) : AbstractAdapter<Store>(storeList, R.layout.store_item) {
    override fun onItemClick(itemView: View, position: Int) {
        storeClickListener.onStoreClicked(itemList[position])
    }

    override fun View.bind(item: Store) {
        findViewById<TextView>(R.id.store_title).text = item.title
        findViewById<TextView>(R.id.store_time).text = item.createTime
        // The counts and content go through toString, so a lookcount of 12 appears as the text
        // "12".
        findViewById<TextView>(R.id.read).text = item.lookcount.toString()
        findViewById<TextView>(R.id.comment).text = item.leaveNum.toString()
        findViewById<TextView>(R.id.content).text = item.content.toString()
    }

}
