/*
 * Shows the exam settings for one subject and post and lets the user start that exam. On creation
 * it reads the "zw" and "km" extras and asks SimulatePresenter to load the matching KsInfo, with
 * the progress bar running in the meantime. The presenter later calls setView, which fills the
 * labels and keeps the KsInfo in ksInfo. Both start buttons open ZtksInfoActivity with km, zw and
 * ksInfo, but only when ksInfo has been loaded. The vip button first checks the presenter's user
 * record for an unexpired VIP time.
 */
package com.melvora.mariner.activity.simulate

import android.content.Intent
import android.os.Bundle
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.activity.ztks_info.ZtksInfoActivity
import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.util.Constant
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_simulate.*
import java.util.Date
import javax.inject.Inject

class SimulateActivity : BaseActivity<SimulateContract.View, SimulateContract.Presenter>(), SimulateContract.View {

    override fun showError(message: String?) {
        super.showError(message)
    }

    /**
     * Filled by activityComponent.inject in injectDependencies. The same instance is returned from
     * initPresenter and is called directly here for the request and for the VIP check.
     */
    @Inject
    protected lateinit var simulatePresenter: SimulatePresenter

    /**
     * One dialog style shared by both message dialogs.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    /**
     * Both come from intent extras and may be null. They are sent as the request's query
     * parameters, forwarded to ZtksInfoActivity and shown joined in ks_info.
     */
    private var zw: String? = null
    private var km: String? = null
    /**
     * Stays null until setView receives an item that isNull rejects. Both start buttons branch on
     * it.
     */
    private var ksInfo: KsInfo? = null

    override fun initPresenter(): SimulateContract.Presenter = simulatePresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras are read before the request is made because they are its parameters.
        zw = intent.getStringExtra("zw")
        km = intent.getStringExtra("km")

        // The layout must be inflated before the synthetic views are touched. getAnswerTestInfo
        // calls showLoading, which uses progressBar, so the request has to come after this line.
        setContentView(R.layout.activity_simulate)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))

        simulatePresenter.getAnswerTestInfo(km,zw)

        initTopBar()
        initListener()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("模拟考试")
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun setView(item: KsInfo?) {
        // A null item leaves the labels and ksInfo unchanged, so the start buttons keep showing
        // the missing-info dialog.
        if (!isNull(item)) {
            this.ksInfo = item
            // Each number gets a unit suffix, so a total of 100 shows as "100分". Null fields
            // render as "null".
            total.text = "${item?.total}分"
            answerCount.text = "${item?.answerCount}题"
            pass.text = "${item?.pass}分"
            fz.text = "${item?.scoreOne}分"
            time.text = "${item?.time}分钟"
            // With zw "A" and km "B" this shows "A-B". A missing extra appears as "null".
            ks_info.text = "$zw-$km"
        }
    }

    private fun initListener() {

        // This path skips the VIP check and only needs loaded exam info.
        ksdt.setOnClickListener {
            if (!isNull(ksInfo)) {
                var intent = Intent()
                intent.setClass(this@SimulateActivity, ZtksInfoActivity::class.java)
                intent.putExtra("km",km)
                intent.putExtra("zw",zw)
                intent.putExtra("ksInfo",ksInfo)
                startActivity(intent)
                // Finishing after starting the exam removes this screen from the back stack.
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            } else {
                showMessageDialog()
            }

        }

        // Only members whose VIP period has not expired may start the exam from here
        vip.onClick {
            // The checks run in order. A missing or empty VIP time prompts purchase, then an
            // expired one does, and only then is ksInfo checked.
            if (simulatePresenter.user.vipTime.isNullOrEmpty()) {
                showMessagePositiveDialog()
            } else if (Constant.strToHm(simulatePresenter.user.vipTime!!) < Date().time) {
                showMessagePositiveDialog()
            } else {
                if (!isNull(ksInfo)) {
                    var intent = Intent()
                    intent.setClass(this@SimulateActivity, ZtksInfoActivity::class.java)
                    intent.putExtra("km",km)
                    intent.putExtra("zw",zw)
                    intent.putExtra("ksInfo",ksInfo)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
                } else {
                    showMessageDialog()
                }
            }

        }

    }

    /**
     * Offers to buy membership. Cancel only dismisses the dialog, while confirm dismisses it and
     * opens the purchase screen.
     */
    private fun showMessagePositiveDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您没有开通会员，暂不能使用该功能！您要开通会员吗？")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("确定") { dialog, index ->
                    dialog.dismiss()
                    // Unlike the exam navigation, this screen is not finished, so returning from
                    // the purchase screen lands here again.
                    var intent = Intent()
                    intent.setClass(this@SimulateActivity, PayQzVipActivity::class.java)
                    startActivity(intent)
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Shown when no KsInfo was loaded. Both actions only dismiss the dialog.
     */
    private fun showMessageDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("该职位下的该科目没有设置考试信息，请联系管理员！")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("确定") { dialog, index ->
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }
}
