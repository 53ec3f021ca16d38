/*
 * Shows the store screen: an auto-playing image banner above a vertically scrolling list of store
 * items, with pull-to-refresh and loading of further pages on scroll. On creation it asks the
 * presenter for the banner pictures and for page 1, and the presenter answers through
 * onItemListReceive and onTbListReceive. Paging state lives in page, loadingMore, noMorePages and
 * loadedCount. A scroll to the end requests page + 1, and page advances only once the returned
 * accumulated list has grown. Refresh resets that state and requests page 1 again, and showError
 * clears the in-flight flag so another load can start.
 */
package com.melvora.mariner.activity.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.widget.ImageView

import com.melvora.mariner.R
import com.melvora.mariner.activity.bar_info.BarInfoActivity
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.adapter.TbNewRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.TbNewClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.glide.load
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import javax.inject.Inject

class StoreFragment :
    BaseFragment<StoreContract.View, StoreContract.Presenter>(),
        StoreContract.View,
        OnBannerListener,
        TbNewClickListener {
  /**
   * Delegates explicitly to the implementation inherited through StoreContract.View; showLoading
   * below does the same.
   */
  override fun hideLoading() {
    super<StoreContract.View>.hideLoading()
  }

  override fun showLoading() {
    super<StoreContract.View>.showLoading()
  }

  @Inject
  protected lateinit var storePresenter : StorePresenter
  override val layoutResId: Int = R.layout.fragment_store
  /**
   * Last page successfully appended; a scroll load requests page + 1, and refresh resets this to
   * 1.
   */
  private var page  = 1
  /**
   * True while a next-page request is in flight; it blocks duplicate scroll triggers and tells
   * onTbListReceive that the result is a page load.
   */
  private var loadingMore = false
  /**
   * Set once a page load adds no items, which stops further scroll loads until a refresh.
   */
  private var noMorePages = false
  /**
   * Size of the accumulated list last received; the next delivery is compared with it to see
   * whether a page added anything.
   */
  private var loadedCount = 0

  override fun injectDependencies() {
    activityComponent.inject(this)
  }

  override fun initPresenter(): StorePresenter {
    return storePresenter
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    storePresenter?.getPicUrl()
    mLayoutManager = StaggeredGridLayoutManager(1,
            StaggeredGridLayoutManager.VERTICAL)

    this.view!!.findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = mLayoutManager
    // Pushes the refresh spinner 24 dp down, converted to pixels for the device, e.g. 48 px at
    // density 2.
    this.view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).setProgressViewOffset(false,0, TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP,24f,resources
                    .displayMetrics).toInt())
    setListener()
    storePresenter.mymallListApi(1)
  }
  /**
   * Last visible position in the single column, updated on every scroll and read when scrolling
   * stops.
   */
  private  var lastVisibleItem = 0
  private var mLayoutManager:StaggeredGridLayoutManager? = null
  private fun setListener(){
    // Both flags are cleared so a refresh also ends the end-of-list state; page stays 1 because
    // onTbListReceive advances page only while loadingMore is true.
    view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
      page = 1
      noMorePages = false
      loadingMore = false
      storePresenter.mymallListApi(page)
    }
    view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Loads only when scrolling has stopped at the end and no load is in flight or exhausted,
        // e.g. 20 items with last visible index 19 gives 19 + 1 >= 20.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 >=
                mLayoutManager!!.itemCount && !loadingMore && !noMorePages){
          loadingMore = true
          // page is not incremented here; onTbListReceive advances it only if items were added.
          storePresenter.mymallListApi(page + 1)
        }
      }
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Passing null lets the layout manager allocate the array; with a span count of 1 it has a
        // single entry.
        val positions = mLayoutManager?.findLastVisibleItemPositions(null)
        lastVisibleItem = positions!![0]
      }
    })
  }
  /**
   * Resetting loadingMore lets the user retry by scrolling to the end again.
   */
  override fun showError(message: String?) {
    loadingMore = false
    view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
    showErrorDialog(message)
  }

  private var listPath: ArrayList<String>? = null
  /**
   * Runs on every banner list delivery, reconfiguring the banner and restarting it with the
   * current listPath.
   */
  private fun initView() {
    //设置banner样式
    view!!.findViewById<Banner>(R.id.banner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
    //设置图片加载器
    view!!.findViewById<Banner>(R.id.banner).setImageLoader(MyLoader())
    //设置banner动画效果
    view!!.findViewById<Banner>(R.id.banner).setBannerAnimation(Transformer.Default)
    //设置轮播时间
    view!!.findViewById<Banner>(R.id.banner).setDelayTime(3000)
    //设置自动轮播
    view!!.findViewById<Banner>(R.id.banner).isAutoPlay(true)
    //设置指示器位置（当banner模式中有指示器时）
    view!!.findViewById<Banner>(R.id.banner).setIndicatorGravity(BannerConfig.CENTER)
            .setImages(listPath).setOnBannerListener(this).start()
  }
  //从网络或本地加载图片
  private inner class MyLoader : ImageLoader() {
    /**
     * The cast holds because listPath, the banner's image source, contains only Strings.
     */
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
      imageView.load(path as String)
    }
  }
  override fun OnBannerClick(position: Int) {
    //一些点击banner时的操作在这里
  }

  private var recyclerAdapter: TbNewRecyclerViewAdapter? =
          null

  /**
   * newList reaches the adapter only when the adapter is created; later calls just notify, so
   * updates show through the list object the adapter already holds, which the presenter reuses
   * across pages.
   */
  private fun updateAdapter(newList: List<TbNew>) {
    if (recyclerAdapter == null) {
      recyclerAdapter =
              TbNewRecyclerViewAdapter(newList, this, activity!!)
      setAdapter()
    } else {
      // Reattaches the existing adapter if the RecyclerView currently has none.
      if (view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter == null) setAdapter()
      recyclerAdapter!!.notifyDataSetChanged()
    }
    view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
  }

  private fun setAdapter() {
    view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerAdapter
  }
  override fun onTbNewClicked(tb: TbNew, index: Int) {
    val intent = Intent()
    intent.setClass(activity, BarInfoActivity::class.java)
    intent.putExtra("tb", tb)
    startActivity(intent)  }

  /**
   * tbList is the presenter's whole accumulated list, not one page. Example: with 10 items loaded
   * and a next page of 10, 20 > 10 so page advances; if the page adds none, 20 == 20 and
   * noMorePages is set.
   */
  override fun onTbListReceive(tbList: List<TbNew>) {
    if (loadingMore) {
      if (tbList.size > loadedCount) page++ else noMorePages = true
      loadingMore = false
    }
    // Updated on every delivery, including refresh, so the next comparison uses the current total.
    loadedCount = tbList.size
    updateAdapter(tbList)
  }

  /**
   * Rebuilds the banner's path list in place from each Pic's image, which must be non-null, then
   * restarts the banner.
   */
  override fun onItemListReceive(itemList: List<Pic>) {
    if (isNull(listPath)) {
      listPath = ArrayList()
    } else {
      listPath?.clear()
    }
    val length = itemList.size

    for (i in 0..(length -1)) {
      listPath?.add(itemList[i].image!!)
    }
    initView()
  }
}
