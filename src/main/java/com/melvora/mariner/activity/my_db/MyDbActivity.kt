/*
 * Lists guarantee log entries in a one-column vertical list with pull-to-refresh and load-more
 * paging. Pull-to-refresh resets the page counter to 1, and when scrolling stops at the last item
 * the next page is requested from the injected presenter. Results arrive through
 * onItemListReceive: the first delivery creates the adapter, and later ones only notify it. Errors
 * stop the refresh spinner and show a dialog, and tapping an entry opens DbInfoActivity with the
 * entry as the "dbOrder" extra.
 */
package com.melvora.mariner.activity.my_db

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.activity.my_db.info.DbInfoActivity
import com.melvora.mariner.domain.entity.MyDb
import com.melvora.mariner.presentation.adapter.MyDbRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.MyDbClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import android.content.Intent
import kotlinx.android.synthetic.main.activity_my_db.*
import javax.inject.Inject

class MyDbActivity : BaseActivity<MyDbContract.View, MyDbContract.Presenter>(), MyDbContract.View, MyDbClickListener {

    /**
     * Page counter shared by the refresh and scroll listeners; it starts at 1 and goes up by one
     * for each load-more request.
     */
    private var page: Int = 1
    private var recyclerAdapter: MyDbRecyclerViewAdapter? = null
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Adapter position of the last visible item. It is updated on every scroll and compared with
     * the item count when scrolling stops.
     */
    private var lastVisibleItem:Int=0

    @Inject
    protected lateinit var myDbPresenter: MyDbPresenter

    override fun initPresenter(): MyDbContract.Presenter=myDbPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_db)
        initTopBar()
        // One span, so findLastVisibleItemPositions returns a single position.
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager
        // Sets the spinner's end position to 24dp converted to pixels, for example 48px at a
        // density of 2.
        refresh.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
        setListener()
    }

    private fun initTopBar() {
        // 添加左侧返回按钮并设置点击事件
        topbar.addLeftBackImageButton().setOnClickListener(View.OnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        })
        topbar.setTitle("担保纪录")
    }

    private fun setListener() {
        refresh.setOnRefreshListener({
            page = 1
            myDbPresenter.getGuaranteeLogList(page)
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Example: with 10 items and lastVisibleItem at 9, 9 + 1 >= 10, so page is raised
                // and requested once scrolling settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 >= mLayoutManager!!.itemCount) {
                    //滑动到底部，加载下一页
                    myDbPresenter.getGuaranteeLogList(++page)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]
            }
        })
    }

    override fun onMyDbClicked(dbOrder: MyDb) {
        val intent=Intent()
        intent.setClass(this,DbInfoActivity::class.java)
        intent.putExtra("dbOrder",dbOrder)
        startActivity(intent)
    }
    /**
     * 更新adapter
     */
    private fun updateAdapter(itemList: List<MyDb>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = MyDbRecyclerViewAdapter(itemList, this)
            setAdapter()
        } else {
            if (recyclerView.adapter == null) {
                setAdapter()
            }
            // The presenter passes the same list object each time, so the new list is not handed
            // to the adapter here; only a change notification is sent.
            recyclerAdapter!!.notifyDataSetChanged()
        }
        refresh.isRefreshing = false
    }

    private fun setAdapter() {
        recyclerView.adapter = recyclerAdapter

    }

    override fun onItemListReceive(itemList: List<MyDb>) {
        updateAdapter(itemList)
    }

    override fun showError(message: String?) {
        // Also stops the spinner on failure, so a failed refresh does not leave it running.
        refresh.isRefreshing = false
        showErrorDialog(message)
    }
}
