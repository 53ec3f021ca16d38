/*
 * Binds each SadInfo row to the sad_info_item layout and sends taps to a SadInfoClickListener with
 * an action code and the item's position: 0 for the whole row, 1 for delete and 2 for edit. The
 * sign flag shows or hides the btn block. The index flag shows either the delete view or the edit
 * view, never both. The date view appears only when upTime has text.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.presentation.adapter.listener.SadInfoClickListener
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.Constant

class SadInfoRecyclerViewAdapter constructor(sadInfoList: List<SadInfo>, private val sadInfoClickListener: SadInfoClickListener) : AbstractAdapter<SadInfo>(sadInfoList, R.layout.sad_info_item) {
    /**
     * Returning the position makes every index its own view type, so position 3 always reports
     * type 3.
     */
    override fun getItemViewType(position: Int): Int {//得到指定索引的条目类型
        return position
    }

    override fun onItemClick(itemView: View,position: Int) {
        sadInfoClickListener.onSadInfoClicked(itemList[position],0,position)
    }

    override fun View.bind(item: SadInfo, position: Int) {
        // sign and index must be non-null here, because a null value makes !! throw a
        // NullPointerException during binding.
        if (item.sign!!){
            val btn = findViewById<RelativeLayout>(R.id.btn)
            btn.visibility= View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.btn).visibility= View.GONE
        }
        if (item.index!!){
            val delete = findViewById<LinearLayout>(R.id.delete)
            delete.visibility= View.VISIBLE
            val edit = findViewById<LinearLayout>(R.id.edit)
            edit.visibility= View.GONE
        } else {
            findViewById<LinearLayout>(R.id.delete).visibility= View.GONE
            findViewById<LinearLayout>(R.id.edit).visibility= View.VISIBLE
        }

        // The delete and edit listeners are set on every bind, whichever of the two is currently
        // visible.
        findViewById<LinearLayout>(R.id.delete).onClick {
            sadInfoClickListener.onSadInfoClicked(item, 1,position)
        }

        findViewById<LinearLayout>(R.id.edit).onClick {
            sadInfoClickListener.onSadInfoClicked(item,2, position)
        }

        findViewById<TextView>(R.id.dw).text = item.tonnage
        findViewById<TextView>(R.id.zw).text = item.position
        findViewById<TextView>(R.id.dj).text = item.credential
        findViewById<TextView>(R.id.qy).text = item.area
        findViewById<TextView>(R.id.lx).text = item.kind
        findViewById<TextView>(R.id.gs).text = item.company
        findViewById<TextView>(R.id.xz).text = item.salary.toString()
        // A null or empty upTime hides the date view. Otherwise the view is made visible and shows
        // the string form of what Constant.nyrToNyr returns.
        if (item.upTime.isNullOrEmpty()){
            findViewById<TextView>(R.id.date).visibility=View.GONE
        }else{
            findViewById<TextView>(R.id.date).visibility=View.VISIBLE
            findViewById<TextView>(R.id.date).text = Constant.nyrToNyr(item.upTime!!).toString()
        }
    }

}
