/*
 * Shows a form for entering intermediary guarantee details, with read-only rows filled from the Gs
 * passed in the intent and from the presenter's current user. As the fee in zjf is typed, a
 * TextWatcher recomputes the service charge and total-cost rows. The save button checks two
 * inputs, copies every row into a JSONObject and hands it to the presenter's delgongxuNotice.
 * onCreate must set the content view before the init calls, because they reach the synthetic
 * layout views. gs must be read before initGroupListView, which takes its row texts from it.
 */
package com.melvora.mariner.activity.dbxx_qy

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.help.HelpActivity
import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_dbxx_qy.*
import org.json.JSONObject

/**
 * The activity serves as the contract's View, and the presenter it drives is the injected
 * dbxxQyPresenter.
 */
class DbxxQyActivity : BaseActivity<DbxxQyContract.View, DbxxQyContract.Presenter>() , DbxxQyContract.View{
    /**
     * Adds nothing of its own and defers entirely to BaseActivity.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
    }

    /**
     * Filled by injectDependencies; initGroupListView also reads userInteractor through it, so
     * injection has to happen before onCreate builds the rows.
     */
    @Inject
    protected lateinit var dbxxQyPresenter: DbxxQyPresenter

    /**
     * The row fields stay null until initGroupListView runs; itemWithChevron5 holds the service
     * charge and itemWithChevron6 the total cost, and both are rewritten by the fee watcher.
     */
    private var itemWithChevron5: QMUICommonListItemView? = null

    private var itemWithChevron6: QMUICommonListItemView? = null

    private var itemWithChevron3: QMUICommonListItemView? = null

    private var itemWithChevron4: QMUICommonListItemView? = null

    private var itemWithChevron7: QMUICommonListItemView? = null

    private var itemWithChevron1: QMUICommonListItemView? = null

    private var itemWithChevron2: QMUICommonListItemView? = null

    private var itemWithChevron8: QMUICommonListItemView? = null

    private var itemWithChevron9: QMUICommonListItemView? = null

    /**
     * If the "gs" extra is absent this stays null, and every gs?.x.toString() row then shows the
     * text "null".
     */
    private var gs: Gs? = null

    /**
     * Hands the injected instance to the base class as the presenter for this view.
     */
    override fun initPresenter(): DbxxQyContract.Presenter = dbxxQyPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic views used below, such as progressBar and topbar, resolve only after this
        // layout is set.
        setContentView(R.layout.activity_dbxx_qy)

        progressBar.setBackgroundCircleColor(takeColor(this,R.color.colorPrimary))

