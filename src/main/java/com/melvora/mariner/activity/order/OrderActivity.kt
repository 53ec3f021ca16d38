/*
 * Displays a paged list of orders in a one-column RecyclerView and hands loading, paging and
 * delete requests to the injected OrderPresenter, which answers through the OrderContract.View
 * methods. Pull-to-refresh resets to page 1, and stopping a scroll with the last row in view
 * requests the next page. Each list the presenter delivers goes through updateAdapter, which
 * builds the adapter once and afterwards only notifies it. After a successful delete the presenter
 * calls reloadList, which fetches page 1 again.
 */
package com.melvora.mariner.activity.order

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Order
import com.melvora.mariner.presentation.adapter.OrderRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.OrderClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_order.*
import javax.inject.Inject

/**
 * The activity is its own row click listener, so the adapter reports clicks back into
 * onOrderClicked.
 */
class OrderActivity : BaseActivity<OrderContract.View, OrderContract.Presenter>(), OrderContract.View, OrderClickListener {
    @Inject
    protected lateinit var orderPresenter: OrderPresenter
    /**
     * Kept as a field so the scroll listener can read visible positions and the item count.
     */
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var recyclerAdapter: OrderRecyclerViewAdapter? = null
    /**
     * Position of the bottom-most visible row, updated on every scroll and read when scrolling
     * stops.
     */
    private var lastVisibleItem: Int = 0
    /**
     * Last page requested: refresh and reloadList reset it to 1, and it is incremented before each
     * next-page request.
     */
    private var page = 1

    override fun initPresenter(): OrderPresenter {
        return orderPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)

        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))

        initTopBar()

        //使用StaggeredGridLayoutManager返回列表，参数第一个控制列数，第二个为方向。
        //当方向为横行的时候，控制行数。
        //当方向为纵向的时候，控制列数
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager
        // Moves the refresh spinner's end position down 24 dp, converted to pixels for the screen
        // density.
        refresh.setProgressViewOffset(
                false, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        )
        setListener()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun showNoData() {
        nodata.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
    }

    private fun initTopBar() {
        // Calling overridePendingTransition right after finish gives this close the
        // slide-out-right exit animation.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }

        topbar.setTitle("我的订单")
    }

    /**
     * Only index 1 acts, deleting that order; any other index is ignored.
     */
    override fun onOrderClicked(order: Order, index: Int) {
        when (index) {
            1 -> {
                orderPresenter.delorder(order.id)
            }
        }

    }

    private fun setListener() {
        refresh.setOnRefreshListener {
            page = 1
            orderPresenter.orderListApi(page)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With a single span the array has one entry, the last visible position in that
                // column.
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // True when the last row is visible: with 10 items and last visible position
                    // 9, 9 + 1 >= 10, so the next page is requested.
                    if (lastVisibleItem + 1 >= mLayoutManager!!.itemCount) {
                        orderPresenter.orderListApi(++page)
                    }
                }
            }
        })
    }

    /**
     * The list argument is used only when the adapter is first built; later calls just notify it,
     * so new rows show only if its list already holds them.
     */
    private fun updateAdapter(itemList: List<Order>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = OrderRecyclerViewAdapter(itemList, this)
            setAdapter()
        } else {
            val adapter = recyclerView.adapter
            // Re-attaches the adapter if the RecyclerView has none set.
            if (adapter == null)
                setAdapter()
            recyclerAdapter!!.notifyDataSetChanged()
        }

        // Stops the pull-to-refresh spinner whenever a list arrives, whichever request caused it.
        refresh.isRefreshing = false
    }

    private fun setAdapter() {
        recyclerView.adapter = recyclerAdapter
    }

    override fun onItemListReceive(itemList: List<Order>) {
        updateAdapter(itemList)
    }

    /**
     * Called by the presenter when a delete request fails or returns a non-success code.
     */
    override fun showToast() {
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called after a successful delete: it shows the loading indicator and reloads from page 1.
     */
    override fun reloadList() {
        showLoading()
        page = 1
        orderPresenter.orderListApi(page)
    }
}
