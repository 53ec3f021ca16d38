/*
 * Builds a home screen with an image banner, a scrolling notice marquee, a four-column grid of
 * Main entries and a one-column news list. When the view is created it makes two requests to the
 * injected presenter and sets up both RecyclerViews. The presenter's results come back through the
 * View callbacks, which refill listPath and noticeList or create and update the adapters. Each
 * adapter is built from the first list it receives and updated in place after that. Taps open
 * other activities with the tapped entity attached as an extra, and the marquee's flipping follows
 * onStart and onStop.
 */
package com.melvora.mariner.activity.fingerpost

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gongwen.marqueen.SimpleMF
import com.gongwen.marqueen.SimpleMarqueeView
import com.melvora.mariner.R
import com.melvora.mariner.activity.certificate.CertificateActivity
import com.melvora.mariner.activity.hwzn.HwznActivity
import com.melvora.mariner.activity.news_info.NewsInfoActivity
import com.melvora.mariner.activity.news_list.NewsListActivity
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.presentation.adapter.MainRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.NewsRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.MainClickListener
import com.melvora.mariner.presentation.adapter.listener.NewsClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.glide.load
import com.melvora.mariner.presentation.widget.GridRecyclerView
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import javax.inject.Inject

class FingerpostFragment : BaseFragment<FingerpostContract.View, FingerpostContract.Presenter>()
        , FingerpostContract.View, OnBannerListener, MainClickListener, NewsClickListener {

    /**
     * Image paths for the banner; null until the first picture list arrives, then cleared and
     * refilled on each later one.
     */
    private var listPath: ArrayList<String>? = null
    private var noticeList: ArrayList<String>? = null
    override val layoutResId = R.layout.fragment_fingerpost

    @Inject
    protected lateinit var fingerpostPresenter: FingerpostPresenter
    private var marqueeView: SimpleMarqueeView<String>? = null

    private var recyclerAdapterMain: MainRecyclerViewAdapter? = null
    private var recyclerAdapter: NewsRecyclerViewAdapter? = null

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): FingerpostPresenter {
        return fingerpostPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast, so the element type String is assumed and not verified at runtime.
        marqueeView = view.findViewById<View>(R.id.simpleMarqueeView) as SimpleMarqueeView<String>

        // Neither call returns a value here; results arrive later through the contract's receive
        // callbacks.
        fingerpostPresenter.getPicUrl()
        fingerpostPresenter.getGg()

        val mainRecyclerView = this.view!!.findViewById<GridRecyclerView>(R.id.mainRecyclerView)
        // The adapter may still be null at this point, so the grid first gets a layout manager
        // with no adapter. If the view is recreated while an adapter already exists, that adapter
        // is reattached.
        if (mainRecyclerView.layoutManager == null) {
            setRecyclerViewMain()
        }

        val newsRecyclerView = this.view!!.findViewById<GridRecyclerView>(R.id.news_recyclerView)
        if (newsRecyclerView.layoutManager == null) {
            setRecyclerView()
        }

        this.view!!.findViewById<TextView>(R.id.more_news).setOnClickListener {
            val intent = Intent()
            intent.setClass(activity, NewsListActivity::class.java)
            startActivity(intent) }
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Runs again on every picture list and reconfigures the same Banner, sliding every 3000 ms
     * with a centred circle indicator.
     */
    private fun initView() {
        view!!.findViewById<Banner>(R.id.banner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        view!!.findViewById<Banner>(R.id.banner).setImageLoader(MyLoader())
        view!!.findViewById<Banner>(R.id.banner).setBannerAnimation(Transformer.Default)
        view!!.findViewById<Banner>(R.id.banner).setDelayTime(3000)
        view!!.findViewById<Banner>(R.id.banner).isAutoPlay(true)
        view!!.findViewById<Banner>(R.id.banner).setIndicatorGravity(BannerConfig.CENTER)
        // The banner is given the listPath object itself, the same list that onItemListReceive
        // clears and refills.
        view!!.findViewById<Banner>(R.id.banner).setImages(listPath)
                .setOnBannerListener(this)
                .start()
    }

    /**
     * The first list creates and attaches the adapter through setUpRecyclerViewMain; later lists
     * reuse it through update, so the RecyclerView is not rebuilt.
     */
    private fun updateAdapterMain(mainList: List<Main>) {
        val recyclerAdapterMain = this.recyclerAdapterMain
        if (recyclerAdapterMain != null) {
            recyclerAdapterMain.update(mainList)
        } else {
            setUpRecyclerViewMain(mainList)
        }
    }

    private fun setUpRecyclerViewMain(mainList: List<Main>) {
        recyclerAdapterMain = MainRecyclerViewAdapter(mainList, this)
        setRecyclerViewMain()
    }

    private fun setRecyclerViewMain() {
        val recyclerView = view!!.findViewById<GridRecyclerView>(R.id.mainRecyclerView)
        // A span count of 4 puts four Main entries in each row.
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recyclerAdapterMain
        recyclerView.scheduleLayoutAnimation()
    }

    override fun onMainClicked(main: Main) {
        val intent = Intent()

        // The id decides the target, so id 3 opens HwznActivity and id 5 opens
        // CertificateActivity. A null id throws because of !!.
        if (main.id!! < 5)
            intent.setClass(activity, HwznActivity::class.java)
        else
            intent.setClass(activity, CertificateActivity::class.java)

        // The whole entity travels under the key "main", so the target activity has to read that
        // same key.
        intent.putExtra("main", main)
        startActivity(intent) }

    override fun onMainListReceive(mainList: List<Main>) {
        updateAdapterMain(mainList)
    }

    private fun updateAdapter(newsList: List<News>) {
        val recyclerAdapter = this.recyclerAdapter
        if (recyclerAdapter != null) {
            recyclerAdapter.update(newsList)
        } else {
            setUpRecyclerView(newsList)
        }
    }

    private fun setUpRecyclerView(newsList: List<News>) {
        recyclerAdapter = NewsRecyclerViewAdapter(newsList, this)
        setRecyclerView()
    }

    private fun setRecyclerView() {
        val recyclerView = view!!.findViewById<GridRecyclerView>(R.id.news_recyclerView)
        // A span count of 1 makes the grid a single vertical column. With nested scrolling
        // disabled, the list does not run its own nested scroll with its parent.
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recyclerAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.scheduleLayoutAnimation()
    }

    override fun onNewsClicked(news: News) {
        val intent = Intent()
        intent.setClass(activity, NewsInfoActivity::class.java)
        intent.putExtra("news", news)
        startActivity(intent)
    }

    override fun onNewsListReceive(newsList: List<News>) {
        updateAdapter(newsList)
    }

    /**
     * Every Pic needs a non-null image; a null one throws partway through, leaving listPath only
     * partly filled.
     */
    override fun onItemListReceive(itemList: List<Pic>) {
        if (isNull(listPath))
            listPath = ArrayList()
        else
            listPath?.clear()

        for (i in itemList.indices)
            listPath?.add(itemList[i].image!!)

        initView()
    }

    /**
     * Builds a new SimpleMF from the refreshed strings on each call and restarts flipping. Every
     * Notice must have non-null content.
     */
    override fun onNoticeListReceive(itemList: List<Notice>) {
        if (isNull(noticeList))
            noticeList = ArrayList()
        else
            noticeList?.clear()

        for (i in itemList.indices)
            noticeList?.add(itemList[i].content!!)

        val marqueeFactory = SimpleMF<String>(activity)
        marqueeFactory.setData(noticeList)
        marqueeView?.setMarqueeFactory(marqueeFactory)
        marqueeView?.startFlipping()
    }

    /**
     * Banner taps are deliberately ignored; the listener is registered only to meet the banner
     * API.
     */
    override fun OnBannerClick(position: Int) {}

    /**
     * Looks the marquee up in the view again instead of using the marqueeView field, so it works
     * against whatever view is current.
     */
    override fun onStart() {
        super.onStart()
        //开始轮播
        view!!.findViewById<SimpleMarqueeView<*>>(R.id.simpleMarqueeView).startFlipping()
    }

    /**
     * Pairs with onStart so the marquee does not keep flipping while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        //结束轮播
        view!!.findViewById<SimpleMarqueeView<*>>(R.id.simpleMarqueeView).stopFlipping()
    }

    /**
     * The banner hands each element of listPath here as Any. The cast to String holds because
     * listPath only ever holds Strings.
     */
    private inner class MyLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            imageView.load(path as String)
        }
    }
}