        gs = intent.getParcelableExtra("gs")
        initTopBar()
        initGroupListView()
        initListener()
    }

    /**
     * Loading is shown and hidden only through the progress bar's start and stop.
     */
    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    /**
     * Starts HelpActivity on top of this screen without finishing it.
     */
    override fun openActivity() {
        val intent = Intent(this, HelpActivity::class.java)
        startActivity(intent)
    }

    override fun showToast(msg: String?) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }


    private fun initTopBar() {
        // Back closes the screen and plays a slide-out-right exit animation in place of the
        // default transition.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still,R.anim.slide_out_right)
        }
        topbar.setTitle("录入中介担保信息")
    }

    /**
     * Builds three sections across groupListView, fListView and pListView; the fee rows start with
     * a null detail so they stay blank until a fee is typed.
     */
    private fun initGroupListView() {
        itemWithChevron1 = groupListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "船员姓名", gs?.unit_name.toString(),
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron3 = groupListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "联系电话", gs?.oph.toString(),
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron4 = groupListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "邮箱", gs?.unit_address.toString(),
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron5 = fListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "服务费", null,
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron6 = fListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "总费用", null ,
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron7 = groupListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "公司名称", dbxxQyPresenter.userInteractor.getUser().username.toString(),
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron2 = groupListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "联系人", gs?.contacts.toString(),
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron8 = groupListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "联系方式", dbxxQyPresenter.userInteractor.getUser().phone.toString(),
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron9 = groupListView.createItemView(
            ContextCompat.getDrawable(this,R.mipmap.must),
            "邮箱", dbxxQyPresenter.userInteractor.getUser().email.toString(),
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        // Every row shares this listener, and its body does nothing even for list item views.
        val listener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
            }
        }

        QMUIGroupListView.newSection(this)
                .setTitle("船员个人信息")
                .addItemView(itemWithChevron1, listener)
                .addItemView(itemWithChevron3, listener)
                .addItemView(itemWithChevron4, listener)
                .addTo(groupListView)

        // This title states the same rule that afterTextChanged applies to the typed fee.
        QMUIGroupListView.newSection(this)
                .setTitle("服务费为中介费的5%，最低10元，最高200元。")
                .addItemView(itemWithChevron5, listener)
                .addItemView(itemWithChevron6, listener)
                .addTo(fListView)

        QMUIGroupListView.newSection(this)
                .setTitle("企业公司信息")
                .addItemView(itemWithChevron7, listener)
                .addItemView(itemWithChevron8, listener)
                .addItemView(itemWithChevron2, listener)
                .addItemView(itemWithChevron9, listener)
                .addTo(pListView)

    }

    /**
     * Wires the live fee calculation and the save action.
     */
    private fun initListener() {
        zjf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Service charge is 5% of the intermediary fee, kept between 10 and 200
            override fun afterTextChanged(editable: Editable?) {
                // num is the percentage applied to the fee, so the raw charge is num * zj / 100.
                val num = 5
                // A blank or whitespace-only fee clears both fee rows instead of showing zeros.
                if (zjf.text.toString().trim().isEmpty()) {
                    itemWithChevron5?.detailText = ""
                    itemWithChevron6?.detailText = ""
                } else {
                    // Text that does not parse as a float, such as a lone ".", clears both fee
                    // rows until the number is complete.
                    val zj = try {
                        java.lang.Float.parseFloat(zjf.text.toString().trim())
                    } catch (e: NumberFormatException) {
                        null
                    }
                    if (zj == null) {
                        itemWithChevron5?.detailText = ""
                        itemWithChevron6?.detailText = ""
                    } else if (num * zj / 100f < 10) {
                        itemWithChevron5?.detailText= "10.00"
                        itemWithChevron6?.detailText= String.format("%.2f", zj + 10f)
                    } else if (num * zj / 100f>200f){
                        itemWithChevron5?.detailText= "200.00"
                        itemWithChevron6?.detailText= String.format("%.2f", zj + 200f)
                    } else {
                        itemWithChevron5?.detailText= String.format("%.2f", num * zj / 100f)
                        itemWithChevron6?.detailText= String.format("%.2f", zj + (num * zj / 100f))
                    }
                }
            }
        })

        save.onClick {
            // The checks run in order and show only the first failing message; they test the raw
            // text without trimming, so spaces alone pass.
            if (zjf.text.toString().isEmpty()){
                showToast("中介费用不可为空！")
            } else if (ypzw.text.toString().isEmpty()){
                showToast("招聘职务不可为空！")
            } else {
                // service_charge and total_cost take the formatted strings the watcher last wrote,
                // while intermediary_costs takes the raw fee text.
                val jsonObject = JSONObject()
                jsonObject.put("company", itemWithChevron1?.detailText.toString())
                jsonObject.put("contact", itemWithChevron2?.detailText.toString())
                jsonObject.put("contact_phone", itemWithChevron3?.detailText.toString())
                jsonObject.put("email",itemWithChevron4?.detailText.toString())
                jsonObject.put("intermediary_costs", zjf.text.toString())
                jsonObject.put("service_charge", itemWithChevron5?.detailText.toString())
                jsonObject.put("total_cost", itemWithChevron6?.detailText.toString())
                jsonObject.put("member_name", itemWithChevron7?.detailText.toString())
                jsonObject.put("phone", itemWithChevron8?.detailText.toString())
                jsonObject.put("member_eml", itemWithChevron9?.detailText.toString())
                jsonObject.put("candidates", ypzw.text.toString())
                // Sending and its result are left to the presenter, which reports back through
                // showToast, showLoading or openActivity.
                dbxxQyPresenter.delgongxuNotice(jsonObject)
            }
        }
    }
}
