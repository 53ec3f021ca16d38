/*
 * Feeds a RecyclerView with News rows followed by at most one footer row, which exists only while
 * footerData is non-null. getItemViewType takes each news row's kind from the item's own type
 * field and treats any position past the list as the footer, and onCreateViewHolder and
 * onBindViewHolder switch on that kind. The reflush methods swap the list or the footer and notify
 * the RecyclerView. Clicks on news rows go through onItemClick to the listener. mDatas must be set
 * before the RecyclerView asks for a count or a type, because both read it with !!.
 */
package com.melvora.mariner.presentation.recyclerviewlib

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.presentation.adapter.listener.NewsClickListener

class RvAdapter(context: Context, private var mDatas: ArrayList<News>?, private var footerData: FooterData?, private val newsClickListener: NewsClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * View type codes: a news item's type must hold one of these, since only these two produce a
     * holder in onCreateViewHolder.
     */
    companion object {
        val TYPE_ONE: Int = 0
        var TYPE_FOOT: Int = 1
            private set
    }

    fun reflushData(list: ArrayList<News>, footerData: FooterData) {
        this.mDatas = list
        this.footerData = footerData
        notifyDataSetChanged()
    }

    fun reflushList(list: ArrayList<News>) {
        this.mDatas = list
        notifyDataSetChanged()
    }

    fun reflushFooterData(footerData: FooterData) {
        val hadFooter = this.footerData != null
        this.footerData = footerData
        // footerData is now non-null, so the footer is counted and is the last row: new if there was none.
        if (hadFooter) notifyItemChanged(itemCount - 1) else notifyItemInserted(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            TYPE_ONE -> {
                val v: View = mInflater.inflate(R.layout.news_item, parent, false)
                holder = RVHolder(v)
                val itemView: View = (holder as RVHolder).itemView

                itemView.setOnClickListener(View.OnClickListener {
                    // The position is read at click time, because a recycled holder may now show a
                    // different row.
                    val position: Int? = holder?.adapterPosition
                    // NO_POSITION means the row is being removed or laid out, so the click is
                    // dropped.
                    if (position == RecyclerView.NO_POSITION) return@OnClickListener
                    onItemClick(itemView, position!!)
                })
            }

            TYPE_FOOT -> {
                val v: View = mInflater.inflate(R.layout.layout_footer, parent, false)
                holder = FooterHolder(v)
            }
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        when (viewType) {
            TYPE_ONE -> {
                (holder as RVHolder).bindHolder(mDatas!![position])
            }
            TYPE_FOOT -> {
                (holder as FooterHolder).bindHolder(footerData)
            }
        }
    }

    fun onItemClick(itemView: View, position: Int) {
        val news: News? = mDatas?.get(position)
        news?.let { newsClickListener.onNewsClicked(news = it) }
    }


    override fun getItemCount(): Int {
        // Example: 5 news items plus a footer give 6 rows, with the footer at position 5.
        return mDatas!!.size + if (footerData == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < mDatas!!.size) mDatas!![position].type!! else TYPE_FOOT
    }
}
