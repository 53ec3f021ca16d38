/*
 * Shows one company's details. It reads a SadInfo extra, asks the presenter to fetch that member
 * by its release_id, and titles the top bar with the real name or, failing that, the company. The
 * presenter later calls initView with the fetched User or null. initView either shows the empty
 * state or fills the text fields, masking the phone unless the current user's VIP time is still in
 * the future.
 */
package com.melvora.mariner.activity.company

import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.glide.load
import com.melvora.mariner.presentation.utils.util.Constant
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_company.*

class CompanyActivity : BaseActivity<CompanyContract.View,CompanyContract.Presenter>(),CompanyContract.View{

    override fun initPresenter(): CompanyContract.Presenter = companyPresenter


    override fun injectDependencies() {
        activityComponent.inject(this)}

    @Inject
    protected lateinit var companyPresenter: CompanyPresenter

    private var sadInfo: SadInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company)
        // If the extra is missing, sadInfo stays null and the presenter receives a null id.
        sadInfo = intent.getParcelableExtra("sadInfo")
        // Only starts the request; the result arrives later through initView.
        companyPresenter.membergetInfoById(sadInfo?.release_id)
        initTopBar()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        var name = sadInfo!!.realName
        // Falls back to the company field when realName is null or empty.
        if (sadInfo!!.realName.isNullOrEmpty()) {
            name = sadInfo!!.company
        }
        topbar.setTitle(name)
    }

    override fun initView(company: User?) {
        // A null company, from a non-success code, empty data or unparsable JSON, shows the
        // empty-state view and leaves the fields untouched.
        if (company.isNull()) {
            nodata.visibility = View.VISIBLE
        }
        else {
            company_name.text = company?.realName
            company_lxr.text = "联系人：${company?.comContactName}"

            // The full phone number is only shown while the current user's VIP membership is valid
            val vipTime = companyPresenter.user.vipTime
            // vipTime, converted by Constant.strToHm, is compared with the current epoch
            // milliseconds; an empty or past time counts as expired.
            if (vipTime.isNullOrEmpty() || Constant.strToHm(vipTime) < Date().time) {
                company_phone.text = "联系方式：${desensitizedPhoneNumber(company?.comContactPhone)}"
            } else {
                company_phone.text = "联系电话：${company?.comContactPhone}"
            }

            introduction.text = "企业简介：${company?.introduction}"
            company_iv.load(company?.identityCardPhotoPositive)
        }
    }

    private fun desensitizedPhoneNumber(phoneNumber: String?): String? {
        // Null or empty input is returned unchanged.
        return if (phoneNumber.isNullOrEmpty()) {
            phoneNumber
        } else {
            // Keeps the first three and last four word characters and masks the rest, e.g.
            // 12345678901 becomes 123****8901; fewer than seven word characters leave the string
            // unchanged.
            val regex = Regex("(\\w{3})\\w*(\\w{4})")
            phoneNumber.replace(regex, "$1****$2")
        }
    }
}
