/*
 * Shows a paged, filterable list of SadInfo items and routes item clicks to detail, delete or a
 * second detail screen. onCreate reads the "main" and "type" extras, seeds empty filters in
 * jsonData and wires the listeners. Pull-to-refresh, reaching the list end, reloadList and a
 * filter returned from QueryActivity each call viewInfomation with the position, kind and area
 * filters, type and a page. The presenter answers through onSadInfoListReceive, which feeds
 * updateAdapter. jsonData and page are the state shared by every request path.
 */
package com.melvora.mariner.activity.sad_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.apply_info.ApplyInfoActivity
import com.melvora.mariner.activity.jlxx.JlxxActivity
import com.melvora.mariner.activity.query.QueryActivity
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.presentation.adapter.SadInfoRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.SadInfoClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_sad_info.*
import org.json.JSONObject
import javax.inject.Inject

class SadInfoActivity : BaseActivity<SadInfoContract.View, SadInfoContract.Presenter>()
        , SadInfoContract.View, SadInfoClickListener {

    /**
     * Filled by activityComponent.inject in injectDependencies and handed to the base class
     * through initPresenter.
     */
    @Inject protected lateinit var sadInfoPresenter: SadInfoPresenter

    /**
     * Read from the "main" extra; its title becomes the top bar title whenever type is not "0".
     */
    var main : Main ? = null
    /**
     * Passed unchanged to every viewInfomation call; "0" also selects the fixed title without the
     * query button.
     */
    private var type : String ? = null

    /**
     * Holds the filter keys; replaced whole by the "sign" JSON returned from QueryActivity.
     */
    var jsonData = JSONObject()
    /**
     * Reset to 1 on refresh and on a new filter, and pre-incremented for each load-more, so the
     * first load-more asks for page 2.
     */
    private var page = 1

    //控制器
    private var recyclerAdapter: SadInfoRecyclerViewAdapter? = null
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var lastVisibleItem: Int = 0

    override fun initPresenter(): SadInfoContract.Presenter {
        return sadInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sad_info)

        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))

        main = intent.getParcelableExtra("main")
        type = intent.getStringExtra("type")

        // Empty defaults let the getString calls in the request paths run before any filter is
        // chosen, since JSONObject.getString throws on a missing key.
        jsonData.put("position" , "")
        jsonData.put("kind" , "")
        jsonData.put("area" , "")
        jsonData.put("tz" , "")

        //初始化头部
        initTopBar()
        //初始化控制器
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // With one span the staggered layout acts as a single vertical list, so
        // findLastVisibleItemPositions returns one entry, read at index 0.
        recyclerView.layoutManager = mLayoutManager
        // The spinner's end offset is 24dp converted to pixels, e.g. 48 px at density 2.0.
        refresh.setProgressViewOffset(false
                , 0 ,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24f , resources.displayMetrics).toInt())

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

    private fun initTopBar(){
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still , R.anim.slide_out_right)
        }
        // Any other type needs the "main" extra, because main!! throws when it is absent.
        if(type == "0"){
            topbar.setTitle("我的招聘")
        }
        else {
            topbar.addRightImageButton(R.mipmap.query_apply, R.id.topbar_right_change_button).setOnClickListener {
                val intent = Intent()
                intent.putExtra("index", 1)
                intent.setClass(this, QueryActivity::class.java)
                // Request code 0 is the one onActivityResult checks for the returned filter.
                startActivityForResult(intent, 0)
            }
            topbar.setTitle(main!!.title)
        }
    }

    private fun setListener(){
        refresh.setOnRefreshListener {
            // Pull-to-refresh restarts at page 1 and sends the position, kind and area held in
            // jsonData.
            page = 1
            sadInfoPresenter.viewInfomation(getName(jsonData.getString("position"))
                    , getName(jsonData.getString("kind"))
                    , getName(jsonData.getString("area")) , type , page)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Loads more once scrolling stops with the last item visible, e.g. 10 items and
                // last visible position 9 gives 9 + 1 >= 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 >= mLayoutManager?.itemCount!!) {
                    sadInfoPresenter.viewInfomation(getName(jsonData.getString("position"))
                            , getName(jsonData.getString("kind"))
                            , getName(jsonData.getString("area")) , type , ++page)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Tracked on every scroll so the idle check above has the current last position.
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]
            }
        })

    }

    private fun setAdapter() {
        recyclerView.setAdapter(recyclerAdapter)
    }

    /**
     * The adapter is built once from the first list and attached; later calls only reattach it if
     * detached and call notifyDataSetChanged. The refresh spinner is stopped in both cases.
     */
    private fun updateAdapter(sadInfoList:List<SadInfo>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = SadInfoRecyclerViewAdapter(sadInfoList, this)
            setAdapter()
        } else {
            if (recyclerView.adapter == null) {
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }
        refresh.setRefreshing(false)
    }

    /**
     * index picks the action: 0 opens ApplyInfoActivity, 1 asks the presenter to delete by id, 2
     * opens JlxxActivity; other values do nothing.
     */
    override fun onSadInfoClicked(sadInfo: SadInfo, index: Int , position: Int) {
        when(index) {
            //点击进入招聘详情
            0 -> {
                val intent = Intent()
                intent.setClass(this , ApplyInfoActivity::class.java)
                intent.putExtra("sadInfo" , sadInfo)
                startActivity(intent)
            }
            //点击删除招聘
            1 -> {
                sadInfoPresenter.delrecruitInformation(sadInfo.id)
            }
            2 -> {
                val intent = Intent()
                intent.setClass(this , JlxxActivity::class.java)
                intent.putExtra("sadInfo", sadInfo)
                startActivity(intent)
            }
        }
    }

    override fun onSadInfoListReceive(sadInfoList: List<SadInfo>) {
        updateAdapter(sadInfoList)
    }

    /**
     * Requests page 1 with the current filters without touching the page field.
     */
    override fun reloadList() {
        //请求数据
        sadInfoPresenter.viewInfomation(getName(jsonData.getString("position"))
                , getName(jsonData.getString("kind"))
                , getName(jsonData.getString("area")), type
                , 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            // The "sign" extra must be JSON holding position, kind and area, or the JSONObject
            // constructor or getString throws.
            if (requestCode == 0) {
                val json = data?.getStringExtra("sign")
                jsonData = JSONObject(json)
                page = 1
                sadInfoPresenter.viewInfomation(getName(jsonData.getString("position"))
                        , getName(jsonData.getString("kind"))
                        , getName(jsonData.getString("area")), type
                        , 1)
            }
        }
    }

    /**
     * Returns str, or "" when it is null or empty.
     */
    private fun getName(str : String ?) : String {
        if(str == null || str.isEmpty()){
            return ""
        }
        return str
    }

    /**
     * Shows a short fixed message reporting that deletion failed.
     */
    override fun showToast() {
        Toast.makeText(this , "删除失败" , Toast.LENGTH_SHORT).show()
    }
}
