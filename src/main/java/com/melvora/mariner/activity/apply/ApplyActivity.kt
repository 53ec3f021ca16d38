/*
 * Lists résumé applications page by page, with pull-to-refresh, paging at the end of the list and
 * a filter screen. Every load calls the presenter's viewInfomation with the position, kind and
 * area from jsonData, the intent's type and a page number. The presenter answers through
 * onApplyListReceive, showNoData, hideNoData, reloadList and showToast. Refresh, reloadList and a
 * filter result reset page to 1, and reaching the last item increments it.
 */
package com.melvora.mariner.activity.apply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import com.melvora.mariner.R
import com.melvora.mariner.activity.query.QueryActivity
import com.melvora.mariner.activity.resume_info.ResumeInfoActivity
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.presentation.adapter.ApplyRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.ApplyClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_apply.*

import org.json.JSONObject

class ApplyActivity : BaseActivity<ApplyContract.View, ApplyContract.Presenter>(),
        ApplyContract.View, ApplyClickListener {

    @Inject
    protected lateinit var applyPresenter: ApplyPresenter

    //adapter
    private var recyclerAdapter: ApplyRecyclerViewAdapter? = null

    private var mLayoutManager: StaggeredGridLayoutManager? = null

    /**
     * Last visible position in the first span, updated on every scroll and checked against the
     * item count when scrolling stops.
     */
    private var lastVisibleItem: Int = 0

    var main : Main? = null

    var type : String? = null 

    /**
     * Page of the latest request, starting at 1.
     */
    private var page = 1

    /**
     * Filter values by key. The whole object is replaced by the JSON returned from the filter
     * screen.
     */
    var jsonData = JSONObject()
    
    override fun initPresenter(): ApplyContract.Presenter {
        return applyPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply)

        // set progressbar
        progressBar.setBackgroundCircleColor(takeColor(this, R.color.colorPrimary))

        main = intent.getParcelableExtra<Main>("main")
        type = intent.getStringExtra("type")
        // empty search filters
        jsonData.put("position","")
        jsonData.put("kind","")
        jsonData.put("area","")
        jsonData.put("tz","")

        initTopBar()

        // staggeredGrid
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager

        // swiperefresh progressbar height
        refresh.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24.0f, resources.displayMetrics).toInt())

        setListener()
    }

    override fun showNoData() {
        nodata.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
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

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
        })

        topbar.addRightImageButton(R.mipmap.query_apply, R.id.topbar_right_change_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {

                var intent = Intent()
                // Request code 1 links this launch to the check in onActivityResult.
                intent.putExtra("index", 2)
                intent.setClass(this@ApplyActivity,QueryActivity::class.java)
                startActivityForResult(intent,1)
            }
        })

       // Type "0" shows the received-résumés title and "1" the saved-résumés title, and both
       // remove the filter button. Any other type, including null, needs main to be non-null for
       // its title.
       when (type) {
           "0" -> {
                topbar.removeAllRightViews()
                topbar.setTitle("我收到的简历")
           }
           "1" -> {
               topbar.removeAllRightViews()
               topbar.setTitle("我收藏的简历")
           }
           else -> {
               topbar.setTitle(main!!.title)
           }
       }
    }

    private fun setListener() {

        refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {

                // Restarts at page 1 with the current position, kind and area.
                page = 1

                applyPresenter.viewInfomation(getName(jsonData.getString("position")),
                        getName(jsonData.getString("kind")), getName(jsonData.getString("area")),
                        type, page)
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The next page loads only when scrolling stops on the final item. With 20 items,
                // lastVisibleItem 19 passes because 19 + 1 >= 20. The prefix ++page means the
                // request after page 1 asks for page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 >= mLayoutManager!!.itemCount) {
                    applyPresenter.viewInfomation(getName(jsonData.getString("position")),
                            getName(jsonData.getString("kind")), getName(jsonData.getString("area")),
                            type, ++page)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Passing null lets the layout manager allocate the array. With one span, element
                // 0 is the only entry.
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]
            }
        })
    }

    private fun setAdapter() {
        recyclerView.adapter = recyclerAdapter
    }

    /**
     * The adapter is built once from the first list it receives. Later calls do not pass the new
     * list to it and only call notifyDataSetChanged.
     */
    private fun updateAdapter(applyList: List<Apply>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = ApplyRecyclerViewAdapter(applyList, this)
            setAdapter()
        } else {
            // Reattaches the adapter if the RecyclerView no longer holds it.
            if (recyclerView.adapter == null) {
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }

        // Stops the refresh spinner after every delivery, whether or not a pull started it.
        refresh.isRefreshing = false
    }

    /**
     * Index 0 opens the résumé details with the Apply as an extra, and index 1 asks the presenter
     * to delete it by id. Other values do nothing.
     */
    override fun onApplyClicked(apply: Apply, index: Int, position: Int) {
        if(index == 0){
            var intent = Intent()
            intent.setClass(this, ResumeInfoActivity::class.java)
            intent.putExtra("apply", apply)
            startActivity(intent)
        }else if (index == 1){
            applyPresenter.delresumeSubmission(apply.id)
        }
    }

    override fun onApplyListReceive(applyList: List<Apply>) {
        updateAdapter(applyList)
    }

    /**
     * Reached through the view contract, this reloads page 1 with the current filters.
     */
    override fun reloadList() {
        page = 1
        applyPresenter.viewInfomation(getName(jsonData.getString("position")),
                getName(jsonData.getString("kind")), getName(jsonData.getString("area")),
                type, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the filter launch with request code 1 is handled.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            var sign = data?.getStringExtra("sign")

            // The returned "sign" JSON replaces all filters. It must contain position, kind and
            // area, or the getString calls below throw.
            jsonData = JSONObject(sign)
            page = 1

            applyPresenter.viewInfomation(getName(jsonData.getString("position")),
                    getName(jsonData.getString("kind")), getName(jsonData.getString("area")),
                    type, 1)
        }
    }

    //get name, or "" when null or empty
    private fun getName(name : String?) : String{
        // Maps null or empty to "", so the presenter always gets a non-null string. For example,
        // "" stays "" and "deck" stays "deck".
        return if (name.isNullOrEmpty()) "" else name!!
    }

    override fun showToast() {
        // Shown by the presenter when a delete fails. The text reads "delete failed".
        Toast.makeText(this,"删除失败",Toast.LENGTH_SHORT).show()
    }
}
