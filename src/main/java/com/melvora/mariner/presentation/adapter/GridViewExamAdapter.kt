/*
 * Grid adapter that numbers Exam questions from 1 and colors each number by the question's state.
 * Each cell is inflated from grid_exam_item on every getView call. The color depends first on
 * recite and then on either rightOrWrong or userSelect.
 */
package com.melvora.mariner.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Exam

class GridViewExamAdapter(private val mContext: Context,private val mList: List<Exam>?): BaseAdapter(){

    override fun getCount(): Int {
        // mList must be non-null, because !! throws otherwise.
        return mList!!.size
    }
    override fun getItem(position: Int): Any {
        return mList!![position]
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored and a new view is inflated every time, which is why the
        // ViewHolder lint warning is suppressed.
        val view = inflater.inflate(R.layout.grid_exam_item,parent,false)
        val tv = view.findViewById<View>(R.id.exam_no) as TextView
        val data = getItem(position) as Exam
        val recite = data.recite
        // recite 0 colors the number by rightOrWrong: 0 gives one color, 1 another, and any other
        // value gives grey.
        if (recite == 0){
            val rightOrWrong = data.rightOrWrong
            if (rightOrWrong == 0){
                tv.setTextColor(Color.parseColor("#F26D7F"))
            }else if (rightOrWrong == 1){
                tv.setTextColor(Color.parseColor("#96BF3C"))
            }else{
                tv.setTextColor(Color.parseColor("#787878"))
            }
        }else if (recite == 1){
            tv.setTextColor(Color.parseColor("#787878"))
        }else{
            // Any other recite value gives grey when userSelect is -1 and a separate color
            // otherwise.
            if (data.userSelect == -1){
                tv.setTextColor(Color.parseColor("#787878"))
            }else{
                tv.setTextColor(Color.parseColor("#1D91FE"))
            }
        }
        // Labels are 1-based, so position 0 shows "1".
        tv.text = "${position+1}"
        return view
    }
    private val inflater: LayoutInflater
    init {
        this.inflater = LayoutInflater.from(mContext)
    }
}
