/*
 * Shows the details of an exam paper for the subject and post passed in the launching intent, and
 * turns one button into a start, purchase or close action. onStart asks the presenter for the
 * paper and its exam info each time the screen becomes visible, and results arrive through the
 * setView and initView overrides. setView picks the button state from a result code. For a
 * purchase, the points checkbox switches between initData and initOtherData, which rewrite the
 * button label, ztcode, the stored "ztcode" value and pastPresenter.ztExam.otherPrice. The click
 * handler then branches on the button's own label, so the labels act as the screen's state.
 */
package com.melvora.mariner.activity.past

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.activity.past_info.PastInfoActivity
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.domain.entity.ZtExam
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.widget.CircleProgressView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlinx.android.synthetic.main.activity_past.*
import javax.inject.Inject

class PastActivity : BaseActivity<PastContract.View, PastContract.Presenter>(), PastContract.View {


    @Inject
    protected lateinit var pastPresenter: PastPresenter

    override fun initPresenter(): PastContract.Presenter = pastPresenter

    override fun injectDependencies() = activityComponent.inject(this)

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Subject and post from the launching intent; either may be null, and both are passed
     * unchanged to the presenter and the next screen.
     */
    private var km: String?=null
    private var zw: String?=null

    /**
     * Set only when initView gets a non-null item; otherwise the start intent carries null.
     */
    private var ksInfo: KsInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        km=intent.getStringExtra("km")
        zw=intent.getStringExtra("zw")
        initTopBar()
        initListener()
    }

    /**
     * Runs on every return to the screen, so the paper state and price are reloaded, for example
     * after coming back from PayActivity.
     */
    override fun onStart() {
        super.onStart()
        pastPresenter.isBoTest(km, zw)
        pastPresenter.getAnswerTestInfo(km, zw)
    }

    override fun showLoading() {//显示加载动画
        progressBar.start()
    }

    override fun hideLoading() {//隐藏加载动画
        progressBar.stop()
    }

    private fun initTopBar() {
        // Back closes the screen with the same slide-out animation the button uses.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("真题考试")
    }

    /**
     * Chooses the button state from the result code: one code lets the paper be taken, another
     * requires buying it, and any other code or null leaves only a close action. The ztExam
     * argument is not read; pricing uses pastPresenter.ztExam.
     */
    override fun setView(ztExam: ZtExam?, code: String?) {
        if (null!=code){
            if (code=="111111"){
                ztck.visibility=View.GONE
                ksdt.text ="开始答题"
            }else if (code=="000000"){
                // Matches the price to the checkbox as it already stands, because the checkbox
                // listener fires only on a change.
                if (ztck.isChecked) initData() else initOtherData()
            }else{
                ztck.visibility=View.GONE
                ksdt.text ="暂无试题"
            }
        }else{
            ztck.visibility=View.GONE
            ksdt.text ="暂无试题"
        }
    }

    /**
     * Points to deduct, sent to PayActivity as vipCode; 0 whenever no deduction applies.
     */
    private var ztcode = 0//真题
    /**
     * 勾选积分抵扣时计算价格与抵扣积分
     */
    private fun initData() {
        val count = pastPresenter.userInteractor.getString("count")
        // With no stored points, the checkbox is hidden and the full price is charged.
        if (count.isNullOrEmpty() || pastPresenter.userInteractor.getString("count") == "0") {
            ztck.visibility = View.GONE
            ksdt.text ="￥${pastPresenter.ztExam?.coursePrice} 购买试题"
            ztcode = 0
            pastPresenter.ztExam?.otherPrice = "${pastPresenter.ztExam?.coursePrice}"
        } else {
            ztck.visibility = View.VISIBLE
            // Both values must be integer text, because Integer.parseInt accepts nothing else.
            // When the points cover the price, the deduction is capped at price minus 1 so one
            // yuan is still charged: price 30 with 50 points deducts 29 and charges ￥1.
            if (Integer.parseInt("${pastPresenter.userInteractor.getString("count")}") >= Integer.parseInt(
                    "${pastPresenter.ztExam?.coursePrice}"
                )
            ) {
                ztck.text ="使用${Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-1}积分抵扣${Integer.parseInt(
                        "${pastPresenter.ztExam?.coursePrice}"
                    )-1}元"
                // With a price of 1 the deduction would be 0, so the checkbox is hidden.
                if (Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-1 == 0)
                    ztck.visibility = View.GONE
                pastPresenter.userInteractor.saveString("ztcode","${Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-1}")
                ksdt.text ="￥1 购买试题"
                ztcode =  Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-1
                pastPresenter.ztExam?.otherPrice ="1"
            } else {
                // Points below the price are all used: price 30 with 10 points deducts 10, charges
                // ￥20, sets ztcode to 10 and stores otherPrice "20".
                ztck.text ="使用${pastPresenter.userInteractor.getString("count")}积分抵扣${pastPresenter.userInteractor.getString("count")}元"
                ksdt.text ="￥${Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-Integer.parseInt("${pastPresenter.userInteractor.getString("count")}")} 购买试题"
                pastPresenter.userInteractor.saveString("ztcode","${pastPresenter.userInteractor.getString("count")}")
                ztcode =  Integer.parseInt("${pastPresenter.userInteractor.getString("count")}")
                pastPresenter.ztExam?.otherPrice ="${Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-Integer.parseInt("${pastPresenter.userInteractor.getString("count")}")}"
            }
        }
    }

    /**
     * 未勾选积分抵扣时恢复原价
     */
    private fun initOtherData() {
        // Shows the same checkbox offer as initData so it can still be ticked, but charges the
        // full price and resets ztcode and the stored "ztcode" to 0.
        val count = pastPresenter.userInteractor.getString("count")
        if (count.isNullOrEmpty() || pastPresenter.userInteractor.getString("count") == "0") {
            ztck.visibility = View.GONE
            ksdt.text ="￥${pastPresenter.ztExam?.coursePrice} 购买试题"
            pastPresenter.ztExam?.otherPrice = "${pastPresenter.ztExam?.coursePrice}"
            ztcode = 0
        } else {
            ztck.visibility = View.VISIBLE
            if (Integer.parseInt("${pastPresenter.userInteractor.getString("count")}") >= Integer.parseInt(
                    "${pastPresenter.ztExam?.coursePrice}"
                )
            ) {
                ztck.text ="使用${Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-1}积分抵扣${Integer.parseInt(
                    "${pastPresenter.ztExam?.coursePrice}"
                )-1}元"
                if (Integer.parseInt("${pastPresenter.ztExam?.coursePrice}")-1 == 0)
                    ztck.visibility = View.GONE
                pastPresenter.userInteractor.saveString("ztcode","0")
                ksdt.text ="￥${pastPresenter.ztExam?.coursePrice}  购买试题"
                ztcode = 0
                pastPresenter.ztExam?.otherPrice = "${pastPresenter.ztExam?.coursePrice}"
            } else {
                ztck.text ="使用${pastPresenter.userInteractor.getString("count")}积分抵扣${pastPresenter.userInteractor.getString("count")}元"
                ksdt.text ="￥${pastPresenter.ztExam?.coursePrice}  购买试题"
                pastPresenter.userInteractor.saveString("ztcode","0")
                ztcode = 0
                pastPresenter.ztExam?.otherPrice = "${pastPresenter.ztExam?.coursePrice}"
            }
        }

    }

    /**
     * Registers the checkbox listener on every call, replacing the previous one, and fills the
     * exam details only for a non-null item.
     */
    override fun initView(item: KsInfo?) {
        ztck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                initData()
            } else {
                initOtherData()
            }
        }
        if (!isNull(item)) {
            ksInfo = item
            total.text = "${item?.total}分"//总分
            answerCount.text = "${item?.answerCount}题"//题量
            pass.text = "${item?.pass}分"//通过标准（分数）
            time.text = "${item?.time}分钟"//考试时长
            ks_info.text = "${zw}-$km"//科目职务
            timeLimit.text = "自购买之日起" + item?.timeLimit + "天"//有效期
        }
    }

    /**
     * The label set by setView, initData or initOtherData decides the action, so changing any of
     * those label texts changes what a tap does.
     */
    private fun initListener() {
        ksdt.setOnClickListener {
            if (ksdt.text == "开始答题"
                ) {
                val intent = Intent()
                intent.setClass(this, PastInfoActivity::class.java)
                intent.putExtra("km", km)
                intent.putExtra("zw", zw)
                intent.putExtra("ksInfo", ksInfo)
                // Passes the paper's course id under "botest"; it is null when the presenter holds
                // no paper.
                intent.putExtra("botest", pastPresenter.ztExam?.excellent_course_id)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }else if (ksdt.text == "暂无试题"){
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            } else {
                // Any other label is a purchase price. The paper is sent with otherPrice holding
                // the charged amount, and this screen stays open for the return.
                val intent = Intent()
                intent.setClass(this, PayActivity::class.java)
                intent.putExtra("ztExam", pastPresenter.ztExam)
                intent.putExtra("vipCode", ztcode)
                intent.putExtra("type", 4)//4真题
                startActivity(intent)
            }
        }
    }
}
