/*
 * Lists the answer options of an exam question in a BaseAdapter and marks them once an answer is
 * given. changeSelected stores the picked position and the correct option's title, then redraws
 * every row. getView compares each row's title with that stored title to choose the row's icon,
 * and it reuses inflated rows through a ViewHolder kept in the view's tag.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Option

 class OptionAdapter (private val optionList: List<Option>, private val context: Context): BaseAdapter() {
    /**
     * -1 means nothing has been picked yet, so no row position matches it.
     */
    private var mSelect = -1
    private var mCorrect: String? = null

    override fun getCount(): Int = optionList.size

    override fun getItem(position: Int): Option = optionList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val vh: ViewHolder
        var cView = convertView
        if (cView == null) {
            cView = View.inflate(context, R.layout.exam_option_item, null)
            vh = ViewHolder()
            vh.optionCb = cView!!.findViewById<View>(R.id.option_cb) as ImageView
            vh.optionTitle = cView.findViewById<View>(R.id.option_title) as TextView
            vh.optionContent = cView.findViewById<View>(R.id.option_content) as TextView
            // Keeps the layout's original icon so that a reused row can be reset to it after a
            // mark was drawn.
            vh.defaultIcon = vh.optionCb?.drawable
            cView.tag = vh
        } else {
            vh = cView.tag as ViewHolder
        }

        val data = getItem(position)
        // The correct option is always marked right, a picked wrong option is marked wrong, and
        // the rest show the default icon. For example, with correct "B" and row C picked, C gets
        // the wrong mark, B the right one, and A and D stay default.
        if (mSelect == position) {
            if(mCorrect == data.optionTitle){
                vh.optionCb?.setImageResource(R.drawable.checked_btn_checked_zq)
            }else{
                vh.optionCb?.setImageResource(R.drawable.checked_btn_checked_cw)
            }
        } else {
            if(mCorrect == data.optionTitle){
                vh.optionCb?.setImageResource(R.drawable.checked_btn_checked_zq)
            }else{
                vh.optionCb?.setImageDrawable(vh.defaultIcon)
            }
        }
        vh.optionTitle?.text = "${data.optionTitle}"
        vh.optionContent?.text = "${data.optionContent}"

        return cView
    }

    fun changeSelected(positon: Int, correct: String) {
        if (positon != mSelect) {
            mSelect = positon
        }
        mCorrect = correct
        // Redraws all rows because both the previously picked row and the newly picked row may
        // need a different icon.
        notifyDataSetChanged()
    }

    inner class ViewHolder{
        var optionCb: ImageView? = null
        var optionTitle: TextView? = null
        var optionContent: TextView? = null
        var defaultIcon: Drawable? = null
    }
}
