/*
 * Shows advertisings in a two-column staggered grid, with a notice marquee above it and a picture
 * dialog. The grid refreshes when pulled and loads the next page when scrolling stops near its
 * end. The fragment only sends requests to the injected presenter, and results come back through
 * the View callbacks, which update the adapter, the marquee or the dialog. The paging fields
 * (page, loadingMore, reachedEnd, countBeforeLoad) are shared by the scroll listener,
 * onAdvertisingListReceive and showError. They are reset together on refresh and in onStart.
 */
package com.melvora.mariner.activity.advertising

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gongwen.marqueen.SimpleMF
import com.gongwen.marqueen.SimpleMarqueeView
import com.melvora.mariner.R
import com.melvora.mariner.activity.advertising_info.AdvertisingInfoActivity
import com.melvora.mariner.domain.entity.Advertising
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.presentation.adapter.AdvertisingRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.AdvertisingClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.widget.CircleProgressView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import javax.inject.Inject

class AdvertisingFragment :
    BaseFragment<AdvertisingContract.View, AdvertisingContract.Presenter>(),
    AdvertisingContract.View,
    AdvertisingClickListener {
    @Inject
    protected lateinit var advertisingPresenter: AdvertisingPresenter
    override val layoutResId: Int = R.layout.fragment_advertising
    private var marqueeView: SimpleMarqueeView<String>? = null

    private var dia: Dialog? = null
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Largest adapter position visible in either grid column; updated on every scroll event and
     * read when scrolling stops.
     */
    private var lastVisibleItem: Int = 0
    private var page = 1
    /**
     * True while a next-page request is pending; it blocks further scroll loads and tells the list
     * and error callbacks that the response belongs to a scroll load.
     */
    private var loadingMore = false
    /**
     * Set once a scroll load returns no more items than were shown before it; cleared by refresh
     * and onStart.
     */
    private var reachedEnd = false
    /**
     * Item count captured just before a scroll load, later compared with the size of the list that
     * comes back.
     */
    private var countBeforeLoad = 0
    private var noticeList: ArrayList<String>? = null

    override fun injectDependencies() {
        activityComponent.inject(this)
    }


    private var recyclerAdapter: AdvertisingRecyclerViewAdapter? = null

    override fun initPresenter(): AdvertisingPresenter {
        return advertisingPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CircleProgressView>(R.id.progressBar).setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        dia = Dialog(requireContext(), R.style.edit_AlertDialog_style)
        dia?.setContentView(R.layout.activity_img_dialog)
        marqueeView = view.findViewById<View>(R.id.simpleMarqueeView) as SimpleMarqueeView<String>


        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view.findViewById<RecyclerView>(R.id.advertising_recycler).layoutManager = mLayoutManager
        advertisingPresenter.getGg()

        // Moves the refresh spinner's end position to 24dp converted to pixels, for example 48px
        // at density 2.
        view.findViewById<SwipeRefreshLayout>(R.id.advertising_refresh).setProgressViewOffset(
            false, 0, (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
        )


        setListener()
    }

    private fun setListener() {
        view?.findViewById<SwipeRefreshLayout>(R.id.advertising_refresh)?.setOnRefreshListener {
            // A pull resets all paging state and reloads page 1, so a stale end-of-list or
            // pending-load flag cannot block later scroll loads.
            page = 1
            reachedEnd = false
            loadingMore = false
            advertisingPresenter.queryData(page)
        }
        view?.findViewById<RecyclerView>(R.id.advertising_recycler)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastVisiblePositions =
                        mLayoutManager?.findLastVisibleItemPositions(null)
                    // With two spans the layout manager returns one last-visible position per
                    // column; the larger one decides how close the list is to its end.
                    lastVisibleItem = lastVisiblePositions!![0].coerceAtLeast(lastVisiblePositions[1])


                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // load the next page once the list settles near its end
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && !reachedEnd &&
                        lastVisibleItem + 2 >= mLayoutManager!!.itemCount) {
                        // Example: with 20 items and last visible position 18, 18 + 2 >= 20 holds,
                        // so the count is saved and page is pre-incremented before the next page
                        // is requested.
                        loadingMore = true
                        countBeforeLoad = mLayoutManager!!.itemCount
                        advertisingPresenter.queryData(++page)

                    }
                }
            }

        )
        view?.findViewById<TextView>(R.id.browse)?.setOnClickListener {
            advertisingPresenter.findbytype()
        }
    }

    private fun updateAdapter(advertisingList: List<Advertising>) {
        if (recyclerAdapter == null) {
            // The adapter is built from the first list received. Later calls reuse it, re-attach
            // it if the RecyclerView has no adapter, and signal a full data change.
            recyclerAdapter = AdvertisingRecyclerViewAdapter(advertisingList, this)
            setAdapter()
        } else {
            val recyclerView = view?.findViewById<RecyclerView>(R.id.advertising_recycler)
            if (recyclerView?.adapter == null) {
                setAdapter()
            }
            recyclerAdapter!!.notifyDataSetChanged()
        }
        // Stops the refresh spinner whether the list came from a pull, a scroll load or another
        // request.
        view?.findViewById<SwipeRefreshLayout>(R.id.advertising_refresh)?.isRefreshing = false


    }

    private fun setAdapter() {
        view?.findViewById<RecyclerView>(R.id.advertising_recycler)?.adapter = recyclerAdapter
    }

    override fun onAdvertisingClicked(advertising: Advertising) {

        val intent = Intent()
        // Needs the fragment to be attached; the tapped Advertising travels to the detail screen
        // under the key "advertising".
        intent.setClass(activity!!, AdvertisingInfoActivity::class.java)
        intent.putExtra("advertising", advertising)
        startActivity(intent)


    }

    override fun onAdvertisingListReceive(advertisingList: List<Advertising>) {
        if (loadingMore) {
            loadingMore = false
            // The returned list is compared with the count before loading: 20 before and 20 back
            // marks the end, while 30 back does not.
            reachedEnd = advertisingList.size <= countBeforeLoad
        }
        updateAdapter(advertisingList)
    }

    override fun showLoading() {
        // Valid only while the fragment's view exists.
        view!!.findViewById<CircleProgressView>(R.id.progressBar).start()
    }

    override fun hideLoading() {
        view!!.findViewById<CircleProgressView>(R.id.progressBar).stop()
    }

    override fun showError(message: String?) {
        if (loadingMore) {
            loadingMore = false
            // Rolls back the pre-incremented page, so a failed page 3 leaves page at 2 and the
            // next scroll load asks for 3 again.
            page--
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.advertising_refresh)?.isRefreshing = false
        showErrorDialog(message)
    }

    override fun setAdvertisingPic(advertisingPic: String?) {
        // Loads the given picture address into the dialog's image view, then shows the dialog and
        // sets its window offset to x 0, y 40.
        val iv_screen = dia?.findViewById<View>(R.id.start_img) as QMUIRadiusImageView
        Glide.with(this).load(advertisingPic)
            .into(iv_screen)

        dia?.show()
        dia?.setCanceledOnTouchOutside(true) //使dialog在外部点击时消失
        val window = dia?.window!!
        val lp = window.attributes
        lp.x = 0
        lp.y = 40

        dia?.onWindowAttributesChanged(lp)

    }

    override fun onNoticeListReceive(itemList: List<Notice>) {

        // The text list is reused and cleared first, so each call replaces the marquee text rather
        // than appending to it.
        if (isNull(noticeList)) {
            noticeList = ArrayList()
        } else {
            noticeList?.clear()
        }
        // For an empty itemList the range is 0..-1 and nothing is added; a notice with null
        // content throws.
        for (index in 0..itemList.indices.last) {
            noticeList?.add(itemList[index].content!!)
        }


        // A new factory is built on every call with the current texts, and flipping then restarts.
        val mf = SimpleMF<String>(activity)
        mf.setData(noticeList)
        marqueeView?.setMarqueeFactory(mf)
        marqueeView?.startFlipping()
    }

    override fun onStart() {
        super.onStart()
        // The presenter reloads page 1 on every start, so scroll loads continue from page 2.
        page = 1
        reachedEnd = false
        // Marquee flipping runs only between onStart and onStop.
        view?.findViewById<SimpleMarqueeView<*>>(R.id.simpleMarqueeView)?.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<SimpleMarqueeView<*>>(R.id.simpleMarqueeView)?.stopFlipping()
    }
}
