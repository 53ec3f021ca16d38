/*
 * Binds each Sad to the sad_item layout, showing its title and showing the sad_recommend image
 * only when recommend is true, and hands the Sad at a tapped position to the SadClickListener.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Sad
import com.melvora.mariner.presentation.adapter.listener.SadClickListener

class SadRecyclerViewAdapter constructor(sadList: List<Sad>, private val sadClickListener: SadClickListener) : AbstractAdapter<Sad>(sadList, R.layout.sad_item) {
    override fun onItemClick(itemView: View,position: Int) {
        sadClickListener.onSadClicked(itemList[position])
    }

    override fun View.bind(item: Sad) {
        findViewById<TextView>(R.id.sad_title).text = item.title
        // Both branches set visibility, so the image state depends only on this item.
        if (item.recommend){
            findViewById<ImageView>(R.id.sad_recommend).visibility=View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.sad_recommend).visibility=View.GONE
        }
    }

}
