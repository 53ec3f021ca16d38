/*
 * Lists Wd items page by page in a single-column staggered grid. onCreate sets up the list and
 * refresh view and requests page 1, and the presenter answers through onWdListReceive, which
 * creates or refreshes the adapter. Pull-to-refresh resets to page 1, and stopping a scroll at the
 * end of the list requests the next page. Tapping an item opens WdActivity with that item as an
 * extra.
 */
package com.melvora.mariner.activity.wd_list

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import com.melvora.mariner.R
import com.melvora.mariner.activity.wd.WdActivity
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.adapter.WdRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.WdClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_wd_list.*
import javax.inject.Inject

class WdListActivity : BaseActivity<WdListContract.View, WdListContract.Presenter>(), WdListContract.View,
        WdClickListener {

    /**
     * Index of the last visible item, updated on every scroll and read when scrolling stops.
     */
    private var lastVisibleItem: Int = 0
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var recyclerAdapter: WdRecyclerViewAdapter? = null

    @Inject
    protected lateinit var wdListPresenter: WdListPresenter

    /**
     * Page last requested, which grows through end-of-list scrolling until a refresh resets it to
     * 1.
     */
    private var page = 1

    override fun initPresenter(): WdListContract.Presenter {
        return wdListPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wd_list)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        initTopBar()
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager
        // Offsets the refresh spinner by 24dp converted to pixels, for example 48px at a density
        // of 2.0.
        refresh.setProgressViewOffset(false, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())

        setListener()
        // The presenter stops this indicator through hideLoading, on success or on error.
        showLoading()
        wdListPresenter.richTextListApi(page)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("学习问答小常识")
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun setListener() {
        refresh.setOnRefreshListener {
            // Page 1 makes the presenter clear its list before it adds the new items.
            page = 1
            wdListPresenter.richTextListApi(page)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once scrolling stops at the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 30 items, a last visible index of 29 gives 29 + 1 >= 30, so
                    // page 2 is requested.
                    if (lastVisibleItem + 1 >= mLayoutManager!!.itemCount) {
                        page += 1
                        wdListPresenter.richTextListApi(page)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With one span the array holds one position, so index 0 is the last visible item.
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]

            }
        })
    }

    override fun onWdClicked(wd: Wd) {
        val intent = Intent()
        intent.setClass(this, WdActivity::class.java)
        intent.putExtra("wd", wd)
        startActivity(intent)
    }

    override fun onWdListReceive(wdList: List<Wd>) {
        updateAdapter(wdList)
    }

    private fun updateAdapter(wdList: List<Wd>) {
        // The presenter hands over the same list instance each time, so later pages only need a
        // notify instead of a new adapter.
        if (recyclerAdapter == null) {
            recyclerAdapter = WdRecyclerViewAdapter(wdList, this)
            setAdapter()
        } else {
            if (recyclerView.adapter == null) {
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }
        // Stops the refresh spinner whether this delivery came from a refresh or from paging.
        refresh.isRefreshing = false
    }

    private fun setAdapter() {
        recyclerView.adapter = recyclerAdapter
    }

}
