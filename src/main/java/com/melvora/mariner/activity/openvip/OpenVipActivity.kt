/*
 * Shows two membership cards, Qz and Yy, lets the user switch between them with radio buttons or
 * horizontal flings on vip_card, and opens a separate payment screen for each. onCreate sets up
 * the gesture detector and the two recycler views, fills each card's date from the presenter's
 * user, and builds two looping pagers from fixed item lists. When the presenter delivers plan
 * lists through onVipListReceiveQz or onVipListReceiveYy, the matching recycler adapter is created
 * on the first delivery and updated on later ones. Showing one card hides every view of the other
 * card.
 */
package com.melvora.mariner.activity.openvip

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity
import com.melvora.mariner.domain.entity.Qy
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.presentation.adapter.VipRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.VipClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.inflate
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.CardTransformer
import com.melvora.mariner.presentation.utils.util.Constant
import com.qmuiteam.qmui.widget.QMUIPagerAdapter

import java.util.Date

import javax.inject.Inject

import android.support.v7.widget.GridLayoutManager
import kotlinx.android.synthetic.main.activity_open_vip.*

class OpenVipActivity : BaseActivity<OpenVipContract.View, OpenVipContract.Presenter>(), OpenVipContract.View, View.OnTouchListener, VipClickListener {

    // Filled by injectDependencies through activityComponent and handed back by initPresenter;
    // initView reads it, so reading it before injection throws for an uninitialized lateinit.
    @Inject
    protected lateinit var openVipPresenter: OpenVipPresenter

    // Stays null until the first Qz plan list arrives; updateAdapterVipQz uses that null to choose
    // between creating and updating the adapter.
    private var recyclerAdapterVipQz: VipRecyclerViewAdapter? = null

    private var recyclerAdapterVipYy: VipRecyclerViewAdapter? = null

    private var mGestureDetector: GestureDetector? = null

    // Minimum horizontal travel, in MotionEvent x units, that onFling needs before it switches
    // cards.
    private val FLING_MIN_DISTANCE = 50

    // Left at 0, so any fling with a nonzero horizontal velocity passes the speed check.
    private var FLING_MIN_VELOCITY: Int = 0

