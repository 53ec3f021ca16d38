/*
 * Adapter for Advertising items in advertising_item rows, showing the theme text and the loaded
 * image. A row click passes the clicked item to advertisingClickListener. Each image gets a random
 * height when bound, and its load is cleared when the row is recycled.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Advertising
import com.melvora.mariner.presentation.adapter.listener.AdvertisingClickListener
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.glide.load

class AdvertisingRecyclerViewAdapter(advertisingList: List<Advertising>,
                                     private val advertisingClickListener:AdvertisingClickListener) : AbstractAdapter<Advertising>(advertisingList,R.layout.advertising_item) {



    override fun onItemClick(itemView: View, position: Int) {
        advertisingClickListener.onAdvertisingClicked(itemList[position])
    }

    /**
     * Clears the image load so a recycled row does not keep showing an old image.
     */
    override fun onViewRecycled(itemView: View) {
        itemView.findViewById<ImageView>(R.id.image_item).clear()
    }

    override fun View.bind(item: Advertising) {
        val itemView = this
        itemView.findViewById<TextView>(R.id.name_item).text = item.theme
        var layoutParams = itemView.findViewById<ImageView>(R.id.image_item).layoutParams
        // Math.random() is in [0, 1), so the height ranges from 300 to 699 after toInt; for
        // example 0.5 gives 500.
        var random = 300 + Math.random() * 400
        layoutParams.height = random.toInt()
        itemView.findViewById<ImageView>(R.id.image_item).layoutParams = layoutParams
        itemView.findViewById<ImageView>(R.id.image_item).load(item.imgurl)
    }

    /**
     * Every position is its own view type, and RecyclerView reuses a holder only for the same
     * type, so a recycled row returns only to its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



}
