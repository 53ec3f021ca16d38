/*
 * Lists News in news_item with title, content and createTime, and loads imgurl into the rounded
 * news_qiv through Glide when it is present. Recycling passes that image to the clear helper, and
 * a click hands the News to the listener.
 */
package com.melvora.mariner.presentation.adapter

import android.util.Log
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.presentation.adapter.listener.NewsClickListener
import com.melvora.mariner.presentation.utils.glide.clear
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class NewsRecyclerViewAdapter(newsList: List<News>,
                              private val newsClickListener: NewsClickListener
) : AbstractAdapter<News>(newsList, R.layout.news_item) {

    override fun onViewRecycled(itemView: View) {

        itemView.findViewById<QMUIRadiusImageView>(R.id.news_qiv).clear()

        Log.e("哎呀呀","清除了图片")
    }

    override fun onItemClick(itemView: View, position: Int) {
        newsClickListener.onNewsClicked(itemList[position])
    }

    override fun View.bind(item: News) {


        findViewById<TextView>(R.id.news_title).text = item.title
        findViewById<TextView>(R.id.news_subtitle).text = item.content
        findViewById<TextView>(R.id.news_time).text = item.createTime

        // A null or empty imgurl skips the load, so news_qiv keeps whatever it held before this
        // bind.
        if (item.imgurl==null||item.imgurl!!.length==0){

        }else{
            // Glide.with(this) ties the request to the item view rather than to an activity.
            Glide.with(this).load(item.imgurl).into(findViewById<QMUIRadiusImageView>(R.id.news_qiv))
        }

    }
}
