/*
 * Shows Integral entries in a one-column list, with a progress indicator and a no-data view that
 * the contract's callbacks switch on and off. The adapter is built lazily. onCreate attaches the
 * list with no adapter, the first onItemListReceive creates an adapter and reattaches the list,
 * and later lists go to that adapter's update.
 */
package com.melvora.mariner.activity.integral

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Integral
import com.melvora.mariner.presentation.adapter.IntegralRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.IntegralClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_mx.*

class MxActivity : BaseActivity<MxContract.View, MxContract.Presenter>(), MxContract.View,IntegralClickListener {


    @Inject
    protected lateinit var mxPresenter: MxPresenter

    override fun initPresenter(): MxPresenter = mxPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mx)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        // Runs only when no layout manager is set yet, which leaves the list empty until the first
        // items arrive.
        recyclerView.layoutManager ?: run {
            setRecyclerView()
        }
        initTopBar()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showNoData() {
        nodata.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(View.OnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        })
        topbar.setTitle("明细")
    }

    private var recyclerAdapter: IntegralRecyclerViewAdapter? = null

    private fun updateAdapter(itemList: MutableList<Integral>) {
        // recyclerAdapter is null until the first list arrives, so that call builds it, and every
        // later call reuses it.
        recyclerAdapter?.run {
            update(itemList)
        } ?: run {
            setUpRecyclerView(itemList)
        }
    }

    private fun setUpRecyclerView(itemList: MutableList<Integral>) {
        // This activity is passed as the adapter's click listener.
        recyclerAdapter = IntegralRecyclerViewAdapter(itemList, this)
        setRecyclerView()
    }

    private fun setRecyclerView() {
        recyclerView.apply {
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(this@MxActivity, 1)
            setHasFixedSize(true)
            adapter = recyclerAdapter
            isNestedScrollingEnabled = false
            // Replays the layout animation at the next layout, each time the list is reattached.
            scheduleLayoutAnimation()
        }
    }

    override fun onItemListReceive(itemList: MutableList<Integral>) {
        updateAdapter(itemList)
    }

    override fun onIntegralClicked(integral: Integral) {

    }
}
