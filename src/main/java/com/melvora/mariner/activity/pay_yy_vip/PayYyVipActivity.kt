/*
 * Shows the membership card plans for the type in the "openVip" extra, lets the user pick one and
 * optionally redeem stored points against its price, then passes the choice to PayActivity.
 * onStart asks the presenter for the plan list, and the presenter answers through setAdapter,
 * which makes the first plan current and fills the price views. Selecting a row or toggling the
 * yyck checkbox reruns initData (points applied) or initOtherData (full price) for the plan held
 * in vip. Both leave the payable amount in vip_other_pice and the points to deduct in vipcode and
 * the stored "vipcode" string, which the pay button reads.
 */
package com.melvora.mariner.activity.pay_yy_vip

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.VipYy
import com.melvora.mariner.presentation.adapter.VipYyAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.Constant
import kotlinx.android.synthetic.main.activity_pay_yy_vip.*
import java.util.Date
import javax.inject.Inject

class PayYyVipActivity : BaseActivity<PayYyVipContract.View, PayYyVipContract.Presenter>(), PayYyVipContract.View {
    /**
     * Built once on the first list result and reused afterwards; row clicks move its highlight,
     * and each new list resets it to row 0.
     */
    private var mAdapter: VipYyAdapter? = null
    /**
     * Read once from the launching intent; its type chooses which plans are requested and the
     * object is forwarded unchanged to PayActivity.
     */
    private var openVip: OpenVip? = null
    /**
     * Points to deduct for the current plan, set by initData or initOtherData (0 when no points
     * apply) and sent as the "vipCode" extra.
     */
    private var vipcode = 0
    /**
     * Filled by activityComponent.inject in injectDependencies; initPresenter hands this same
     * instance to the base class, and the activity also reads userInteractor, user and vipList
     * through it directly.
     */
    @Inject protected lateinit var payYyVipPresenter: PayYyVipPresenter

