/*
 * Lists MyDb guarantee records in my_db_item as a sentence joining username and company, with
 * createTime reformatted by Constant.nyrToNyr. A click hands the record to the listener.
 */
package com.melvora.mariner.presentation.adapter

import android.util.Log
import android.view.View
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.MyDb
import com.melvora.mariner.presentation.adapter.listener.MyDbClickListener
import com.melvora.mariner.presentation.utils.util.Constant

class MyDbRecyclerViewAdapter(itemList: List<MyDb>,
                              private val myDbClickListener: MyDbClickListener
) : AbstractAdapter<MyDb>(itemList, R.layout.my_db_item) {

    override fun onItemClick(itemView: View, position: Int) {
        myDbClickListener.onMyDbClicked(itemList[position])
    }

    /**
     * Recycling only writes a log line, and nothing is cleared.
     */
    override fun onViewRecycled(itemView: View) {
        Log.e("哎呀呀","清除了图片")
    }

    override fun View.bind(item: MyDb) {

        findViewById<TextView>(R.id.db_title).text = item.username+"已与"+item.company+"成功发起中介担保"
        // createTime is asserted non-null, so a record without it throws while binding.
        findViewById<TextView>(R.id.db_time).text = Constant.nyrToNyr(item.createTime!!)

    }
}
