/*
 * Shows a paged, pull-to-refresh list of entries of one kind, chosen by the "tab" intent extra.
 * Tapping an item either opens it or deletes it. onCreate sets up the top bar, a one-column
 * staggered layout and the listeners, then query starts the first load at page 1. Pull-to-refresh
 * also restarts at page 1, and scrolling to the end while idle requests the next page.
 * isLoadingMore blocks another load-more until the presenter answers through onTbListReceive,
 * showNoData or showError.
 */
package com.melvora.mariner.activity.mytb

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.bar_info.BarInfoActivity
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.adapter.TbNewRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.TbNewClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_my_tb.*
import javax.inject.Inject

class MyTbActivity : BaseActivity<MyTbContract.View, MyTbContract.Presenter>(),MyTbContract.View,
    TbNewClickListener{
    /**
     * Value of the "tab" extra. It is passed unchanged as the list type on every request, and "1"
     * selects the first of the two titles.
     */
    private var tab: String? = null
    private var recyclerAdapter: TbNewRecyclerViewAdapter? = null

    @Inject protected lateinit var myTbPresenter: MyTbPresenter
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Adapter position of the last visible row. It is refreshed on every scroll and compared with
     * the item count once scrolling stops.
     */
    private var lastVisibleItem: Int = 0
    override fun initPresenter(): MyTbContract.Presenter = myTbPresenter

    override fun injectDependencies() = activityComponent.inject(this)

    /**
     * Last page requested. query and pull-to-refresh reset it to 1, and each load-more raises it
     * by one.
     */
    private var page = 1

    /**
     * Set before a load-more request and cleared when the presenter answers with data, no data or
     * an error, so only one extra page is fetched at a time.
     */
    private var isLoadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_tb)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        tab = intent.getStringExtra("tab")
        initTopBar()
        mLayoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )
        recyclerView.layoutManager = this.mLayoutManager
        // Moves the refresh spinner's end position to 24dp converted to pixels, for example 48 px
        // on a screen of density 2.
        refresh.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24f,resources.displayMetrics).toInt())
        setListener()
        query()
    }

    override fun query() {
        showLoading()
        page = 1
        myTbPresenter.postList(page,tab)
    }

    private fun initTopBar(){
        val topBar = this.topbar
        //左侧返回按钮
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
            //向右滑出的退出动画
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        if (tab == "1") {
            topbar.setTitle("我的帖子")
        }else{
            topbar.setTitle("我的商城")
        }

    }

    override fun showLoading() = progressBar.start()


    override fun hideLoading() = progressBar.stop()


    /**
     * Clearing isLoadingMore here lets the next scroll to the end send another request.
     */
    override fun showError(message: String?) {
        isLoadingMore = false
        showErrorDialog(message)
    }


    override fun showNoData(s: String) {
        isLoadingMore = false
        val voidLayout: LinearLayout = findViewById(R.id.nodata)
        voidLayout.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        val voidLayout: LinearLayout = findViewById(R.id.nodata)
        voidLayout.visibility = View.GONE
    }

    private fun setListener(){
        refresh.setOnRefreshListener {
            page = 1
            myTbPresenter.postList(page,tab)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //判断是否滚动到底部
                    if (lastVisibleItem + 1 >= mLayoutManager!!.itemCount && !isLoadingMore){
                        // With 10 items and last visible index 9, 9 + 1 >= 10 holds, so page goes
                        // from 1 to 2 and that page is requested.
                        isLoadingMore = true
                        page++
                        myTbPresenter.postList(page,tab)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findLastVisibleItemPositions returns one position per span, and this layout has
                // one span, so index 0 is the only entry.
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!!.get(0)
            }

        })
    }

    private fun setAdapter(){
        recyclerView.adapter = recyclerAdapter
    }

    /**
     * The presenter passes the same list instance on every delivery. The adapter is therefore
     * built once from it, and later deliveries only ask it to redraw. A running pull-to-refresh
     * spinner is stopped in both cases.
     */
    private fun updateAdapter(tbList: List<TbNew>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = TbNewRecyclerViewAdapter(tbList, this, this)
            setAdapter()
        }else{
            if (recyclerView.adapter == null){
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }
        refresh.isRefreshing = false
    }

    /**
     * Index 0 opens BarInfoActivity with the item as the "tb" extra. Any other index asks the
     * presenter to delete the item by id, after which the presenter either reloads page 1 or shows
     * the toast.
     */
    override fun onTbNewClicked(tb: TbNew, index: Int) {
        if (index==0){
            val intent = Intent()
            intent.setClass(this,BarInfoActivity::class.java)
            intent.putExtra("tb",tb)
            startActivity(intent)
        }else{
            myTbPresenter.delpost(tb.id)
        }
    }

    override fun onTbListReceive(tbList: List<TbNew>) {
        isLoadingMore = false
        updateAdapter(tbList)
    }

    override fun showToast() {
        Toast.makeText(this,"删除失败",Toast.LENGTH_SHORT).show()
    }
}
