/*
 * Shows a paged, single-column list of News fetched by NewsListPresenter, with pull-to-refresh and
 * a load of the next page when scrolling stops at the end. The page and loading fields track which
 * page was requested and whether an append is in flight. Refresh resets them, the scroll listener
 * advances them, and onNewsListReceive or showError clears loading when the request ends. The
 * adapter is built from the first list received and is only notified after that. Tapping an item
 * opens NewsInfoActivity with that item as the "news" extra.
 */
package com.melvora.mariner.activity.news_list

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.activity.news_info.NewsInfoActivity
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.presentation.adapter.NewsRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.NewsClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_news_list.*
import javax.inject.Inject

class NewsListActivity: BaseActivity<NewsListContract.View, NewsListContract.Presenter>(), NewsListContract.View,
    NewsClickListener {

    @Inject
    protected lateinit var newsListPresenter: NewsListPresenter
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Index of the last visible item in the first span; it is updated on every scroll and read
     * when scrolling stops.
     */
    private var lastVisibleItem: Int = 0
    private var page = 1
    private var loading = false
    private var recyclerAdapter: NewsRecyclerViewAdapter? = null

    override fun hideLoading() {
        super.hideLoading()

    }

    override fun showError(s: String?) {
        super.showError(s)
        // Undoes the page advance of a failed append, so a failed request for page 3 leaves page
        // at 2 and the next scroll asks for 3 again.
        if (loading) {
            page--
            loading = false
        }
        refresh.isRefreshing = false

    }

    override fun showLoading() {
        super.showLoading()

    }

    override fun initPresenter(): NewsListContract.Presenter {
        return newsListPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_list)
        initTopBar()

        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager

        // The spinner starts at offset 0 and ends 24dp lower, converted to pixels; at density 2.0
        // that is 48px.
        refresh.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
        setListener()
        // Requests the first page directly, since page already starts at 1.
        newsListPresenter.lawsRegulationsListApi(1)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
        })
        topbar.setTitle("法律法规列表")
    }

    private fun setListener() {
        refresh.setOnRefreshListener {
            // A refresh restarts at page 1 and clears the append flag, so the presenter replaces
            // its list instead of adding to it.
            page = 1
            loading = false
            newsListPresenter.lawsRegulationsListApi(page)
        }
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // load the next page once scrolling stops at the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 >= mLayoutManager!!.itemCount && !loading) {
                    // loading blocks further appends until a result or error arrives; e.g. with 10
                    // items and item 9 last visible, 9 + 1 >= 10 triggers a request for the next
                    // page.
                    loading = true
                    page ++
                    newsListPresenter.lawsRegulationsListApi(page)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With null, the layout manager allocates the array itself; with a single span,
                // index 0 is the only entry.
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]
            }
        })
    }

    override fun onNewsListReceive(newsList: List<News>) {
        loading = false
        updateAdapter(newsList)
    }

    override fun onNewsClicked(news: News) {
        Intent().apply {
            this.setClass(this@NewsListActivity, NewsInfoActivity::class.java)
            this.putExtra("news", news)
            startActivity(this)
        }
    }

    private fun updateAdapter(newsList: List<News>) {
        // Only the first list is given to the adapter; later calls just notify and never pass
        // newsList on, while the presenter hands over the same list object each time.
        if (recyclerAdapter == null) {
            recyclerAdapter = NewsRecyclerViewAdapter(newsList, this)
            setAdapter()
        } else {
            // Reattaches the adapter if the RecyclerView has lost it.
            if (recyclerView.adapter == null) {
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }
        refresh.isRefreshing = false
    }

    private fun setAdapter() {
        recyclerView.adapter = recyclerAdapter
    }
}
