/*
 * Shows a one-column list of videos for a category title taken from the launching intent, and
 * sends each tapped video to a detail screen or a payment screen. The list is loaded in pages
 * through the injected presenter. onCreate asks for page 1, pull-to-refresh goes back to page 1,
 * and stopping the scroll at the last item asks for the next page. Results come back through
 * onItemListReceive, which builds the adapter once and after that only tells it that the data
 * changed. For a paid video that has not been bought, a stored point count decides whether a
 * dialog offers to take points off the price before PayActivity starts with type 5.
 */
package com.melvora.mariner.activity.video

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.activity.video_info.VideoInfoActivity
import com.melvora.mariner.domain.entity.Video
import com.melvora.mariner.presentation.adapter.VideoRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.VideoClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_video.*
import javax.inject.Inject

class VideoActivity : BaseActivity<VideoContract.View, VideoContract.Presenter>(), VideoContract.View, VideoClickListener {


    /**
     * Returns the injected field, so calling it before injectDependencies has filled the lateinit
     * property throws.
     */
    protected override fun initPresenter(): VideoContract.Presenter {
        return videoPresenter
    }

    @Inject
    protected lateinit var videoPresenter: VideoPresenter


    protected override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Style passed to create() for the point confirmation dialog.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    /**
     * Category name sent with every list request, and also shown as the top bar title.
     */
    private var title: String? = "精品视频课程"

    /**
     * Adapter position of the last visible item in span 0, updated on each scroll and read when
     * scrolling stops.
     */
    private var lastVisibleItem: Int = 0

    /**
     * Page number of the latest list request, starting at 1.
     */
    private var page: Int = 1

    private var mLayoutManager: StaggeredGridLayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video)

        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))

        // Replaced by the default just below when the extra is missing or empty, so later title!!
        // calls do not throw.
        title = intent.getStringExtra("title")

        if (title.isNullOrEmpty()) {
            title = "精品视频课程"
        }

        initTopBar()

        // A single span means findLastVisibleItemPositions returns a one-element array.
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        recyclerView.layoutManager =  mLayoutManager

        // Puts the refresh spinner 24dp from the top, converted to pixels for the display density.
        refresh.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())

        setListener()

        // The id argument is an empty string in every request made here.
        videoPresenter.boutiqueVideoListApi("", title!!, 1)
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
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle(title)

    }

    /**
     * Bought videos and videos whose isPayCourse is "0" open VideoInfoActivity. Any other video
     * goes to payment, using points only when the stored count is neither empty nor "0".
     */
    override fun onVideoClicked(video: Video) {

        if (video.is_purchase != "1" && video.isPayCourse != "0") {

            val count = videoPresenter.userInteractor.getString("count")

            if (!count.isNullOrEmpty()) {

                if (videoPresenter.userInteractor.getString("count") != "0") {

                    // A price of "1" skips the point dialog and pays the full price with vipCode
                    // 0.
                    if(video.coursePrice == "1") {

                        video.otherPrice  = video.coursePrice.toString()

                        val intent = Intent()
                        intent.setClass(this@VideoActivity, PayActivity::class.java)
                        intent.putExtra("type", 5)
                        intent.putExtra("video", video)
                        intent.putExtra("vipCode", 0)
                        startActivity(intent)

                        return
                    }

                    // Compares as integers, so the count and the price must both be numeric
                    // strings.
                    if (videoPresenter.userInteractor.getString("count").toString().toInt() >= video.coursePrice.toString().toInt()) {

                        // Offers price minus 1 points, so 1 is always left to pay; for example,
                        // price 10 with count 12 offers 9.
                        showConfirmMessageDialog("使用${video.coursePrice.toString().toInt() - 1}积分抵扣${video.coursePrice.toString().toInt() - 1}元", video, video.coursePrice.toString().toInt() - 1)

                        return
                    }

                    // The count is below the price, so all of it is offered; for example, price 10
                    // with count 5 offers 5.
                    showConfirmMessageDialog("使用${videoPresenter.userInteractor.getString("count")}积分抵扣${videoPresenter.userInteractor.getString("count")}元",
                            video, videoPresenter.userInteractor.getString("count").toString().toInt())

                    return
                }
            }

            // Reached when the count is null, empty or "0": full price and no deduction.
            video.otherPrice = video.coursePrice.toString()

            val intent = Intent()
            intent.setClass(this@VideoActivity, PayActivity::class.java)
            intent.putExtra("type", 5)
            intent.putExtra("video", video)
            intent.putExtra("vipCode", 0)
            startActivity(intent)

            return
        }

        val intent = Intent()
        intent.setClass(this, VideoInfoActivity::class.java)
        intent.putExtra("video", video)
        startActivity(intent)
    }


    /**
     * vipCode is the number of points offered. It is taken off only if the check box is ticked:
     * price 10 with vipCode 5 gives otherPrice "5" and vipCode 5. Left unticked, the full price
     * and vipCode 0 are sent. Cancel only dismisses the dialog.
     */
    private fun showConfirmMessageDialog(videoCk: String, video: Video, vipCode: Int) {

        val builder = QMUIDialog.CheckBoxMessageDialogBuilder(this)
        builder.setTitle("是否选择积分抵扣?")
                .setMessage(videoCk)
                .setChecked(false)
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, _ ->

                    val intent = Intent()
                    intent.setClass(this@VideoActivity, PayActivity::class.java)
                    intent.putExtra("type", 5)

                    if (builder.isChecked) {

                        video.otherPrice = video.coursePrice.toString().toInt().minus(vipCode).toString()

                        intent.putExtra("vipCode", vipCode)
                    } else {

                        video.otherPrice = video.coursePrice.toString()

                        intent.putExtra("vipCode", 0)
                    }

                    intent.putExtra("video", video)
                    startActivity(intent)
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    private fun setListener() {
        refresh.setOnRefreshListener {
            page = 1
            videoPresenter.boutiqueVideoListApi("", title!!, page)
        }
        // The position saved in onScrolled is read in onScrollStateChanged, so a request fires
        // only when scrolling settles on the last item.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                //滚动停止时候
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //得到总条数
                    //得到lastVisibleItem的索引，判断的时候再判断+1
                    if (lastVisibleItem + 1 >= mLayoutManager!!.itemCount) {
                        //加载更多
                        page += 1
                        videoPresenter.boutiqueVideoListApi("", title!!, page)

                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //注意是staggerGridLayoutManager所以返回数组
                lastVisibleItem = mLayoutManager?.findLastVisibleItemPositions(null)!![0]

            }
        })
    }

    /**
     * Built on the first list delivery and reused after that.
     */
    private var recyclerAdapter: VideoRecyclerViewAdapter? = null

    /**
     * On the first delivery, builds the adapter over itemList and attaches it. On later
     * deliveries, reattaches it if the RecyclerView has none and calls notifyDataSetChanged. The
     * refresh spinner is stopped in both cases.
     */
    private fun updateAdapter(itemList: List<Video>) {
        if (null == recyclerAdapter) {
            recyclerAdapter = VideoRecyclerViewAdapter(itemList, this)
            setAdapter()
        } else {
            if (recyclerView.adapter == null) setAdapter()
            recyclerAdapter!!.notifyDataSetChanged()
        }
        refresh.isRefreshing = false
    }

    private fun setAdapter() {
        recyclerView.adapter = recyclerAdapter
    }

    override fun onItemListReceive(itemList: List<Video>) {
        updateAdapter(itemList)
    }

}
