/*
 * Lists SadInfo job records in job_item, filling position, credential, area, kind, company and
 * salary, plus a date line whose label depends on type. A click passes the item, a fixed 0 and the
 * row position to the listener.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.presentation.adapter.listener.SadInfoClickListener

class JobRecyclerViewAdapter(sadInfoList: List<SadInfo>,
                             private val sadInfoClickListener: SadInfoClickListener
) : AbstractAdapter<SadInfo>(sadInfoList, R.layout.job_item) {

    override fun onItemClick(itemView: View, position: Int) {
        sadInfoClickListener.onSadInfoClicked(itemList[position], 0, position)
    }

    override fun View.bind(item: SadInfo) {
        findViewById<TextView>(R.id.zw).text = item.position
        findViewById<TextView>(R.id.dj).text = item.credential
        findViewById<TextView>(R.id.qy).text = item.area

        findViewById<TextView>(R.id.lx).text = item.kind
        findViewById<TextView>(R.id.gs).text = item.company
        findViewById<TextView>(R.id.xz).text = item.salary

        // Type "0" labels createTime as a submission time. Every other value labels it as a saved
        // time.
        if (item.type.equals("0")){
            findViewById<TextView>(R.id.date).text = "投递时间："+item.createTime
        }else{
            findViewById<TextView>(R.id.date).text = "收藏时间："+item.createTime
        }
    }
}
