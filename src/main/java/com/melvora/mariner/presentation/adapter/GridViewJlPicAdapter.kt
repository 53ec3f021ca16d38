/*
 * Grid adapter that shows images from a list of URL strings through Glide. When the list is null
 * or empty it shows one placeholder cell with the upload drawable.
 */
package com.melvora.mariner.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melvora.mariner.R

class GridViewJlPicAdapter (private val mContext: Context, private val mList: List<String>?) : BaseAdapter(){
    override fun getCount(): Int {
        // Null gives 1. A list of size n gives n + 1, which is cut back to n whenever it exceeds
        // 1, so an empty list gives 1 and three URLs give 3.
        var count = if (mList == null) 1 else mList.size + 1
        if (count > 1)count = mList!!.size
        return count
    }

    override fun getItem(position: Int): Any {
        // Throws for the placeholder cell, since there is no list entry at that position.
        return mList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.grid_pic_item,parent,false)
        val iv = view.findViewById<View>(R.id.pic_iv) as ImageView
        // This branch is taken only for the placeholder cell, when the list is null or empty at
        // position 0.
        if(mList != null && position < mList.size){
            Glide.with(mContext).load(mList[position]).into(iv)
        }else{
            iv.setImageResource(R.drawable.uploadpic)
        }
        return view
    }
    private val inflater: LayoutInflater
    init {
        this.inflater = LayoutInflater.from(mContext)
    }
}
