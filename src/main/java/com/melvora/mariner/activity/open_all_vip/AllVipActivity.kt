/*
 * Shows the VIP membership screen. It has a looping pager of benefit cards, a horizontal strip of
 * benefit icons, and the user's membership status with a pay button. The injected presenter is
 * returned from initPresenter. On each start it pushes the user through initView and the icon list
 * through onVipListReceive. Tapping an icon jumps the pager to the card whose position equals that
 * entry's id. mItems must be filled before initPagersQz sets the adapter, because the adapter
 * reads mItems for its count, titles and content.
 */
package com.melvora.mariner.activity.open_all_vip

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.Qy
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.presentation.adapter.VipRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.VipClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.inflate
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.CardTransformer
import com.melvora.mariner.presentation.utils.util.Constant
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import kotlinx.android.synthetic.main.activity_all_vip.*
import java.util.Date
import javax.inject.Inject

class AllVipActivity : BaseActivity<AllVipContract.View, AllVipContract.Presenter>(), AllVipContract.View, VipClickListener {

    @Inject
    protected lateinit var allVipPresenter: AllVipPresenter
    /**
     * Read from the launching intent and handed unchanged to PayQzVipActivity when the button is
     * pressed; stays null if the extra is absent.
     */
    private var openVip: OpenVip? = null
    override fun initPresenter(): AllVipContract.Presenter = allVipPresenter
    override fun injectDependencies() = activityComponent.inject(this)

    private var recyclerAdapter: VipRecyclerViewAdapter? = null
    /**
     * Card pages for the pager. Order matters because onVipClicked uses a Vip's id as the pager
     * position, so indexes 0 to 4 here must line up with the presenter's five entries.
     */
    private val mItems = ArrayList<Qy>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_vip)
        App.getInstance().addActivity(this)
        openVip = intent.getParcelableExtra("openVip")
        initTopBar()
        initListener()
        // initData runs before initPagersQz so the adapter's first getCount already sees all five
        // items.
        initData()
        initPagersQz()
    }

    private fun initData() {
        mItems.add(Qy("重置练习", "章节练习中重置后可不受限制的从头开始练习"))
        mItems.add(Qy("未考题优先", "考试优先从没有抽取过的是体重抽取"))
        mItems.add(Qy("VIP折扣", "享受英语题库等平台所有商品及服务优惠价"))
        mItems.add(Qy("特权优先知", "船员开通全站会员卡可以查看招聘信息、船东开通会员可以查看求职信息和海上资历（船员求职简历置顶）"))
        mItems.add(Qy("背题模式", "背题模式会给出正确答案及解析供大家记忆"))
    }

    private fun initTopBar() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topBar.setTitle("全站会员权益")
        topBar.setBackgroundDividerEnabled(false)
    }

    /**
     * Called by the presenter on every ON_START, so status and button text are recomputed each
     * time the screen starts again.
     */
    override fun initView(user: User) {
        if (!user.avatar.isNullOrEmpty()) {
            val view = card_user
            // The view is cleared before the new avatar loads; with a null or empty avatar neither
            // step runs and the layout's image stays.
            view.clear()
            Glide.with(this)
                    .load(user.avatar)
                    .into(card_user)
        }
        // No stored expiry is shown as not opened, and the button keeps whatever text the layout
        // gives it.
        if (user.vipTime.isNullOrEmpty()) {
            card_date.text = "未开通"
        } else {
            // An expiry at or after now counts as active. An expiry one minute ahead shows the
            // formatted date and the renew label; one minute past shows the expired label and the
            // reopen label.
            if (Constant.strDateToHm(user.vipTime!!) >= Date().time) {
                card_date.text = Constant.dateTimeTransverter(Constant.textDateTransverter(user.vipTime.toString()))
                card_btn.text = "立即续费"
            } else {
                card_date.text = "已过期"
                card_btn.text = "重新开通"
            }

        }

    }

    private fun initListener() {
        card_btn.onClick {
            val intent = Intent()
            intent.setClass(this, PayQzVipActivity::class.java)
            intent.putExtra("openVip", openVip)
            startActivity(intent)
        }
    }

    private fun initPagersQz() {
        val adapter = object : QMUIPagerAdapter() {
            override fun getCount(): Int {
                return mItems.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mItems[position].title
            }

            // hydrate only inflates. populate fills title and content for the position and
            // attaches the view, destroy detaches it, and isViewFromObject matches by identity.
            override fun hydrate(container: ViewGroup, position: Int): Any {
                return container.inflate(R.layout.vip_qz_card_item)
            }

            override fun populate(container: ViewGroup, item: Any, position: Int) {
                val containerView: View = item as View
                val titleView = containerView.findViewById<TextView>(R.id.vip_card_title)
                val contentText = containerView.findViewById<TextView>(R.id.vip_card_content)
                titleView.text = mItems[position].title
                contentText.text = mItems[position].content
                container.addView(containerView)
            }

            override fun destroy(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }

            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view == any
            }

        }
        // The third argument is the page layer type: hardware layers from Lollipop on,
        // software layers below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pager.setPageTransformer(false, CardTransformer(), View.LAYER_TYPE_HARDWARE)
        } else {
            pager.setPageTransformer(false, CardTransformer(), View.LAYER_TYPE_SOFTWARE)
        }
        // Set together with setEnableLoop before the adapter is assigned, so the pager is
        // configured for looping when it first reads the count.
        pager.infiniteRatio = 500
        pager.setEnableLoop(true)
        pager.adapter = adapter
    }

    /**
     * The first list builds the adapter and wires the RecyclerView. Later lists, from repeated
     * starts, go to update on the existing adapter instead of replacing it.
     */
    private fun updateAdapterVipQz(vipList: List<Vip>) {
        if (recyclerAdapter != null)
            recyclerAdapter!!.update(vipList)
        else
            setUpRecyclerViewVipQz(vipList)
    }

    private fun setUpRecyclerViewVipQz(vipList: List<Vip>) {
        recyclerAdapter = VipRecyclerViewAdapter(vipList, this)
        setRecyclerViewVipQz()
    }

    private fun setRecyclerViewVipQz() {
        val vipRecyclerView = recyclerView
        // A grid with one span in horizontal orientation places every icon in a single row that
        // scrolls sideways.
        vipRecyclerView.layoutManager = GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false)
        vipRecyclerView.setHasFixedSize(true)
        vipRecyclerView.adapter = recyclerAdapter
        vipRecyclerView.scheduleLayoutAnimation()
    }

    override fun onVipClicked(vip: Vip) {
        // The id is used directly as the pager position; false switches pages without the scroll
        // animation.
        pager.setCurrentItem(vip.id, false)
    }

    override fun onVipListReceive(vipList: List<Vip>) {
        updateAdapterVipQz(vipList)
    }
}
