/*
 * Collects an agency fee and an applied position for a crew member against the Gs record passed in
 * the intent, works out a service fee and total as the user types, and submits everything.
 * onCreate fills three grouped lists: company details from Gs, the two fee rows, and crew details
 * from the presenter's user. A text watcher on the fee field keeps the fee rows current. The save
 * button packs the displayed row values into JSON for the presenter, which reports back through
 * showToast or openActivity. openActivity then hands the guarantee id and total to PayActivity.
 */
package com.melvora.mariner.activity.dbxx

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_dbxx.*
import org.json.JSONObject

/**
 * Acts as the view in the DbxxContract pair: it holds the list rows whose detail text is both what
 * the user sees and what gets submitted.
 */
class DbxxActivity : BaseActivity<DbxxContract.View, DbxxContract.Presenter>(), DbxxContract.View {
    @Inject
    protected lateinit var dbxxPresenter: DbxxPresenter
    /**
     * Rows 1 to 3 show company data, 5 and 6 show the computed fees, and 7 and 8 show crew data;
     * there is no row 4.
     */
    private var itemWithChevron1: QMUICommonListItemView? = null
    private var itemWithChevron2: QMUICommonListItemView? = null
    private var itemWithChevron3: QMUICommonListItemView? = null
    private var itemWithChevron5: QMUICommonListItemView? = null
    private var itemWithChevron6: QMUICommonListItemView? = null
    private var itemWithChevron7: QMUICommonListItemView? = null
    private var itemWithChevron8: QMUICommonListItemView? = null
    /**
     * Read from the intent in onCreate; it stays null if the extra is absent.
     */
    private var gs: Gs? = null
    override fun initPresenter(): DbxxContract.Presenter {
        return dbxxPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * The layout must be set before the synthetic view references are touched, and gs must be read
     * before initGroupListView, which copies its fields into rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dbxx)
        App.getInstance().addActivity(this)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        gs = intent.getParcelableExtra<Gs>("gs")
        initTopBar()
        initGroupListView()
        initListener()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun initTopBar() {
        // Closing the screen uses a slide-out-right animation instead of the default transition.
        topbar.addLeftBackImageButton().setOnClickListener { v ->
            finish()
            this@DbxxActivity.overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("录入中介担保信息")
    }

    private fun initGroupListView() {
        // If gs is null, the safe call yields null and toString() turns it into the text "null",
        // which is what the row then shows.
        itemWithChevron1 = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.must),
                "公司名称",
                gs?.unit_name.toString(),
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE
        )
        itemWithChevron2 = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.must),
                "联系人",
                gs?.contacts.toString(),
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE
        )
        itemWithChevron3 = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.must),
                "联系电话",
                gs?.oph.toString(),
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE
        )
        // The two fee rows start with no detail text; only the watcher in initListener fills them.
        itemWithChevron5 = fListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.must),
                "服务费",
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE
        )
        itemWithChevron6 = fListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.must),
                "总费用",
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE
        )
        // The crew name and phone come from the presenter's user interactor, so the injected
        // presenter must be ready before this runs.
        itemWithChevron7 = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.must),
                "船员姓名",
                dbxxPresenter.userInteractor.user.realName.toString(),
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE
        )
        itemWithChevron8 = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.must),
                "手机",
                dbxxPresenter.userInteractor.user.phone.toString(),
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE
        )
        val listener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                v.text
            }
        }
        // Company and crew rows go to separate group lists, and the fee section goes to fListView.
        // The fee section title states the same 5%, 10 to 200 rule that the watcher applies.
        QMUIGroupListView.newSection(this)
                .setTitle("企业公司信息")
                .addItemView(itemWithChevron1, listener)
                .addItemView(itemWithChevron2, listener)
                .addItemView(itemWithChevron3, listener)
                .addTo(groupListView)
        QMUIGroupListView.newSection(this)
                .setTitle("服务费为中介费的5%，最低10元，最高200元。")
                .addItemView(itemWithChevron5, listener)
                .addItemView(itemWithChevron6, listener)
                .addTo(fListView)
        QMUIGroupListView.newSection(this).setTitle("船员个人信息")
                .addItemView(itemWithChevron7, listener)
                .addItemView(itemWithChevron8, listener)
                .addTo(pListView)
    }

    private fun initListener() {
        zjf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs the fee rule again on every edit. Empty text and text that does not parse as a
            // number both clear the two fee rows, so stale totals never remain.
            override fun afterTextChanged(s: Editable?) {
                val zjfText = zjf.text.toString().trim()
                if (zjfText.isEmpty()) {
                    itemWithChevron5?.detailText = ""
                    itemWithChevron6?.detailText = ""
                } else {
                    // toFloatOrNull rejects non-numeric input such as a lone "." instead of
                    // throwing.
                    val zj = zjfText.toFloatOrNull()
                    if (zj == null) {
                        itemWithChevron5?.detailText = ""
                        itemWithChevron6?.detailText = ""
                        return
                    }
                    // Service fee is 5% of the agency fee, kept between 10 and 200
                    val fwf = 5 * zj / 100
                    // For example, a fee of 100 gives 5, which is raised to 10.00 with a total of
                    // 110.00. A fee of 5000 gives 250, which is capped at 200.00 with a total of
                    // 5200.00. A fee of 1000 gives 50.00 with a total of 1050.00. Exactly 200 and
                    // 4000 reach the middle branch.
                    if (fwf < 10) {
                        itemWithChevron5?.detailText = "10.00"
                        itemWithChevron6?.detailText = java.lang.String.format("%.2f", zj + 10)
                    } else if (fwf > 200) {
                        itemWithChevron5?.detailText = "200.00"
                        itemWithChevron6?.detailText = java.lang.String.format("%.2f", zj + 200)
                    } else {
                        itemWithChevron5?.detailText = java.lang.String.format("%.2f", fwf)
                        itemWithChevron6?.detailText = java.lang.String.format("%.2f", zj + fwf)
                    }
                }
            }
        })
        // Validation runs in order, fee first and then position, so only the first missing field
        // is reported.
        onClick(save) {
            // Unlike the watcher, this check does not trim, so text made only of spaces passes and
            // is sent as typed.
            val zjfText = zjf.text.toString()
            if (zjfText.isEmpty()) {
                showToast("中介费用不可为空！")
            } else {
                val ypzwText = ypzw.text.toString()
                if (ypzwText.isEmpty()) {
                    showToast("应聘职务不可为空！")
                } else {
                    val json = JSONObject()
                    // Every value except the fee and the position is read back from the rows'
                    // displayed detail text. The service charge and total therefore match whatever
                    // the watcher last computed.
                    json.put("company", itemWithChevron1?.detailText.toString())
                    json.put("contact", itemWithChevron2?.detailText.toString())
                    json.put("contact_phone", itemWithChevron3?.detailText.toString())
                    json.put("intermediary_costs", zjfText)
                    json.put("service_charge", itemWithChevron5?.detailText.toString())
                    json.put("total_cost", itemWithChevron6?.detailText.toString())
                    json.put("member_name", itemWithChevron7?.detailText.toString())
                    json.put("phone", itemWithChevron8?.detailText.toString())
                    json.put("candidates", ypzwText)
                    // Gs goes along with the JSON; the presenter's reply arrives through showToast
                    // or openActivity.
                    dbxxPresenter.delgongxuNotice(json, gs)
                }
            }
        }
    }

    override fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Moves on to payment only when the presenter supplies a non-empty id. The total shown on
     * screen is forwarded with it, and type 6 tells PayActivity which kind of payment this is.
     */
    override fun openActivity(guaranteeId: String?) {
        if (guaranteeId!!.isNotEmpty()) {
            val intent = Intent()
            intent.setClass(this, PayActivity::class.java)
            intent.putExtra("guaranteeId", guaranteeId)
            intent.putExtra("total_cost", itemWithChevron6?.detailText.toString())
            intent.putExtra("type", 6)
            startActivity(intent)
        }
    }
}
