/*
 * Shows news items in a single-column RecyclerView inside a SwipeRefreshLayout, and drives
 * NewsPresenter's paging from user gestures. Pull-to-refresh restarts at page 1. Stopping a scroll
 * at the last item requests the next page by incrementing the presenter's shared page counter. The
 * presenter answers through onTbListReceive or showError, and both end the refresh spinner.
 * Tapping an item opens BarInfoActivity with that item.
 */
package com.melvora.mariner.activity.news

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.activity.bar_info.BarInfoActivity
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.adapter.TbNewRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.TbNewClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import javax.inject.Inject

class NewsFragment : BaseFragment<NewsContract.View, NewsContract.Presenter>(), NewsContract.View, TbNewClickListener {
    /**
     * Set in onViewCreated before the listeners are attached, so the scroll callbacks assume it is
     * non-null.
     */
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Adapter position of the last visible item, updated on every scroll event and read when
     * scrolling goes idle.
     */
    private var lastVisibleItem: Int = 0


    override val layoutResId: Int
        get() = R.layout.fragment_news

    @Inject
    protected lateinit var newsPresenter: NewsPresenter
    /**
     * Created on the first list delivery and reused for every later one.
     */
    private var recyclerAdapter: TbNewRecyclerViewAdapter? = null

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): NewsPresenter {
        return newsPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One span makes each item fill the width, and findLastVisibleItemPositions then returns a
        // single entry.
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        var recyclerView: RecyclerView = getView()!!.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = mLayoutManager
        var refresh: SwipeRefreshLayout = getView()!!.findViewById(R.id.refresh)
        // Sets the refresh indicator's end position to 24dp, converted to pixels for this screen;
        // at a density of 2.0 that is 48px.
        refresh.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
        setListener()
    }

    private fun setListener() {
        var refresh: SwipeRefreshLayout = view!!.findViewById(R.id.refresh)
        refresh.setOnRefreshListener {
            // Resetting the page to 1 makes the presenter clear its accumulated list before adding
            // the reply.
            newsPresenter.page = 1
            newsPresenter.postList(newsPresenter.page)
        }
        var recyclerView: RecyclerView = view!!.findViewById(R.id.recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once scrolling stops at the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 >= mLayoutManager!!.itemCount) {
                    // The pre-increment stores the new page in the presenter before the request is
                    // sent. With 10 items and last visible index 9, 9 + 1 >= 10 moves page from 2
                    // to 3 and requests 3. The presenter rolls the counter back if that request
                    // fails.
                    newsPresenter.postList(++newsPresenter.page)
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var ints : IntArray? = mLayoutManager?.findLastVisibleItemPositions(null)
                // With a single span, entry 0 is the last visible position of the whole list.
                lastVisibleItem = ints!!.get(0)

            }
        })

    }

    override fun showError(message: String?) {
        // Stops the refresh spinner so that a failed pull does not leave it running.
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
        showErrorDialog(message)
    }

    override fun hideLoading() {
        // The explicit super call selects the implementation inherited through NewsContract.View.
        super<NewsContract.View>.hideLoading()
    }

    override fun showLoading() {
        super<NewsContract.View>.showLoading()
    }

    /**
     * The tbList argument only seeds a new adapter; later calls send just a data-change
     * notification. The presenter passes its same accumulated list object every time.
     */
    private fun updateAdapter(tbList: List<TbNew>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = TbNewRecyclerViewAdapter(tbList, this, activity!!)
            setAdapter()
        } else {
            val list = view!!.findViewById<RecyclerView>(R.id.recyclerView)
            // Reattaches the existing adapter whenever the RecyclerView currently has none.
            if (list.adapter == null) {
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }
        var refresh: SwipeRefreshLayout = view!!.findViewById(R.id.refresh)
        refresh.isRefreshing = false
    }

    private fun setAdapter() {
        val list = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        list.adapter = recyclerAdapter
    }

    override fun onTbNewClicked(tb: TbNew, index: Int) {
        var intent = Intent();
        intent.setClass(activity, BarInfoActivity::class.java)
        // The item travels in the intent under the key "tb", so TbNew must be a type that
        // Intent.putExtra accepts.
        intent.putExtra("tb", tb)
        startActivity(intent)
    }

    override fun onTbListReceive(tbList: List<TbNew>) {
        updateAdapter(tbList)
    }
}