    // Filled once by initData and read by the pager adapters for both their page count and their
    // page text.
    private val mItemsQz = ArrayList<Qy>()
    private val mItemsYy = ArrayList<Qy>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_vip)
        mGestureDetector = GestureDetector(this, myGestureListener)
        // Touches on the card go to onTouch, which feeds them to the gesture detector.
        vip_card.setOnTouchListener(this)
        // Making the card long-clickable lets the view itself consume the down event, so the rest
        // of the gesture keeps arriving even though the simple listener does not claim onDown.
        vip_card.isLongClickable = true
        // On first creation neither recycler view has a layout manager, so each gets one now with
        // a still-null adapter; the adapter is attached later when plan data arrives.
        if (qzRecyclerView.layoutManager == null) {
            setRecyclerViewVipQz()
        }
        if (yyRecyclerView.layoutManager == null) {
            setRecyclerViewVipYy()
        }
        initTopBar()
        initView()
        initListener()
        // initData must run before initPagersQz and initPagersYy, because each pager takes its
        // page count from its list when its adapter is assigned.
        initData()
        initPagersQz()
        initPagersYy()
    }

    override fun initPresenter(): OpenVipContract.Presenter = openVipPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    private fun initData() {
        mItemsQz.add(Qy("重置练习", "章节练习中重置后可不受限制的从头开始练习"))
        mItemsQz.add(Qy("未考题优先", "考试优先从没有抽取过的是体重抽取"))
        mItemsQz.add(Qy("定向查题", "通过关键词搜索查询相关试题，精确练习"))
        mItemsQz.add(Qy("听力与会话", "最全面的英语听力练习与会话练习，并附加中文翻译"))
        mItemsQz.add(Qy("VIP折扣", "享受英语题库、真题题库等平台所有商品及服务优惠价"))
        mItemsQz.add(Qy("精品视频课程", "由各大海事院校专家教授录制视频课程，更权威"))
        mItemsQz.add(Qy("真题题库", "享受各大院校机考真题、重点难点、易错题等题库购买特权"))
        mItemsQz.add(Qy("背题模式", "背题模式会给出正确答案及解析供大家记忆"))
        mItemsYy.add(Qy("水手英语", "水手英语听力与会话、图片题、单句题、问答题、口述题等"))
        mItemsYy.add(Qy("机工英语", "机工英语听力与会话、图片题、单句题、问答题、口述题等"))
        mItemsYy.add(Qy("16规则题库", "适用于水手、机工16培训大纲的教材及题库"))
        mItemsYy.add(Qy("汉语解析", "汉语翻译简单明了"))
        mItemsYy.add(Qy("音频发音", "在线音频发音"))
        mItemsYy.add(Qy("听力模拟", "全真模拟考试"))
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // Called right after finish so the slide-out animation replaces the default exit
            // transition.
            this.overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("会员权益")
        topbar.setBackgroundDividerEnabled(false)
    }

    /**
     * 初始化视图数据
     */
    private fun initView() {
        // An empty or null vipTime shows the not-opened text. Otherwise the value from
        // Constant.strToHm is compared with Date().time: a time not earlier than now shows the
        // formatted end date and the renew label, and an earlier one shows the expired text with
        // the renew label.
        when {
            openVipPresenter.user.vipTime.isNullOrEmpty() -> {
                qz_card_date.text = "未开通"
            }
            // The !! holds because the first branch already took the null case.
            Constant.strToHm(openVipPresenter.user.vipTime!!) >= Date().time -> {
                qz_card_date.text = Constant.dateTimeTransverter(Constant.textDateTransverter(openVipPresenter.user.vipTime.toString()))
                qz_card_btn.text = "立即续费"
            }
            else -> {
                qz_card_date.text = "已过期"
                qz_card_btn.text = "立即续费"
            }
        }
        when {
            // Same three-way choice as above, applied to englishVipTime and the Yy card views.
            openVipPresenter.user.englishVipTime.isNullOrEmpty() -> {
                yy_card_date.text = "未开通"
            }
            Constant.strToHm(openVipPresenter.user.englishVipTime!!) >= Date().time -> {
                yy_card_date.text = Constant.dateTimeTransverter(Constant.textDateTransverter(openVipPresenter.user.englishVipTime.toString()))
                yy_card_btn.text = "立即续费"
            }
            else -> {
                yy_card_date.text = "已过期"
                yy_card_btn.text = "立即续费"
            }
        }
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {

        // clearCheck empties the group first, and rightQzCard then checks vip_rb_qz, so only the
        // tapped button ends up checked.
        vip_rb_qz.onClick {
            vip_card_rg.clearCheck()
            rightQzCard()
        }
        vip_rb_yy.onClick {
            vip_card_rg.clearCheck()
            leftYyCard()
        }
        // Each card button opens its own payment screen, and the intent carries no extras.
        qz_card_btn.onClick {
            val intent = Intent()
            intent.setClass(this, PayQzVipActivity::class.java)
            startActivity(intent)
        }
        yy_card_btn.onClick {
            val intent = Intent()
            intent.setClass(this, PayYyVipActivity::class.java)
            startActivity(intent)
        }
    }

    // Returns whatever the detector reports; the !! relies on onCreate having created the detector
    // before this listener was attached.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = mGestureDetector!!.onTouchEvent(event)

    // Shows every Yy view and hides every Qz view. Any view added to one card must be added to
    // both this method and rightQzCard, or it will stay visible after a switch.
    private fun leftYyCard() {
        yy_card_bg_vip.visibility = View.VISIBLE
        yy_card_ll.visibility = View.VISIBLE
        yy_card_rl.visibility = View.VISIBLE
        yy_card_user.visibility = View.VISIBLE
        yy_card_view.visibility = View.VISIBLE
        yy_card_date.visibility = View.VISIBLE
        pager_yy.visibility = View.VISIBLE
        yy_card_btn.visibility = View.VISIBLE
        yyRecyclerView.visibility = View.VISIBLE

        qz_card_bg_vip.visibility = View.GONE
        qz_card_ll.visibility = View.GONE
        qz_card_rl.visibility = View.GONE
        qz_card_user.visibility = View.GONE
        qz_card_view.visibility = View.GONE
        qz_card_date.visibility = View.GONE
        pager_qz.visibility = View.GONE
        qz_card_btn.visibility = View.GONE
        qzRecyclerView.visibility = View.GONE

        vip_rb_yy.isChecked = true
    }

    // Mirror of leftYyCard: shows every Qz view, hides every Yy view and checks the Qz radio
    // button.
    private fun rightQzCard() {
        qz_card_bg_vip.visibility = View.VISIBLE
        qz_card_ll.visibility = View.VISIBLE
        qz_card_rl.visibility = View.VISIBLE
        qz_card_user.visibility = View.VISIBLE
        qz_card_view.visibility = View.VISIBLE
        qz_card_date.visibility = View.VISIBLE
        pager_qz.visibility = View.VISIBLE
        qz_card_btn.visibility = View.VISIBLE
        qzRecyclerView.visibility = View.VISIBLE

        yy_card_bg_vip.visibility = View.GONE
        yy_card_ll.visibility = View.GONE
        yy_card_rl.visibility = View.GONE
        yy_card_user.visibility = View.GONE
        yy_card_view.visibility = View.GONE
        yy_card_date.visibility = View.GONE
        pager_yy.visibility = View.GONE
        yy_card_btn.visibility = View.GONE
        yyRecyclerView.visibility = View.GONE

        vip_rb_qz.isChecked = true
    }


    private var myGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Example: a fling from x 300 to x 200 travels 100, which is more than 50, so the Yy
            // card is shown; a fling from 200 to 300 shows the Qz card. Travel of 50 or less
            // leaves the cards unchanged.
            if (e1.x - e2.x > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                leftYyCard()
            } else if (e2.x - e1.x > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                rightQzCard()
            }
            // Returning false reports the fling as unhandled.
            return false
        }
    }

    private fun initPagersQz() {
        val pagerCardQz = object : QMUIPagerAdapter() {
            override fun getCount(): Int = mItemsQz.size

            override fun getPageTitle(position: Int): CharSequence? = mItemsQz[position].title

            // The adapter calls hydrate to inflate a fresh page layout and then populate to bind
            // it, so hydrate only creates the view.
            override fun hydrate(container: ViewGroup, position: Int): Any {
                return container.inflate(R.layout.vip_qz_card_item)
            }


            // Casts the hydrated item back to a view, binds the title and content of the Qy at
            // this position, then attaches the view to the pager itself.
            override fun populate(container: ViewGroup, item: Any, position: Int) {
                //获取需要的views
                val view = item as View
                val titleView = view.findViewById<View>(R.id.vip_card_title) as TextView
                val contentView = view.findViewById<View>(R.id.vip_card_content) as TextView
                //绑定数据
                titleView.text = mItemsQz[position].title
                contentView.text = mItemsQz[position].content

                container.addView(view)
            }

            override fun destroy(container: ViewGroup, position: Int, any: Any) {
                // Detaches the same view that populate added, which keeps the container from
                // piling up pages.
                container.removeView(any as View)
            }

            override fun isViewFromObject(view: View, any: Any): Boolean {
                // Identity comparison works because the page object returned by hydrate is the
                // view itself.
                return view === any
            }
        }
        // Uses a hardware layer for the card transform on Lollipop and later and a software layer
        // on older versions.
        pager_qz.setPageTransformer(false, CardTransformer(), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE)
        // With looping enabled, the infinite ratio lets the pager scroll well past the real page
        // count while the page positions still map back onto mItemsQz.
        pager_qz.setInfiniteRatio(500)
        pager_qz.setEnableLoop(true)
        pager_qz.adapter = pagerCardQz
    }

    private fun initPagersYy() {
        val pagerCardYy = object : QMUIPagerAdapter() {
            override fun getCount(): Int = mItemsYy.size

            override fun getPageTitle(position: Int): CharSequence? = mItemsYy[position].title

            override fun hydrate(container: ViewGroup, position: Int): Any {
                return container.inflate(R.layout.vip_yy_card_item)
            }

            override fun populate(container: ViewGroup, item: Any, position: Int) {
                //获取需要的views
                val view = item as View
                val titleView = view.findViewById<View>(R.id.vip_card_title) as TextView
                val contentView = view.findViewById<View>(R.id.vip_card_content) as TextView
                //绑定数据
                titleView.text = mItemsYy[position].title
                contentView.text = mItemsYy[position].content

                container.addView(view)
            }

            override fun destroy(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }

            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view === any
            }
        }
        pager_yy.setPageTransformer(false, CardTransformer(), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE)
        pager_yy.setInfiniteRatio(500)
        pager_yy.setEnableLoop(true)
        pager_yy.adapter = pagerCardYy
    }

    // The first call builds the adapter and attaches it; later calls pass the new list to the
    // existing adapter's update.
    private fun updateAdapterVipQz(vipList: List<Vip>) =
            if (recyclerAdapterVipQz != null) {
                recyclerAdapterVipQz?.update(vipList)
            } else {
                setUpRecyclerViewVipQz(vipList)
            }

    private fun setUpRecyclerViewVipQz(vipList: List<Vip>) {
        recyclerAdapterVipQz = VipRecyclerViewAdapter(vipList, this)

        setRecyclerViewVipQz()
    }

    private fun setRecyclerViewVipQz() {
        // Replaces the layout manager on every call with a one-row horizontal grid, then attaches
        // whatever adapter exists at that moment, which may be null.
        qzRecyclerView.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        qzRecyclerView.setHasFixedSize(true)
        qzRecyclerView.adapter = recyclerAdapterVipQz
        qzRecyclerView.scheduleLayoutAnimation()
    }

    private fun updateAdapterVipYy(vipList: List<Vip>) =
            if (recyclerAdapterVipYy != null) {
                recyclerAdapterVipYy?.update(vipList)
            } else {
                setUpRecyclerViewVipYy(vipList)
            }

    private fun setUpRecyclerViewVipYy(vipList: List<Vip>) {
        recyclerAdapterVipYy = VipRecyclerViewAdapter(vipList, this)

        setRecyclerViewVipYy()
    }

    private fun setRecyclerViewVipYy() {
        yyRecyclerView.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        yyRecyclerView.setHasFixedSize(true)
        yyRecyclerView.adapter = recyclerAdapterVipYy
        yyRecyclerView.scheduleLayoutAnimation()
    }

    // Entry point the presenter uses through the contract to deliver the Qz plans; the Yy version
    // below routes to its own adapter the same way.
    override fun onVipListReceiveQz(vipList: List<Vip>) {
        updateAdapterVipQz(vipList)
    }

    override fun onVipListReceiveYy(vipList: List<Vip>) {
        updateAdapterVipYy(vipList)
    }

    override fun onVipClicked(vip: Vip) {
    }
}
