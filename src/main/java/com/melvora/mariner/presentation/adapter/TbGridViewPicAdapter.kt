/*
 * Binds a list of image paths to a GridView, one ImageView per cell, each loaded through Glide
 * with the adapter's context. getView inflates grid_pic_item only when no recycled view is passed
 * in, and stores a ViewHolder in the view's tag so later calls reuse the looked-up ImageView. The
 * inflater is built once in init from the same context.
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

/**
 *  帖子GridView 的图片的 adapter
 */
class TbGridViewPicAdapter(private val mContext: Context, private val mList: List<String>?) :
    BaseAdapter() {
    private val inflater: LayoutInflater
    override fun getCount(): Int {
        // mList must be non-null: the !! throws before the grid can ask for any cell.
        return mList!!.size
    }

    override fun getItem(position: Int): String {
        return mList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var vieww = convertView
        //使用了ViewHolder优化listview
        var holder: ViewHolder? = null
        if (vieww == null) {
            vieww = inflater.inflate(R.layout.grid_pic_item, parent, false)
            holder = ViewHolder()
            holder.iv = vieww!!.findViewById<View>(R.id.pic_iv) as ImageView
            vieww.tag = holder
        }
        // Both branches read the holder back from the tag, so a new view and a recycled one take
        // the same path to the ImageView.
        holder = vieww.tag as ViewHolder
        val path = getItem(position)
        Glide.with(mContext)
            .load(path)
            .into(holder.iv!!)
        return vieww
    }

    inner class ViewHolder {
        var iv: ImageView? = null
    }

    init {
        inflater = LayoutInflater.from(mContext)
    }
}
