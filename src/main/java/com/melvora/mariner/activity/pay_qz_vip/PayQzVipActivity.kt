/*
 * Lets the user pick a site-wide VIP plan, optionally offset its price with stored points, and
 * hand the chosen plan to PayActivity. The presenter calls setAdapter with the plan list, which
 * selects the first plan and renders it. List clicks and checkbox toggles re-render the selected
 * plan. initData and initOtherData share the same checkbox label logic, but only initData lowers
 * the payable price and the points to spend. The vip field, vipcode and the stored "vipcode"
 * string carry the current selection into the pay button's intent.
 */
package com.melvora.mariner.activity.pay_qz_vip

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.VipQz
import com.melvora.mariner.presentation.adapter.VipQzAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pay_qz_vip.*

class PayQzVipActivity : BaseActivity<PayQzVipContract.View, PayQzVipContract.Presenter>(), PayQzVipContract.View {
    // Created on the first setAdapter call and reused afterwards; it tracks the highlighted row.
    private var mAdapter: VipQzAdapter? = null
    @Inject
    protected lateinit var payQzVipPresenter: PayQzVipPresenter
    override fun hideLoading() {
        // Delegates to the default in PayQzVipContract.View rather than to BaseActivity's version.
        super<PayQzVipContract.View>.hideLoading()
    }

    override fun showError(s: String?) {
        super<PayQzVipContract.View>.showError(s)
    }

    override fun showLoading() {
        super<PayQzVipContract.View>.showLoading()
    }
    // Returns the injected field, so injectDependencies must run before BaseActivity asks for the
    // presenter.
    override fun initPresenter(): PayQzVipContract.Presenter {
        return payQzVipPresenter
    }

    override fun injectDependencies() {
       activityComponent.inject(this)
    }
    private var vip: VipQz? = null
    // Points to deduct for the current plan, and 0 whenever no deduction applies; it is sent to
    // PayActivity as "vipCode".
    private var vipcode:Int =0

