/*
 * Shows a list of SadInfo records, titled by the intent's "type" extra, and leaves fetching and
 * deleting to the injected presenter. Pull-to-refresh resets page to 1 and reloads, and a scroll
 * that stops on the last item raises page and requests the next page. The presenter returns lists
 * through onSadInfoListReceive, which builds the adapter on the first call and only notifies it
 * after that. Tapping an item either opens ApplyInfoActivity or asks the presenter to delete that
 * item by rid.
 */
package com.melvora.mariner.activity.my_job

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.apply_info.ApplyInfoActivity
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.presentation.adapter.SadInfoRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.SadInfoClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_my_job.*

class MyJobActivity : BaseActivity<MyJobContract.View, MyJobContract.Presenter>(), MyJobContract.View, SadInfoClickListener  {
    // Updated on every scroll with the last visible position, then read when scrolling stops to
    // decide whether to load more.
    private var lastVisibleItem: Int = 0
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var recyclerAdapter: SadInfoRecyclerViewAdapter? = null
    // Counts from 1. Refresh resets it, load-more raises it, and reloadList leaves it as it is.
    private var page: Int = 1
    // onCreate replaces the "0" default with the extra. If the extra is missing, getStringExtra
    // returns null, and initTopBar treats null like any value other than "0".
    private var type:String?="0";
    override fun showToast() {
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show()
    }

    // initPresenter returns this field, so injectDependencies must run before the presenter is
    // requested.
    @Inject
    protected lateinit var myJobPresenter: MyJobPresenter

    override fun showError(error: String?) {
        super.showError(error)
    }

    override fun initPresenter(): MyJobContract.Presenter {
        return myJobPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_job)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        // This must run before initTopBar, because the title depends on type.
        type =intent.getStringExtra("type")

        initTopBar()

        // A single vertical span makes the staggered grid act as a plain list, so index 0 of the
        // last-visible positions covers the whole list.
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager
        // Converts 24dp to pixels for the refresh indicator's end offset. For example, at density
        // 3 this gives 72 px, and toInt truncates any fraction.
        refresh.setProgressViewOffset(false, 0, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP
            , 24f, resources.displayMetrics
        ).toInt())
        setListener()
    }

    private fun initTopBar(){
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }

        if (type=="0") {
            topbar.setTitle("投递记录")
        }else{
            topbar.setTitle("收藏记录")
        }

    }

    override fun showNoData(){
        nodata.visibility=View.VISIBLE
    }

    override fun hideNoData(){
        nodata.visibility=View.GONE
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun setListener() {
        refresh.setOnRefreshListener {
            page = 1
            myJobPresenter.viewInfomation(type, page)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, with itemCount 20 and lastVisibleItem 19, 19 + 1 >= 20, so the
                    // next page is requested. Each further stop at the end raises page again.
                    if (lastVisibleItem + 1 >= mLayoutManager!!.itemCount) {
                        page++
                        myJobPresenter.viewInfomation(type,page)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Passing null makes the layout manager allocate a new array, one entry per span.
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]
            }
        })

    }

    private fun setAdapter() {
        recyclerView.adapter = recyclerAdapter
    }

    // After the first call the adapter keeps the list it was built with, and later sadInfoList
    // arguments are not passed to it. notifyDataSetChanged only shows changes made to that first
    // list.
    private fun updateAdapter(sadInfoList: MutableList<SadInfo>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = SadInfoRecyclerViewAdapter(sadInfoList, this)
            setAdapter()
        } else {
            // Reattaches the existing adapter if the RecyclerView no longer has one.
            if (null == recyclerView.adapter) {
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }
        // Stops the pull-to-refresh spinner after every list delivery, whether it came from a
        // refresh or from load-more.
        refresh.isRefreshing = false
    }

    override fun onSadInfoClicked(sadInfo: SadInfo, index: Int, position: Int) {
        // Index 0 opens the detail screen with the record as the "sadInfo" extra, and index 1
        // deletes it by rid. Other indices, and position, are ignored.
        if (index == 0){
            val intent = Intent()
            intent.setClass(this, ApplyInfoActivity::class.java)
            intent.putExtra("sadInfo", sadInfo)
            startActivity(intent)
        }else if(index == 1){
            myJobPresenter.delresumeSubmission(sadInfo.rid)
        }
    }

    override fun onSadInfoListReceive(sadInfoList: MutableList<SadInfo>) {
        updateAdapter(sadInfoList)
    }


    // Fetches page 1 again without resetting page, so the next load-more continues from the
    // earlier page count.
    override fun reloadList() {
        myJobPresenter.viewInfomation(type, 1)
    }


}
