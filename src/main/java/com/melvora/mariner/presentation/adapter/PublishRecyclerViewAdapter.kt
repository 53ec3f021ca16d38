/*
 * Shows each Publish entry as a titled tile and passes a tapped entry to the listener; the image
 * view is cleared when a row is recycled.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Publish
import com.melvora.mariner.presentation.adapter.listener.PublishClickListener
import com.melvora.mariner.presentation.utils.glide.clear
import kotlinx.android.synthetic.main.publish_item.view.*

class PublishRecyclerViewAdapter(
    publishList: List<Publish>,
    private val publishClickListener: PublishClickListener
) : AbstractAdapter<Publish>(publishList, R.layout.publish_item) {

    override fun onItemClick(itemView: View, position: Int) {
        publishClickListener.onPublishClicked(itemList[position])
    }

    override fun View.bind(item: Publish) {
        publish_title.text = item.title
        // background and image are nullable resource IDs; when one is null, its view keeps
        // whatever was set before.
        item.background?.let {
            publish_rl.setBackgroundResource(it)
        }
        item.image?.let {
            publish_qiv.setBackgroundResource(it)
        }
    }

    override fun onViewRecycled(itemView: View) {
        clear(itemView.publish_qiv)
    }
}