    override fun initPresenter(): PayYyVipContract.Presenter = payYyVipPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_yy_vip)
        App.instance.addActivity(this)
        // If the extra is missing, openVip is null and the "%s · " label shows "null".
        openVip = intent.getParcelableExtra<OpenVip>("openVip")
        vip_name.text = "%s · ".format(openVip?.type)
        initTopBar()
        initListener()
    }

    /**
     * Runs on every start, including a return from PayActivity, so the list is fetched again and
     * setAdapter moves the selection back to the first plan.
     */
    override fun onStart() {
        super.onStart()
        //请求权益列表
        payYyVipPresenter.memberVipList(openVip?.type)
    }
    private fun initTopBar(){
        //初始化Topbar
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // overridePendingTransition有两个参数，第一个是定义第二个activity进入时的动画
            // 第二个是定义第一个activity退出时的动画
            overridePendingTransition(R.anim.slide_still,R.anim.slide_out_right)
        }
        topbar.setTitle("开通权益卡")
        topbar.setBackgroundDividerEnabled(false)
    }

    private fun initListener() {
        // Initial label before any plan is known, showing the whole stored balance: count "50"
        // gives a 50-point, 50-yuan label; a missing, empty or "0" count hides the checkbox.
        if(!payYyVipPresenter.userInteractor.getString("count").isNullOrEmpty()){
            if(payYyVipPresenter.userInteractor.getString("count") != "0"){
                yyck.visibility = View.VISIBLE
                yyck.text = "使用${payYyVipPresenter.userInteractor.getString("count")}积分抵扣${payYyVipPresenter.userInteractor.getString("count")}元"
            }else{
                yyck.visibility = View.GONE
            }
        }else{
            yyck.visibility = View.GONE
        }
        // A row click moves the highlight, makes the tapped plan current and reprices it in the
        // mode set by the checkbox.
        vip_list.setOnItemClickListener { parent, view, position, id ->
            mAdapter?.changeSelected(position)
            // The plan is taken from the presenter's vipList by position, not from the adapter.
            vip = payYyVipPresenter.vipList?.get(position)
            if(yyck.isChecked){
                initData(vip)
            }else{
                initOtherData(vip)
            }
        }
        //设置支付功能
        vip_btn.onClick {
            //跳转
            val intent = Intent()
            //设置跳转对象
            intent.setClass(this, PayActivity::class.java)

            // Overwrites the plan's price with the displayed payable amount, so PayActivity gets
            // the reduced figure (for example "1" or "20") when points apply; if no list has
            // arrived yet vip is null, nothing is overwritten and a null "vip" extra is sent.
            vip?.price = vip_other_pice.text.toString()
            intent.putExtra("vip",vip)
            intent.putExtra("vipCode",vipcode)
            intent.putExtra("openVip",openVip)
            intent.putExtra("type",2)
            startActivity(intent)
        }
        // Toggling the checkbox reprices the current plan; unchecking clears the deduction back to
        // 0.
        yyck.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                initData(vip)
            }else{
                initOtherData(vip)
            }
        }
    }
    /**
     * Current plan, shared by the row click, the checkbox and the pay button; setAdapter first
     * sets it to the list's first entry.
     */
    private var vip:VipYy? = null
    /**
     * Base price is money when user.vipTime is null or empty or has passed, and discount while it
     * has not. Points cover at most the base price minus 1, otherwise the whole balance; count and
     * the base price must parse as integers.
     */
    private fun initData(vip:VipYy?){
        //判断用户是否为VIP 用于初始化价格
        if(payYyVipPresenter.user.vipTime.isNullOrEmpty()){
            vip_pice.text = "${vip?.money}元/${vip?.dredge}"
            if(!payYyVipPresenter.userInteractor.getString("count").isNullOrEmpty()){
                if(payYyVipPresenter.userInteractor.getString("count") != "0"){
                    yyck.visibility = View.VISIBLE
                    // Example with money 30: count "50" takes this branch, labels a 29-point
                    // deduction, shows 1 to pay and stores 29; count "10" takes the else branch,
                    // deducts 10 and shows 20.
                    if(payYyVipPresenter.userInteractor.getString("count")!!.toInt() >= vip?.money!!.toInt()){
                        yyck.text = "使用${vip?.money!!.toInt() - 1}积分抵扣${vip?.money!!.toInt() - 1}元"
                        // With a price of 1 there is nothing to deduct, so the checkbox is hidden
                        // while its checked state stays as it was.
                        if(vip?.money!!.toInt() - 1 == 0){
                            yyck.visibility = View.GONE
                        }
                        vip_other_pice.text = "1"
                        // The deduction is kept in two places, the "vipcode" key in userInteractor
                        // and the vipcode field sent to PayActivity, and both are set in every
                        // branch.
                        payYyVipPresenter.userInteractor.saveString("vipcode",(vip?.money!!.toInt() - 1).toString())
                        vipcode = vip?.money!!.toInt() - 1
                    }else{
                        yyck.text = "使用${payYyVipPresenter.userInteractor.getString("count")}积分抵扣${payYyVipPresenter.userInteractor.getString("count")}元"
                        vip_other_pice.text = (vip?.money!!.toInt() - payYyVipPresenter.userInteractor.getString("count")!!.toInt()).toString()
                        payYyVipPresenter.userInteractor.saveString("vipcode",payYyVipPresenter.userInteractor.getString("count")!!)
                        vipcode = payYyVipPresenter.userInteractor.getString("count")!!.toInt()
                    }
                }else{
                    // A balance of "0" leaves nothing to redeem, so the full price is payable and
                    // the deduction is cleared.
                    yyck.visibility = View.GONE
                    vip_other_pice.text = vip?.money.toString()
                    payYyVipPresenter.userInteractor.saveString("vipcode","0")
                    vipcode = 0
                }
            }else{
                yyck.visibility = View.GONE
                vip_other_pice.text = vip?.money.toString()
                payYyVipPresenter.userInteractor.saveString("vipcode","0")
                vipcode = 0
            }

        }else{
            // strToHm turns vipTime into a value compared with the current time in milliseconds; a
            // membership ending now or later switches the base price to discount.
            if (Constant.strToHm(payYyVipPresenter.user.vipTime!!) >= Date().time){
                vip_pice.text = "${vip?.discount}元/${vip?.dredge}"
                if(!payYyVipPresenter.userInteractor.getString("count").isNullOrEmpty()){
                    if(payYyVipPresenter.userInteractor.getString("count") != "0"){
                        yyck.visibility = View.VISIBLE
                        // Same capping as the non-member case, with discount as the base: discount
                        // 20 and count "25" gives a 19-point deduction and 1 to pay.
                        if(payYyVipPresenter.userInteractor.getString("count")!!.toInt() >= vip?.discount!!.toInt()){
                            yyck.text = "使用${vip?.discount!!.toInt() - 1}积分抵扣${vip?.discount!!.toInt() - 1}元"
                            if(vip?.discount!!.toInt() - 1 == 0){
                                yyck.visibility = View.GONE
                            }
                            vip_other_pice.text = "1"
                            payYyVipPresenter.userInteractor.saveString("vipcode",(vip?.discount!!.toInt() - 1).toString())
                            vipcode = vip?.discount!!.toInt() - 1
                        }else{
                            yyck.text = "使用${payYyVipPresenter.userInteractor.getString("count")}积分抵扣${payYyVipPresenter.userInteractor.getString("count")}元"
                            vip_other_pice.text = (vip?.discount!!.toInt() - payYyVipPresenter.userInteractor.getString("count")!!.toInt()).toString()
                            payYyVipPresenter.userInteractor.saveString("vipcode",payYyVipPresenter.userInteractor.getString("count")!!)
                            vipcode = payYyVipPresenter.userInteractor.getString("count")!!.toInt()
                        }
                    }else{
                        yyck.visibility = View.GONE
                        vip_other_pice.text = vip?.discount.toString()
                        payYyVipPresenter.userInteractor.saveString("vipcode","0")
                        vipcode = 0
                    }
                }else{
                    yyck.visibility = View.GONE
                    vip_other_pice.text = vip?.discount.toString()
                    payYyVipPresenter.userInteractor.saveString("vipcode","0")
                    vipcode = 0
                }
            }else{
                // An expired membership falls back to the non-member price.
                vip_pice.text = "${vip?.money}元/${vip?.dredge}"
                if(!payYyVipPresenter.userInteractor.getString("count").isNullOrEmpty()){
                    if(payYyVipPresenter.userInteractor.getString("count") != "0"){
                        yyck.visibility = View.VISIBLE
                        if(payYyVipPresenter.userInteractor.getString("count")!!.toInt() >= vip?.money!!.toInt()){
                            yyck.text = "使用${vip?.money!!.toInt() - 1}积分抵扣${vip?.money!!.toInt() - 1}元"
                            if(vip?.money!!.toInt() - 1 == 0){
                                yyck.visibility = View.GONE
                            }
                            vip_other_pice.text = "1"
                            payYyVipPresenter.userInteractor.saveString("vipcode",(vip?.money!!.toInt() - 1).toString())
                            vipcode = vip?.money!!.toInt() - 1
                        }else{
                            yyck.text = "使用${payYyVipPresenter.userInteractor.getString("count")}积分抵扣${payYyVipPresenter.userInteractor.getString("count")}元"
                            vip_other_pice.text = (vip?.money!!.toInt() - payYyVipPresenter.userInteractor.getString("count")!!.toInt()).toString()
                            payYyVipPresenter.userInteractor.saveString("vipcode",payYyVipPresenter.userInteractor.getString("count")!!)
                            vipcode = payYyVipPresenter.userInteractor.getString("count")!!.toInt()
                        }
                    }else{
                        yyck.visibility = View.GONE
                        vip_other_pice.text = vip?.money.toString()
                        payYyVipPresenter.userInteractor.saveString("vipcode","0")
                        vipcode = 0
                    }
                }else{
                    yyck.visibility = View.GONE
                    vip_other_pice.text = vip?.money.toString()
                    payYyVipPresenter.userInteractor.saveString("vipcode","0")
                    vipcode = 0
                }
            }
        }
        // These labels are filled whichever branch ran; the original price prints "null" when
        // money is missing.
        vip_day.text = "${vip?.explain}天"
        is_vip_pice.text = "${vip?.discount}元"//VIP价
        no_vip_pice.text = "${vip?.money?:"null"}元"//原价
    }

    /**
     * Same branches and labels as initData, including the points label, but every branch shows the
     * full base price and sets the deduction to 0, so unchecking the box undoes any redemption.
     */
    private fun initOtherData(vip:VipYy?){
        //判断用户是否为VIP 用于初始化价格
        if(payYyVipPresenter.user.vipTime.isNullOrEmpty()){
            vip_pice.text = "${vip?.money}元/${vip?.dredge}"
            if(!payYyVipPresenter.userInteractor.getString("count").isNullOrEmpty()){
                if(payYyVipPresenter.userInteractor.getString("count") != "0"){
                    yyck.visibility = View.VISIBLE
                    // The label is still worked out here so it reads correctly when the user
                    // checks the box, even though no points are applied yet.
                    if(payYyVipPresenter.userInteractor.getString("count")!!.toInt() >= vip?.money!!.toInt()){
                        yyck.text = "使用${vip?.money!!.toInt() - 1}积分抵扣${vip?.money!!.toInt() - 1}元"
                        if(vip?.money!!.toInt() - 1 == 0){
                            yyck.visibility = View.GONE
                        }
                        vip_other_pice.text = vip?.money.toString()
                        payYyVipPresenter.userInteractor.saveString("vipcode","0")
                        vipcode = 0
                    }else{
                        yyck.text = "使用${payYyVipPresenter.userInteractor.getString("count")}积分抵扣${payYyVipPresenter.userInteractor.getString("count")}元"
                        vip_other_pice.text = vip?.money.toString()
                        payYyVipPresenter.userInteractor.saveString("vipcode","0")
                        vipcode = 0
                    }
                }else{
                    yyck.visibility = View.GONE
                    vip_other_pice.text = vip?.money.toString()
                    payYyVipPresenter.userInteractor.saveString("vipcode","0")
                    vipcode = 0
                }
            }else{
                yyck.visibility = View.GONE
                vip_other_pice.text = vip?.money.toString()
                payYyVipPresenter.userInteractor.saveString("vipcode","0")
                vipcode = 0
            }

        }else{
            // Member case: discount is payable in full, with no points taken.
            if (Constant.strToHm(payYyVipPresenter.user.vipTime!!) >= Date().time){
                vip_pice.text = "${vip?.discount}元/${vip?.dredge}"
                if(!payYyVipPresenter.userInteractor.getString("count").isNullOrEmpty()){
                    if(payYyVipPresenter.userInteractor.getString("count") != "0"){
                        yyck.visibility = View.VISIBLE
                        if(payYyVipPresenter.userInteractor.getString("count")!!.toInt() >= vip?.discount!!.toInt()){
                            yyck.text = "使用${vip?.discount!!.toInt() - 1}积分抵扣${vip?.discount!!.toInt() - 1}元"
                            if(vip?.discount!!.toInt() - 1 == 0){
                                yyck.visibility = View.GONE
                            }
                            vip_other_pice.text = vip?.discount.toString()
                            payYyVipPresenter.userInteractor.saveString("vipcode","0")
                            vipcode = 0
                        }else{
                            yyck.text = "使用${payYyVipPresenter.userInteractor.getString("count")}积分抵扣${payYyVipPresenter.userInteractor.getString("count")}元"
                            vip_other_pice.text = vip?.discount.toString()
                            payYyVipPresenter.userInteractor.saveString("vipcode","0")
                            vipcode = 0
                        }
                    }else{
                        yyck.visibility = View.GONE
                        vip_other_pice.text = vip?.discount.toString()
                        payYyVipPresenter.userInteractor.saveString("vipcode","0")
                        vipcode = 0
                    }
                }else{
                    yyck.visibility = View.GONE
                    vip_other_pice.text = vip?.discount.toString()
                    payYyVipPresenter.userInteractor.saveString("vipcode","0")
                    vipcode = 0
                }
            }else{
                // Expired membership: money is payable in full.
                vip_pice.text = "${vip?.money}元/${vip?.dredge}"
                if(!payYyVipPresenter.userInteractor.getString("count").isNullOrEmpty()){
                    if(payYyVipPresenter.userInteractor.getString("count") != "0"){
                        yyck.visibility = View.VISIBLE
                        if(payYyVipPresenter.userInteractor.getString("count")!!.toInt() >= vip?.money!!.toInt()){
                            yyck.text = "使用${vip?.money!!.toInt() - 1}积分抵扣${vip?.money!!.toInt() - 1}元"
                            if(vip?.money!!.toInt() - 1 == 0){
                                yyck.visibility = View.GONE
                            }
                            vip_other_pice.text = vip?.money.toString()
                            payYyVipPresenter.userInteractor.saveString("vipcode","0")
                            vipcode = 0
                        }else{
                            yyck.text = "使用${payYyVipPresenter.userInteractor.getString("count")}积分抵扣${payYyVipPresenter.userInteractor.getString("count")}元"
                            vip_other_pice.text = vip?.money.toString()
                            payYyVipPresenter.userInteractor.saveString("vipcode","0")
                            vipcode = 0
                        }
                    }else{
                        yyck.visibility = View.GONE
                        vip_other_pice.text = vip?.money.toString()
                        payYyVipPresenter.userInteractor.saveString("vipcode","0")
                        vipcode = 0
                    }
                }else{
                    yyck.visibility = View.GONE
                    vip_other_pice.text = vip?.money.toString()
                    payYyVipPresenter.userInteractor.saveString("vipcode","0")
                    vipcode = 0
                }
            }
        }
        vip_day.text = "${vip?.explain}天"
        is_vip_pice.text = "${vip?.discount}元"//VIP价
        no_vip_pice.text = "${vip?.money?:"null"}元"//原价
    }

    /*** list集合加载到Adapter中 */
    override fun setAdapter(vipList: List<VipYy>) {
        // Expects at least one plan, since vipList[0] throws on an empty list; the first plan is
        // priced before the adapter is attached.
        vip = vipList[0]
        if(yyck.isChecked){
            initData(vipList[0])
        }else{
            initOtherData(vip)
        }
        // The adapter keeps the list it was built with; later calls only notify it, so they redraw
        // that first list.
        if (mAdapter == null) {
            mAdapter = VipYyAdapter(vipList, this)
            vip_list.adapter = mAdapter
        } else {
            mAdapter!!.notifyDataSetChanged()
        }
        // Highlights row 0 to match the plan just made current.
        mAdapter?.changeSelected(0)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showError(message: String?) {
        // Presenter errors are shown through the base class dialog.
        showErrorDialog(message)
    }

    /**
     * Shown when there are no plans: hides yyvip and the button row, shows noVip and replaces the
     * day and price labels with dashes.
     */
    override fun setEmptyView() {
        yyvip.visibility = View.GONE
        btnrl.visibility = View.GONE
        noVip.visibility = View.VISIBLE
        vip_day.text = "--天"
        is_vip_pice.text = "--元"
        no_vip_pice.text = "--元"
    }
}
