/*
 * Shows Main entries in main_item with a title and two optional drawable resources, one for
 * mainImage and one for mainBg. A click forwards the Main at that position to the listener.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.presentation.adapter.listener.MainClickListener
import com.melvora.mariner.presentation.utils.glide.clear

class MainRecyclerViewAdapter(mainList: List<Main>,
                              private val mainClickListener: MainClickListener
) : AbstractAdapter<Main>(mainList, R.layout.main_item) {

    override fun onItemClick(itemView: View, position: Int) {
        mainClickListener.onMainClicked(itemList[position])
    }

    /**
     * Both ImageViews are passed to the clear helper when a row is recycled.
     */
    override fun onViewRecycled(itemView: View) {

        itemView.findViewById<ImageView>(R.id.mainImage).clear()
        itemView.findViewById<ImageView>(R.id.mainBg).clear()

    }

    override fun View.bind(item: Main) {

        findViewById<TextView>(R.id.mainTitle).text = item.title

        // A null resource or bg skips the setImageResource call, so that ImageView is left as it
        // was.
        item.resource?.let {
            findViewById<ImageView>(R.id.mainImage).setImageResource(it)
        }
        item.bg?.let {
            findViewById<ImageView>(R.id.mainBg).setImageResource(it)
        }

    }
}
