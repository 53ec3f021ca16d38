/*
 * Feeds a grid with image URLs loaded into pic_iv through Glide, plus one trailing add-image cell
 * showing the uploadpic drawable. getCount decides whether that cell exists, and getView draws it
 * for any position at or past the list size.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.melvora.mariner.R

class GridViewPicAdapter(private val mContext: Context, private val mList: List<String>?) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)  //将xml布局转换成view

    /**
     * One slot is reserved for the add cell, and it is dropped once the total passes 4. Three URLs
     * give 4 cells with the add cell, four URLs give 4 cells without it, and a null list gives 1.
     */
    override fun getCount(): Int {
        var count =  1
        if (mList!=null) {
            count+=mList.size
        }
        // 超过4格时不再显示添加图片的格子
        return if (count > 4) mList!!.size else count
    }

    override fun getItem(position: Int): Any {
        return mList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.grid_pic_item, parent, false)
        val iv_pic = view.findViewById<ImageView>(R.id.pic_iv)
        if (mList != null && position < mList.size) {
            Glide.with(mContext).load(mList[position]).into(iv_pic)
        } else {
            iv_pic.setImageResource(R.drawable.uploadpic)//设置默认显示的图片
        }
        return view
    }
}
