/*
 * Shows the OpenVip entries handed over by the launching intent as a single-column list and routes
 * a tap on an entry to a detail screen. Data enters in onCreate from the "vipList" extra and
 * passes through onVipListReceive and updateAdapter. setUpRecyclerView then builds a
 * VipListRecyclerViewAdapter with this activity as its click listener, and setRecyclerView
 * attaches it. The adapter calls back into onOpenVipClicked, which picks the target activity from
 * the entry's index. The presenter comes from Dagger through activityComponent, and initPresenter
 * returns that same instance to BaseActivity.
 */
package com.melvora.mariner.activity.vip_list

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.melvora.mariner.R
import com.melvora.mariner.activity.open_all_vip.AllVipActivity
import com.melvora.mariner.activity.open_english_vip.EnglishVipActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.presentation.adapter.VipListRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.OpenVipClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.widget.GridRecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import javax.inject.Inject

/**
 * Implements OpenVipClickListener so that the adapter built in setUpRecyclerView can report taps
 * to onOpenVipClicked.
 */
class VipListActivity : BaseActivity<VipListContract.View, VipListContract.Presenter>(), VipListContract.View, OpenVipClickListener {

    private var vipList: ArrayList<OpenVip>? = null
    /**
     * Stays null until setUpRecyclerView creates the adapter.
     */
    private var recyclerAdapter: VipListRecyclerViewAdapter? = null

    /**
     * Filled by activityComponent.inject(this) in injectDependencies.
     */
    @Inject
    protected lateinit var vipListPresenter: VipListPresenter

    override fun initPresenter(): VipListContract.Presenter {

        return vipListPresenter
    }

    override fun injectDependencies() {

        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout has to be set first, because initTopBar and setRecyclerView look up views
        // inside it.
        setContentView(R.layout.activity_vip_list)
        // If the intent has no "vipList" extra, this is null and no list is ever shown.
        vipList = intent.getParcelableArrayListExtra("vipList")
        if (!vipList.isNull()) {
            onVipListReceive(vipList!!)
        }
        initTopBar()
    }

    private fun initTopBar(){

        // The back button closes the screen and plays the slide-out-right animation.
        findViewById<QMUITopBar>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        findViewById<QMUITopBar>(R.id.topBar).setTitle("会员权益")
    }

    override fun onOpenVipClicked(openVip: OpenVip) {
        val intent = Intent()
        // An entry with index 0 opens AllVipActivity; any other index, such as 1 or 2, opens
        // EnglishVipActivity.
        if (openVip.index == 0){
            intent.setClass(this, AllVipActivity::class.java)
        }else{
            intent.setClass(this, EnglishVipActivity::class.java)
        }
        // The tapped entry is passed whole under "openVip"; OpenVip is Parcelable, since it was
        // read with getParcelableArrayListExtra.
        intent.putExtra("openVip", openVip)
        startActivity(intent)
    }

    private fun updateAdapter(vipList: List<OpenVip>) {
        if (recyclerAdapter.isNull()) {
            if (recyclerAdapter != null)
                recyclerAdapter!!.update(vipList)
            else
                setUpRecyclerView(vipList)
        } else {
            recyclerAdapter?.notifyDataSetChanged()
        }
    }

    private fun setUpRecyclerView(vipList: List<OpenVip>) {

        // Passes this activity as the click listener, which ties adapter taps to onOpenVipClicked.
        recyclerAdapter = VipListRecyclerViewAdapter(vipList, this)
        setRecyclerView()
    }

    private fun setRecyclerView() {

        val recyclerView = findViewById<GridRecyclerView>(R.id.recyclerView)
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.layoutManager = GridLayoutManager(this,1,RecyclerView.VERTICAL,false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recyclerAdapter
        // Replays the view's layout animation on the next layout pass, so the newly attached items
        // animate in.
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Contract callback from the view interface; it only forwards the list to updateAdapter.
     */
    override fun onVipListReceive(vipList: List<OpenVip>) {
        updateAdapter(vipList)
    }
}
