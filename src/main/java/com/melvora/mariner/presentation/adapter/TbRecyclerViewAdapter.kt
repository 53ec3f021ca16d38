/*
 * Fills tb_item rows with Tb posts as an AbstractAdapter subclass: a row tap passes the post to
 * TbClickListener, and recycling clears the avatar. bind copies the text fields into their
 * TextViews and loads the avatar. It then loads up to four entries of the pic list into fixed
 * slots, and hides the picture section when that list is null or empty.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Tb
import com.melvora.mariner.presentation.adapter.listener.TbClickListener
import com.melvora.mariner.presentation.utils.glide.clear
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 用于帖子的RecyclerView的adapter
 */
class TbRecyclerViewAdapter(tbList: List<Tb>, private val tbClickListener: TbClickListener, private val mContext: Context) :
    AbstractAdapter<Tb>(tbList, R.layout.tb_item) {

    /**
     * Looks the post up in itemList by adapter position and passes only the post, with no action
     * code.
     */
    override fun onItemClick(itemView: View, position: Int) {
        //回调帖子
        tbClickListener.onTbClicked(itemList[position])
    }

    override fun onViewRecycled(itemView: View) {
        itemView.findViewById<QMUIRadiusImageView>(R.id.tx).clear()
    }

    override fun View.bind(item: Tb) {
        /**填充组件 */
        //帖子名称
        findViewById<TextView>(R.id.name).text = item.name
        findViewById<TextView>(R.id.time).text = item.time
        //帖子内容
        findViewById<TextView>(R.id.content).text = item.content
        //阅读量
        findViewById<TextView>(R.id.yuedu).text = item.yuedu
        //留言数
        findViewById<TextView>(R.id.liuyan).text = item.liuyan
        //帖子头像
        if (findViewById<QMUIRadiusImageView>(R.id.tx) != null) {
            Glide.with(mContext).load(item.tx).into(findViewById<QMUIRadiusImageView>(R.id.tx))
        }
        //原图
        if (item.pic != null && item.pic!!.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.gv_pic).visibility = View.VISIBLE
            // A reused row may still hold pictures of an earlier post in the slots this one leaves empty.
            for (id in intArrayOf(R.id.pic_iv1, R.id.pic_iv2, R.id.pic_iv3, R.id.pic_iv4)) Glide.with(mContext).clear(findViewById<ImageView>(id))
            //依次加载前四张图片
            for (i in item.pic!!.indices) {
                when (i) {
                    0 -> Glide.with(mContext).load(item.pic!![i]).into(findViewById<ImageView>(R.id.pic_iv1))
                    1 -> Glide.with(mContext).load(item.pic!![i]).into(findViewById<ImageView>(R.id.pic_iv2))
                    2 -> Glide.with(mContext).load(item.pic!![i]).into(findViewById<ImageView>(R.id.pic_iv3))
                    3 -> Glide.with(mContext).load(item.pic!![i]).into(findViewById<ImageView>(R.id.pic_iv4))
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.gv_pic).visibility = View.GONE
        }
    }

}
