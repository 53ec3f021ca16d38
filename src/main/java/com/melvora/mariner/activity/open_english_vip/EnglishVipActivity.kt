/*
 * Shows the English membership screen. It reads an optional OpenVip from the launching intent and
 * shows its status and expiry on a card. It also builds a looping pager of five benefit cards and
 * a horizontal list of Vip items that the presenter pushes in through onVipListReceive. Tapping a
 * list item turns the pager to the page whose index equals the item's id. The card button opens
 * PayYyVipActivity with the same OpenVip, which may be null.
 */
package com.melvora.mariner.activity.open_english_vip

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.Qy
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.presentation.adapter.VipRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.VipClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.inflate
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.CardTransformer
import com.melvora.mariner.presentation.utils.util.Constant
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import kotlinx.android.synthetic.main.activity_english_vip.*
import java.util.Date
import javax.inject.Inject

class EnglishVipActivity : BaseActivity<EnglishVipContract.View, EnglishVipContract.Presenter>(), EnglishVipContract.View, VipClickListener {

    override fun initPresenter(): EnglishVipContract.Presenter = englishVipPresenter
    override fun injectDependencies() = activityComponent.inject(this)

    @Inject protected lateinit var englishVipPresenter: EnglishVipPresenter

    /**
     * Null when the intent carries no "openVip" extra; initVipData and the pay button both accept
     * that case.
     */
    private var openVip: OpenVip? = null
    /**
     * Created lazily by the first list received, then reused so later lists only update it.
     */
    private var recyclerAdapter: VipRecyclerViewAdapter? = null
    /**
     * Benefit pages backing the pager; their order must match the Vip ids 0–4 that onVipClicked
     * uses as page indexes.
     */
    private val mItems = ArrayList<Qy>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_english_vip)
        App.instance.addActivity(this)

        openVip = intent.getParcelableExtra("openVip")

        initVipData()
        initTopBar()
        initListener()
        // Must run before initPagers, because the pager adapter reads its count and page text from
        // mItems.
        initData()
        initPagers()
    }

    private fun initData() {
        mItems.add(Qy("水手英语", "水手英语听力与会话、图片题、单句题、问答题、口述题等"))
        mItems.add(Qy("机工英语", "机工英语听力与会话、图片题、单句题、问答题、口述题等"))
        mItems.add(Qy("16规则题库", "适用于水手、机工16培训大纲的教材及题库"))
        mItems.add(Qy("汉语解析", "汉语翻译简单明了"))
        mItems.add(Qy("音频发音", "在线音频发音"))
    }

    private fun initTopBar() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topBar.setTitle("英语会员权益")
        topBar.setBackgroundDividerEnabled(false)
    }

    override fun initView(user: User) {
        // When the avatar is null or empty the card image is left as it is.
        if (user.avatar?.isNotEmpty() == true) {
            card_user.clear()
            Glide.with(this)
                    .load(user.avatar)
                    .into(card_user)
        }
    }

    private fun initVipData() {
        // Three outcomes: no OpenVip or an empty endTime shows the not-opened text and leaves the
        // button label unchanged; an endTime at or after now shows the formatted date with a renew
        // label; an earlier endTime shows the expired text with a reopen label.
        if (openVip.isNull()) card_date.text = "未开通"
        else {
            // The type label is replaced only when openType differs from "1".
            if (openVip?.openType != "1") vipType.text = openVip?.type
            if (openVip?.endTime?.isNotEmpty() != true) card_date.text = "未开通"
            else {
                // The parsed endTime is compared with Date().time, so both are epoch milliseconds;
                // an endTime equal to the current moment still counts as active.
                if (Constant.strDateToHm(openVip?.endTime!!) >= Date().time) {
                    card_date.text = Constant.dateTimeTransverter(Constant.textDateTransverter(openVip?.endTime.toString()))
                    card_btn.text = "立即续费"
                } else {
                    card_date.text = "已过期"
                    card_btn.text = "重新开通"
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        card_btn.onClick {
            val intent = Intent()
            intent.setClass(this, PayYyVipActivity::class.java)
            intent.putExtra("openVip", openVip)
            startActivity(intent)
        }
    }

    private fun initPagers() {
        // Pages are inflated empty in hydrate and filled in populate. destroy and isViewFromObject
        // work on that same View instance, so identity comparison is enough.
        val adapter = @SuppressLint("StaticFieldLeak")
        object : QMUIPagerAdapter() {
            override fun getCount(): Int {
                return mItems.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mItems[position].title
            }

            override fun hydrate(container: ViewGroup, position: Int): Any {
                return container.inflate(R.layout.vip_yy_card_item)
            }

            @SuppressLint("SetTextI18n")
            override fun populate(container: ViewGroup, item: Any, position: Int) {
                val view = item as View
                val title: TextView = view.findViewById(R.id.vip_card_title)
                val content: TextView = view.findViewById(R.id.vip_card_content)
                title.text = mItems[position].title
                content.text = mItems[position].content
                container.addView(view)
            }

            override fun destroy(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }

            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view === any
            }
        }

        val isLollipopOrAfter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        // Card transforms draw on a hardware layer from API 21 up and on a software layer below
        // that.
        pager.setPageTransformer(false, CardTransformer(), if (isLollipopOrAfter) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE)
        pager.infiniteRatio = 500
        pager.setEnableLoop(true)
        pager.adapter = adapter
    }

    /**
     * The presenter sends the list on every ON_START. The first call builds the adapter and
     * attaches it; later calls pass the new list to update instead of rebuilding the RecyclerView.
     */
    private fun updateAdapter(vipList: List<Vip>) {
        if (recyclerAdapter != null) recyclerAdapter?.update(vipList)
        else setUpRecyclerView(vipList)
    }

    private fun setUpRecyclerView(vipList: List<Vip>) {
        recyclerAdapter = VipRecyclerViewAdapter(vipList, this)
        setRecyclerView()
    }

    private fun setRecyclerView() {
        recyclerView.apply {
            // A span count of 1 with horizontal orientation gives a single row that scrolls
            // sideways.
            layoutManager = GridLayoutManager(this@EnglishVipActivity, 1, GridLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = recyclerAdapter
            scheduleLayoutAnimation()
        }
    }

    override fun onVipClicked(vip: Vip) {
        // The item's id is the pager index with no animation. For example, the Vip with id 2 jumps
        // to the third card, which comes from the third entry in mItems.
        pager.setCurrentItem(vip.id, false)
    }

    override fun onVipListReceive(vipList: List<Vip>) {
        updateAdapter(vipList)
    }

}
