/*
 * Fills each video_item row from a Video with the class grade, course name, buyer count and price.
 * It picks a status label and a button caption from the purchase and pay-course flags, and loads
 * the course picture with Glide when one is given. Taps on the row itself do nothing; only the
 * row's button passes its Video to the VideoClickListener. When a row is recycled, its image view
 * is cleared.
 */
package com.melvora.mariner.presentation.adapter

import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Video
import com.melvora.mariner.presentation.adapter.listener.VideoClickListener
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.clear
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import android.view.View

class VideoRecyclerViewAdapter(itemList: List<Video>, private val videoClickListener: VideoClickListener) :
    AbstractAdapter<Video>(itemList, R.layout.video_item) {

    override fun onViewRecycled(itemView: View) {
        // bind only loads a picture when coursePicture is non-empty and otherwise leaves the image
        // view alone, so this clear is what removes a picture loaded for an earlier item.
        itemView.findViewById<QMUIRadiusImageView>(R.id.video_iv).clear()
        Log.e("哎呀呀", "清除了图片")
    }

    override fun View.bind(item: Video) {
        findViewById<TextView>(R.id.ClassGrade).text = "${item.classGrade}"
        // The purchase flag is checked first, so an item with is_purchase "1" gets the watch
        // caption even when isPayCourse marks it as paid. isPayCourse "0" selects the free label.
        // Any other value, null included, falls through to the paid label and buy caption.
        if(item.is_purchase=="1"){
            findViewById<TextView>(R.id.isOpen).text = "已购买"
            findViewById<Button>(R.id.btn).text = "点击观看"
        }else if(item.isPayCourse=="0"){
            findViewById<TextView>(R.id.isOpen).text = "免费"
            findViewById<Button>(R.id.btn).text = "点击观看"
        }else{
            findViewById<TextView>(R.id.isOpen).text = "付费"
            findViewById<Button>(R.id.btn).text = "点击购买"
        }
        findViewById<TextView>(R.id.zcourseName).text = "${item.zcourseName}"
        // For example, peopleBuy 12 shows 12 followed by the fixed suffix.
        findViewById<TextView>(R.id.peopleBuy).text = "${item.peopleBuy}人已购买"
        findViewById<TextView>(R.id.coursePrice).text = "￥${item.coursePrice}"
        if(!item.coursePicture.isNullOrEmpty()){
            Glide.with(this).load(item.coursePicture)
                .into(findViewById<QMUIRadiusImageView>(R.id.video_iv))
        }
        // The lambda captures the item from this bind, so the button reports whichever Video the
        // row currently shows.
        findViewById<Button>(R.id.btn).onClick {
            videoClickListener.onVideoClicked(item)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Clicks are handled by the item's button.
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
