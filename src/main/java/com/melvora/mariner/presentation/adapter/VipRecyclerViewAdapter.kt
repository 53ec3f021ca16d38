/*
 * Binds Vip items into vip_item rows, setting the title text and colour plus an optional image and
 * background drawable. Tapping a row passes the Vip at that position to the VipClickListener.
 * Recycling clears both image views.
 */
package com.melvora.mariner.presentation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.presentation.adapter.listener.VipClickListener
import com.melvora.mariner.presentation.utils.glide.clear

class VipRecyclerViewAdapter(vipList: List<Vip>, private val vipClickListener: VipClickListener) :
    AbstractAdapter<Vip>(vipList, R.layout.vip_item) {

    override fun onItemClick(itemView: View, position: Int) {
        vipClickListener.onVipClicked(itemList[position])
    }

    override fun onViewRecycled(itemView: View) {
        // Both images are cleared because bind sets each one only when its resource is non-null.
        itemView.findViewById<ImageView>(R.id.vipImage).clear()
        itemView.findViewById<ImageView>(R.id.vipBg).clear()
    }

    override fun View.bind(item: Vip) {
        // Only index 0 and 1 set a colour; other indices use the title's original layout colour.
        val titleView = findViewById<TextView>(R.id.vipTitle)
        // The first bind on a row stores the title's layout colours as a tag keyed by the vipTitle
        // id. Later binds read them back and apply them before any index colour. Without this, a
        // reused row bound to index 2 would keep the colour from an earlier index 0 or 1 item.
        val defaultTitleColors = titleView.getTag(R.id.vipTitle) as? ColorStateList
            ?: titleView.textColors.also { titleView.setTag(R.id.vipTitle, it) }
        titleView.setTextColor(defaultTitleColors)
        when(item.index){
            0->{
                findViewById<TextView>(R.id.vipTitle).setTextColor(Color.parseColor("#F3DBA4"))
            }
            1->{
                findViewById<TextView>(R.id.vipTitle).setTextColor(Color.parseColor("#BECBD4"))
            }
        }

        findViewById<TextView>(R.id.vipTitle).text = item.title
        // A null resource or bg leaves the view's current drawable unchanged.
        item.resource?.let { findViewById<ImageView>(R.id.vipImage).setImageResource(it) }
        item.bg?.let { findViewById<ImageView>(R.id.vipBg).setImageResource(it) }
    }
}
