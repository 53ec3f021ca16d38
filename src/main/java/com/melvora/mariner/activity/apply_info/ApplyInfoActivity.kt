/*
 * Shows one job posting received as a Parcelable "sadInfo" intent extra, and lets the user call
 * the contact, send a resume, collect the posting or open its company page. onCreate must read
 * sadInfo before initTopBar and initView, because both read it and the top bar dereferences it
 * with !!. The presenter is asked for the posting's collected state in onCreate and reports back
 * through collect(), which sets the checkbox. initView fills each text view from sadInfo, using
 * "未填写" when a field is null or empty. It masks the contact phone and blocks dialing unless the
 * presenter's user has a vipTime later than now.
 */
package com.melvora.mariner.activity.apply_info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.activity.company.CompanyActivity
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.melvora.mariner.presentation.widget.MaterialDialog
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBar

import java.util.Date

import javax.inject.Inject

class ApplyInfoActivity : BaseActivity<ApplyInfoContract.View, ApplyInfoContract.Presenter>(),
    ApplyInfoContract.View {

    @Inject
    protected lateinit var applyInfoPresenter: ApplyInfoPresenter

    /**
     * Returns the injected presenter; because the field is lateinit, reading it before
     * activityComponent.inject has run throws UninitializedPropertyAccessException.
     */
    override fun initPresenter() = applyInfoPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Null until onCreate reads the extra; a missing extra makes the !! in initTopBar throw.
     */
    var sadInfo: SadInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_info)
        sadInfo = intent.getParcelableExtra<SadInfo>("sadInfo")
        // The id may be null when the extra is absent; the answer comes back later through
        // collect().
        applyInfoPresenter.isResumeCollection(sadInfo?.id)
        applyInfoPresenter.findcesumebyid()

        initTopBar()
        initView()
    }


    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    private fun initTopBar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        // The title uses realName and falls back to company when realName is null or empty, the
        // same rule the company field below uses.
        var name = sadInfo!!.realName
        if (sadInfo!!.realName.isNullOrEmpty()) {
            name = sadInfo!!.company
        }
        findViewById<QMUITopBar>(R.id.topbar).setTitle(name)
    }

    private fun initView() {

        // 头像
        if (!sadInfo?.avatar.isNullOrEmpty()) {
            val myIv = findViewById<QMUIRadiusImageView>(R.id.my_iv)
            myIv.clear()
            Glide.with(this).load(sadInfo?.avatar).into(myIv)
        }

        //职务
        val positionTex = findViewById<TextView>(R.id.zw)
        positionTex.text =
            if (sadInfo?.position.isNullOrEmpty()) "未填写" else sadInfo?.position
        //薪资
        val salaryTex = findViewById<TextView>(R.id.xz)
        salaryTex.text = if (sadInfo?.salary.isNullOrEmpty()) "未填写" else sadInfo?.salary
        //经验
        val experienceTex = findViewById<TextView>(R.id.experience)
        experienceTex.text =
            if (sadInfo?.experience.isNullOrEmpty()) "未填写" else sadInfo?.experience
        //区域
        val areaTex = findViewById<TextView>(R.id.area)
        areaTex.text = if (sadInfo?.area.isNullOrEmpty()) "未填写" else sadInfo?.area
        //种类
        val kindTex = findViewById<TextView>(R.id.kind)
        kindTex.text = if (sadInfo?.kind.isNullOrEmpty()) "未填写" else sadInfo?.kind

        //吨位
        val tonnageTex = findViewById<TextView>(R.id.tonnage)
        tonnageTex.text =
            if (sadInfo?.tonnage.isNullOrEmpty()) "未填写" else sadInfo?.tonnage

        //船舶年龄
        val shipAgeTex = findViewById<TextView>(R.id.shipAge)
        // Ship age gets a 年 suffix, so "5" shows as "船舶年龄：5年".
        shipAgeTex.text =
            if (sadInfo?.shipAge.isNullOrEmpty()) "船舶年龄：未填写" else "船舶年龄：${sadInfo?.shipAge}年"
        //上船地点
        val boardingLocationTex = findViewById<TextView>(R.id.boardingLocation)
        boardingLocationTex.text =
            if (sadInfo?.boardingLocation.isNullOrEmpty()) "上船地点：未填写" else "上船地点：${sadInfo?.boardingLocation}"
        //上船时间
        val boardingTimeTex = findViewById<TextView>(R.id.boardingTime)
        boardingTimeTex.text = "上船时间：${sadInfo?.boardingTime}"
        boardingTimeTex.text =
            if (sadInfo?.boardingTime.isNullOrEmpty()) "上船时间：未填写" else "上船时间：${sadInfo?.boardingTime}"
        //合同期限
        val contractTex = findViewById<TextView>(R.id.contract)
        contractTex.text =
            if (sadInfo?.contract.isNullOrEmpty()) "合同期限：未填写" else "合同期限：${sadInfo?.contract}"
        //招聘人数
        val recruitingNumbersTex = findViewById<TextView>(R.id.recruitingNumbers)
        recruitingNumbersTex.text =
            if (sadInfo?.recruitingNumbers.isNullOrEmpty()) "招聘人数：未填写" else "招聘人数：${sadInfo?.recruitingNumbers}人"
        //证书等级
        val credentialTex = findViewById<TextView>(R.id.credential)
        credentialTex.text =
            if (sadInfo?.credential.isNullOrEmpty()) "证书等级：未填写" else "证书等级：${sadInfo?.credential}"
        //学历要求
        val backgroundTex = findViewById<TextView>(R.id.background)
        backgroundTex.text =
            if (sadInfo?.background.isNullOrEmpty()) "学历要求：未填写" else "学历要求：${sadInfo?.background}"
        //职位描述
        val descriptionTex = findViewById<TextView>(R.id.description)
        descriptionTex.text =
            if (sadInfo?.description.isNullOrEmpty()) "职位描述：未填写" else "职位描述：${sadInfo?.description}"

        //发布时间
        val releaseTimeTex = findViewById<TextView>(R.id.releaseTime)
        releaseTimeTex.text =
            if (sadInfo?.createTime.isNullOrEmpty()) "发布时间：未填写" else "发布时间：${sadInfo?.createTime}"

        //其他备注
        val othersTex = findViewById<TextView>(R.id.others)
        othersTex.text =
            if (sadInfo?.others.isNullOrEmpty() || sadInfo?.others.equals("请填写备注...")) "其他备注：未填写" else "其他备注：${sadInfo?.others}"

        //联系人
        val contactName = findViewById<TextView>(R.id.contactName)
        contactName.text =
            if (sadInfo?.contactName.isNullOrEmpty()) "联系人：未填写" else "联系人：${sadInfo?.contactName}"
        //联系电话
        val telephoneTex = findViewById<TextView>(R.id.telephone)
        // The number shown is telephone when present, else comContactPhone. If both are null or
        // empty, the view shows "未填写". The number is masked for non-members.
        if (sadInfo?.comContactPhone.isNullOrEmpty() && sadInfo?.telephone.isNullOrEmpty()) {
            telephoneTex.text = "联系电话：未填写"
        } else if (sadInfo?.telephone.isNullOrEmpty()) {
            // A user is treated as a non-member when vipTime is null or empty, or when strToHm of
            // it gives a time earlier than the current epoch milliseconds. The same test guards
            // the dial button.
            if (applyInfoPresenter.user.vipTime.isNullOrEmpty() || Constant.strToHm(applyInfoPresenter.user.vipTime!!) < Date().time) {
                telephoneTex.text =
                    "联系电话：${desensitizedPhoneNumber(sadInfo?.comContactPhone)}"
            } else {
                telephoneTex.text = "联系电话：${sadInfo?.comContactPhone}"
            }
        } else {
            if (applyInfoPresenter.user.vipTime.isNullOrEmpty() || Constant.strToHm(applyInfoPresenter.user.vipTime!!) < Date().time) {
                telephoneTex.text = "联系电话：${desensitizedPhoneNumber(sadInfo?.telephone)}"
            } else {
                telephoneTex.text = "联系电话：${sadInfo?.telephone}"
            }

        }
        //公司名称
        val companyTex = findViewById<TextView>(R.id.company)
        // A realName wins over company. With both empty the view shows "未填写", with no label
        // prefix.
        companyTex.text =
            if (sadInfo?.realName.isNullOrEmpty()) {
                if (sadInfo?.company.isNullOrEmpty()) "未填写" else "${sadInfo?.company}"
            } else {
                sadInfo?.realName
            }
        //是否全职
        val isfullTimeText = findViewById<TextView>(R.id.isfullTime)
        isfullTimeText.text = sadInfo?.isfullTime
        isfullTimeText.text = if (sadInfo?.isfullTime.isNullOrEmpty()) "未填写" else sadInfo?.isfullTime
        //职位要求
        val askTex = findViewById<TextView>(R.id.ask)
        askTex.text =
            if (sadInfo?.ask.isNullOrEmpty()) "职位要求：未填写" else "职位要求：${sadInfo?.ask}"
        //福利
        val welfareTex = findViewById<TextView>(R.id.welfare)
        welfareTex.text =
            if (sadInfo?.welfare.isNullOrEmpty()) "福利待遇：未填写" else "福利待遇：${sadInfo?.welfare}"
        //详细地址
        val addressTex = findViewById<TextView>(R.id.address)
        // Address and addressInfo are joined with no separator, so "A" plus "B" shows as
        // "公司地址：AB". When only one of them is present, that one is shown alone.
        addressTex.text =
            if (sadInfo?.address.isNullOrEmpty()) {
                if (sadInfo?.addressInfo.isNullOrEmpty()) "公司地址：未填写" else "公司地址：${sadInfo?.addressInfo}"
            } else
                if (sadInfo?.addressInfo.isNullOrEmpty()) "公司地址：${sadInfo?.address}" else "公司地址：${sadInfo?.address}${sadInfo?.addressInfo}"


        // 电话
        onClick(findViewById<Button>(R.id.phone_btn)) {
            // 发起电话
            if (sadInfo?.telephone.isNullOrEmpty()) {
                // The dial choice follows the display rule: comContactPhone is used only when
                // telephone is empty. Non-members get the membership dialog instead. ACTION_DIAL
                // opens the dialer with the number filled in and does not place the call itself.
                if (applyInfoPresenter.user.vipTime.isNullOrEmpty() || Constant.strToHm(applyInfoPresenter.user.vipTime!!) < Date().time) {
                    showDialogs()
                } else {
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${sadInfo?.comContactPhone}"))
                    startActivity(intent)
                }
            } else {
                // 判断是否是会员
                if (applyInfoPresenter.user.vipTime.isNullOrEmpty() || Constant.strToHm(applyInfoPresenter.user.vipTime!!) < Date().time) {
                    showDialogs()
                } else {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${sadInfo?.telephone}"))
                    startActivity(intent)
                }
            }

        }

        //点击发送简历
        onClick(findViewById<Button>(R.id.qz_card_btn)) {
            // While the presenter's status is true, the resume is not sent and the user is asked
            // to complete it. Otherwise release_id and id, either possibly null, go to the
            // presenter.
            if (applyInfoPresenter.status) {
                showMsg("请先完善您的简历！")
            } else {
                applyInfoPresenter.mysaveresumeSubmission(sadInfo?.release_id, sadInfo?.id)
            }
        }

        //点击收藏/取消收藏
        onClick(findViewById<CheckBox>(R.id.collect)) {
            // The box's checked state as read at click time decides whether the presenter is told
            // to collect (true) or uncollect (false) this posting's id.
            if (findViewById<CheckBox>(R.id.collect).isChecked) {
                applyInfoPresenter.savecollectOrmydelcollect(sadInfo?.id, true)
            } else {
                applyInfoPresenter.savecollectOrmydelcollect(sadInfo?.id, false)
            }
        }
        // 用户类型为 2 时隐藏底部按钮
        if (applyInfoPresenter.user.type == "2") {
            val rl_bottom = findViewById<LinearLayout>(R.id.bottomBtn)
            rl_bottom.visibility = View.GONE
        }

        //进入公司资料
        onClick(findViewById<RelativeLayout>(R.id.companyInfo)) {
            // The whole posting is forwarded under the same "sadInfo" key it arrived with.
            val intent = Intent()
            intent.setClass(this, CompanyActivity::class.java)
            intent.putExtra("sadInfo", sadInfo)
            startActivity(intent)
        }
    }

    /**
     * The presenter reports the collected state as the string "true" or "false". Any other value,
     * null included, leaves the checkbox as it is.
     */
    override fun collect(checked: String?) {
        if (checked == "true") {
            val checkbox = findViewById<CheckBox>(R.id.collect)
            checkbox.isChecked = true

        } else if (checked == "false") {
            val checkbox = findViewById<CheckBox>(R.id.collect)
            checkbox.isChecked = false
        }

    }

    private fun showDialogs() {
        // The variable is declared before it is assigned so the cancel lambda can refer to the
        // dialog it belongs to. That lambda only runs after the assignment, so the !! there finds
        // a value.
        var dialog: MaterialDialog? = null
        dialog = MaterialDialog(this).apply {
            message("您还不是会员，暂不能使用此功能，您要开通会员吗？")
                .title("提示")
                .addCancelButton("取消") {
                    dialog!!.hide()
                }
                .addPositiveButton("确定") {
                    // Confirming opens PayQzVipActivity to buy a membership. This listener does
                    // not hide the dialog itself.
                    val intent = Intent()
                    intent.setClass(this@ApplyInfoActivity, PayQzVipActivity::class.java)
                    startActivity(intent)
                }.show()
        }
    }

    //脱敏
    private fun desensitizedPhoneNumber(phoneNumber: String?) = phoneNumber?.let {
        // The regex keeps the first three and last four word characters and replaces the middle
        // with four asterisks, so "12345678901" becomes "123****8901". Inputs with fewer than
        // seven word characters do not match and come back unchanged. A null input returns null,
        // which the caller's string template prints as "null".
        if (it.isEmpty()) it else it.replace(Regex("(\\w{3})\\w*(\\w{4})"), "$1****$2")
    }

    /**
     * Shows the message as a toast; it is also used locally for the incomplete-resume prompt.
     */
    override fun showMsg(msg: String) {
        ToastUtil.show(this@ApplyInfoActivity, msg)
    }
}