    // Read from the launching intent but not used anywhere else in this class.
    private var openVip: OpenVip? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_qz_vip)
        App.getInstance().addActivity(this)
        openVip = intent.getParcelableExtra<OpenVip>("openVip")

        initTopBar()
        initListener()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener { v ->
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("开通全站VIP")
        topbar.setBackgroundDividerEnabled(false)
    }

    private fun initListener() {
        // Row positions index straight into payQzVipPresenter.vipList, so the adapter must show
        // that same list in the same order.
        vip_list.setOnItemClickListener { adapterView, view, position, l ->
            if (mAdapter != null) {
                mAdapter!!.changeSelected(position)
            }

            var vipList: List<VipQz>? = payQzVipPresenter.vipList
            vip = vipList?.get(position)
            // The checkbox state decides whether the clicked plan is shown with or without the
            // points deduction.
            if (qzck.isChecked) {
                initData(vip)
            }else{
                initOtherData(vip)
            }
        }
        vip_btn.onClick {
            val intent = Intent()
            intent.setClass(this@PayQzVipActivity, PayActivity::class.java)
            // Overwrites the plan's price with the payable amount on screen, so PayActivity
            // receives the discounted figure when the deduction is on.
            vip?.price =vip_other_pice.text.toString()
            intent.putExtra("vip", vip);
            intent.putExtra("vipCode",vipcode)
            intent.putExtra("type",1)

            startActivity(intent)

        }
        // Toggling re-renders the current plan, which also rewrites vipcode and the stored
        // "vipcode".
        qzck.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {

                    initData(vip)
            }else{
                initOtherData(vip)
            }
        }

    }

    // Shows the price with the stored points ("count") deducted.
    private fun initData(vip: VipQz?) {
        vip_pice.text = "${vip?.money}元/${vip?.dredge}"
        vip_day.text= "${vip?.explain}天"
        // A missing or "0" points balance hides the checkbox and leaves the full price.
        if (payQzVipPresenter.userInteractor.getString("count").isNullOrEmpty()||payQzVipPresenter.userInteractor.getString("count")=="0") {
            qzck.visibility = View.GONE
            vip_other_pice.text = "${vip?.money}"
            payQzVipPresenter.userInteractor.saveString("vipcode", "0")
            vipcode = 0
        }else{
            qzck.visibility = View.VISIBLE
            // When the points cover the whole price, one unit is left to pay: money 30 with 50
            // points deducts 29 and shows "1".
            if (payQzVipPresenter.userInteractor.getString("count")!!.toInt() >= "${vip?.money}".toInt()) {

                qzck.text="使用${"${vip?.money}".toInt() - 1}积分抵扣${"${vip?.money}".toInt() - 1}元"
                // A price of 1 leaves nothing to deduct, so the checkbox is hidden.
                if ("${vip?.money}".toInt() - 1 == 0){
                    qzck.visibility = View.GONE
                }
                payQzVipPresenter.userInteractor.saveString("vipcode", "${"${vip?.money}".toInt() - 1}")
                vip_other_pice.text = "1"
                vipcode = "${vip?.money}".toInt() - 1
            } else {

                qzck.text="使用${payQzVipPresenter.userInteractor.getString("count")}积分抵扣${payQzVipPresenter.userInteractor.getString("count")}元"
                // Otherwise all the points are spent: money 30 with 10 points shows 20 and sets
                // vipcode to 10.
                vip_other_pice.text = "${"${vip?.money}".toInt() - "${payQzVipPresenter.userInteractor.getString("count")}".toInt()}"
                payQzVipPresenter.userInteractor.saveString("vipcode", "${payQzVipPresenter.userInteractor.getString("count")}")
                vipcode = "${payQzVipPresenter.userInteractor.getString("count")}".toInt()
            }
        }

    }

    // Shows the full price without any points deduction.
    private fun initOtherData(vip: VipQz?) {
        vip_pice.text = "${vip?.money}元/${vip?.dredge}"
        vip_day.text= "${vip?.explain}天"
        if (payQzVipPresenter.userInteractor.getString("count").isNullOrEmpty()||payQzVipPresenter.userInteractor.getString("count")=="0") {
            qzck.visibility = View.GONE
            vip_other_pice.text = "${vip?.money}"
            payQzVipPresenter.userInteractor.saveString("vipcode", "0")
            vipcode = 0
        }else{

            qzck.visibility = View.VISIBLE
            // Uses the same thresholds as initData, so the checkbox label matches, but the price
            // and vipcode stay undeducted in both branches.
            if (payQzVipPresenter.userInteractor.getString("count")!!.toInt() >= "${vip?.money}".toInt()) {
                qzck.text="使用${"${vip?.money}".toInt() - 1}积分抵扣${"${vip?.money}".toInt() - 1}元"
                if ("${vip?.money}".toInt() - 1 == 0){
                    qzck.visibility = View.GONE
                }
                vip_other_pice.text = "${vip?.money}"
                payQzVipPresenter.userInteractor.saveString("vipcode", "0")
                vipcode = 0
            } else {
                qzck.text="使用${payQzVipPresenter.userInteractor.getString("count")}积分抵扣${payQzVipPresenter.userInteractor.getString("count")}元"
                vip_other_pice.text = "${vip?.money}"
                payQzVipPresenter.userInteractor.saveString("vipcode", "0")
                vipcode = 0
            }
        }

    }

    // Expects a non-empty list, because the first plan becomes the selection and is rendered
    // before the adapter is set up.
    override fun setAdapter(vipList: List<VipQz>) {

        vip = vipList[0]
        if (qzck.isChecked) {
            initData(vipList[0])
        }else{
            initOtherData(vipList[0])
        }
        if (mAdapter == null) {
            mAdapter = VipQzAdapter(vipList, this)
            vip_list.adapter = mAdapter
        } else {
            // Later calls reuse the existing adapter and only ask it to redraw.
            mAdapter!!.notifyDataSetChanged()
        }
        // Highlights the first row to match the plan just rendered.
        mAdapter?.changeSelected(0)
    }
}
