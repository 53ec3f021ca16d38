/*
 * Shows one applicant's resume, read from the "apply" Parcelable extra, and limits contact details
 * and the seniority list by the viewer's membership. onCreate asks the presenter for the seniority
 * list and the favourite state of the applicant's member_id, then sets up the top bar, the
 * ImageWatcher viewer and every field. The presenter answers later through setAdapter, collect and
 * showView. Membership is valid when user.vipTime parses through Constant.strToHm to a millisecond
 * time at or after Date().time, and user.type also decides what is shown.
 */
package com.melvora.mariner.activity.resume_info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import ch.ielse.view.imagewatcher.ImageWatcher

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.data.others.GlideSimpleTarget
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.presentation.adapter.SeniorityAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.Utils
import com.melvora.mariner.presentation.widget.MaterialDialog
import com.qmuiteam.qmui.widget.QMUITopBar

import kotlinx.android.synthetic.main.activity_resume_info.*

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

class ResumeInfoActivity : BaseActivity<ResumeInfoContract.View, ResumeInfoContract.Presenter>(), ResumeInfoContract.View, ImageWatcher.OnPictureLongPressListener,
        ImageWatcher.Loader  {

    /**
     * The super<ResumeInfoContract.View> qualifier selects the contract's implementation of
     * hideLoading, and the same is done for showLoading below.
     */
    override fun hideLoading() {
        super<ResumeInfoContract.View>.hideLoading()
    }

    override fun showLoading() {
        super<ResumeInfoContract.View>.showLoading()
    }

    /**
     * imgList and urlList are refilled together on each tap of remarks_img and passed side by side
     * to ImageWatcher.show, so index i of one belongs to index i of the other.
     */
    private var mImageWatcher: ImageWatcher? = null
    private var imgList = ArrayList<ImageView>()
    private var urlList = ArrayList<String>()
    @Inject
    protected lateinit var resumeInfoPresenter: ResumeInfoPresenter
    var apply: Apply? = null
    /**
     * Reading the lateinit presenter throws until injectDependencies has filled it, so injection
     * must run before this is called.
     */
    override fun initPresenter(): ResumeInfoContract.Presenter {
        return resumeInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_resume_info)
        // apply is null if the extra is absent; every later read goes through ?., and the
        // presenter then receives a null member_id.
        apply = intent.getParcelableExtra("apply")
        // Both requests are sent before the views are filled; their results arrive through
        // setAdapter and collect.
        resumeInfoPresenter.mallListApi(apply?.member_id)
        resumeInfoPresenter.isResumeCollection(apply?.member_id)
        val listview = findViewById<ListView>(R.id.listview)
        listview.isFocusable = false
        initTopBar()
        initData()
        initView()
    }

    /**
     * 初始化图片查看器
     */
    private fun initData() {
        mImageWatcher = findViewById(R.id.image_watcher)
        // The status bar height is passed so the viewer can offset its content under a translucent
        // status bar.
        mImageWatcher!!.setTranslucentStatus(Utils.calcStatusBarHeight(this))
        mImageWatcher!!.setErrorImageRes(R.mipmap.error_picture)
        mImageWatcher!!.setOnPictureLongPressListener(this)
        mImageWatcher!!.setLoader(this)
    }
    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    private fun initTopBar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("简历详情")
    }

    private fun initView() {

        // Each text field follows one pattern: the fallback text "未填写" (with a label prefix where
        // one is used) when the value is null or empty, otherwise the value after the same prefix.
        menber_name.setText(if(apply?.menber_name.isNullOrEmpty()){"未填写"}else{apply?.menber_name})
        salary.setText(if(apply?.salary.isNullOrEmpty()){"期望薪资：未填写"}else{"期望薪资："+apply?.salary})
        if (apply?.dateofbirth.isNullOrEmpty()) {
            dateofbirth.visibility = View.GONE
        } else {
            // The !! is reached only when dateofbirth is non-empty; the string is converted by
            // Constant.strTransverterDate, turned into an age by Constant.getAge and suffixed with
            // "岁".
            dateofbirth.text = "${Constant.getAge(Constant.strTransverterDate(apply?.dateofbirth!!))}岁"
        }
        val airLineText: String? = if(apply?.air_line.isNullOrEmpty()){"未填写"}else{apply?.air_line.toString()}
        val tonnageText: String? = if(apply?.tonnage.isNullOrEmpty()){"未填写"}else{apply?.tonnage.toString()}
        air_line.setText(airLineText+" | "+tonnageText)

        // Sex codes map "0" to female and "1" to male; any other non-empty value is shown as it
        // is.
        sex.setText(if(apply?.sex.isNullOrEmpty()){"性别：未填写"}else if (apply?.sex=="0"){"性别：女"}else if (apply?.sex=="1"){"性别：男"}else{"性别："+apply?.sex})

        address.setText(if(apply?.address.isNullOrEmpty()){"籍贯：未填写"}else{"籍贯："+apply?.address})

        tonnage.setText(if(apply?.air_line.isNullOrEmpty()){"证书航区：未填写"}else{"证书航区："+apply?.air_line})

        certificate.setText(if(apply?.certificate.isNullOrEmpty()){"证书职务：未填写"}else{"证书职务："+apply?.certificate})

        Englishlevel.setText(if(apply?.englishlevel.isNullOrEmpty()){"英语水平：未填写"}else{"英语水平："+apply?.englishlevel})

        Certificatedj.setText(if(apply?.certificatedj.isNullOrEmpty()){"证书等级：未填写"}else{"证书等级："+apply?.certificatedj})

        schooling.setText(if(apply?.schooling.isNullOrEmpty()){"学历：未填写"}else{"学历："+apply?.schooling})

        school.setText(if(apply?.school.isNullOrEmpty()){"毕业院校：未填写"}else{"毕业院校："+apply?.school})

        my_certificate.setText(if(apply?.my_certificate.isNullOrEmpty()){"未填写"}else{apply?.my_certificate.toString()})

        remarks.setText(if(apply?.introduction.isNullOrEmpty()){"未填写"}else{apply?.introduction.toString()})

        if (apply?.introductionimg.isNullOrEmpty()) {
            remarks_img.visibility = View.GONE
        } else {
            remarks_img.visibility = View.VISIBLE
            // The placeholder drawable shows while loading and img_err replaces it if the load
            // fails.
            val options = RequestOptions()
                    .error(R.drawable.img_err)
                    .placeholder(R.drawable.loading_anim)
            Glide.with(this).applyDefaultRequestOptions(options)
                    .load(apply?.introductionimg)
                    .into(remarks_img)
            remarks_img.onClick {
                // Clearing first makes each tap show exactly one picture instead of piling up
                // entries from earlier taps.
                urlList.clear()
                imgList.clear()
                urlList.add(apply?.introductionimg!!)
                imgList.add(remarks_img)
                mImageWatcher?.show(remarks_img, imgList, urlList)
            }
        }

        EmergencyContact.setText(if(apply?.emergencyContact.isNullOrEmpty()){"未填写"}else{apply?.emergencyContact.toString()})

        urgentphon.setText(if(apply?.urgentphon.isNullOrEmpty()){"未填写"}else{apply?.urgentphon.toString()})

        expected.setText(if(apply?.expected.isNullOrEmpty()){"期望职位：未填写"}else{"期望职位："+apply?.expected})

        ship.setText(if(apply?.ship.isNullOrEmpty()){"期望船型：未填写"}else{"期望船型："+apply?.ship})

        shipSite.setText(if(apply?.shipSite.isNullOrEmpty()){"期望上船地点：未填写"}else{"期望上船地点："+apply?.shipSite})

        // 只有会员未过期且类型为 "0" 的用户才能看到完整手机号
        if (!resumeInfoPresenter.user.vipTime.isNullOrEmpty() && Constant.strToHm(resumeInfoPresenter.user.vipTime!!) >= Date().time && resumeInfoPresenter.user.type.equals("0")) {
            phone.text = apply?.phone.toString()
        } else {
            // The masked form keeps the first three and last four characters.
            phone.text = desensitizedPhoneNumber(apply?.phone).toString()
        }
        // Type "1" viewers get no favourite toggle, call button or seniority list and see ts; any
        // other type gets them, with the list shown only while membership is valid and jc shown
        // otherwise.
        if (resumeInfoPresenter.user.type.equals("1")) {
            collect.visibility = View.GONE
            qz_card_btn.visibility = View.GONE
            ts.visibility = View.VISIBLE
            haiz.visibility = View.GONE
            listview.visibility = View.GONE

        } else {
            collect.visibility = View.VISIBLE
            qz_card_btn.visibility = View.VISIBLE
            ts.visibility = View.GONE
            haiz.visibility = View.VISIBLE
            if (resumeInfoPresenter.user.vipTime.isNullOrEmpty() || Constant.strToHm(resumeInfoPresenter.user.vipTime!!) < Date().time) {
                listview.visibility = View.GONE
                jc.visibility = View.VISIBLE
            } else {
                listview.visibility = View.VISIBLE
                jc.visibility = View.GONE
            }

        }
        qz_card_btn.onClick {
            // Membership is checked again at tap time, so if it has lapsed while the screen is
            // open the purchase dialog opens instead of the dialer; this check does not look at
            // user.type.
            if (resumeInfoPresenter.user.vipTime.isNullOrEmpty() || Constant.strToHm(resumeInfoPresenter.user.vipTime!!) < Date().time) {
                showDialogs()
            } else {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${apply?.phone}"))
                startActivity(intent)
            }

        }
        collect.onClick {
            // For a checkable button the click listener runs after the state has toggled, so
            // checked means the user has just added the favourite; showView later sets the state
            // the presenter reports.
            val isChecked = collect.isChecked
            if (isChecked) {
                resumeInfoPresenter.resumeCollection(apply?.member_id)
            } else {
                resumeInfoPresenter.delResumeCollection(apply?.member_id)
            }
        }
    }

    private fun showDialogs() {
        // Confirming opens PayQzVipActivity; cancelling hides the dialog.
        val dialog = MaterialDialog(this)
        dialog.message("您还不是会员，暂不能使用此功能，您要开通会员吗？")
                .title("提示")
                .addCancelButton("取消") { dialog.hide() }
                .addPositiveButton("确定") {
                    val intent = Intent()
                    intent.setClass(this@ResumeInfoActivity, PayQzVipActivity::class.java)
                    startActivity(intent)
                }
                .show()
    }

    private fun desensitizedPhoneNumber(phoneNumber: String?): String? {
        if (phoneNumber.isNullOrEmpty()) {
            return phoneNumber
        }
        // Three leading word characters, a greedy middle and four trailing ones: "13812345678"
        // becomes "138****5678". The middle always becomes four asterisks whatever its length, and
        // input shorter than seven word characters does not match and is returned unchanged.
        val regex = "(\\w{3})\\w*(\\w{4})"
        return phoneNumber!!.replace(regex.toRegex(), "$1****$2")
    }

    private var mAdapter: SeniorityAdapter? = null

    /**
     * The first call creates the adapter with this list; later calls only resize the list using
     * the new size and notify the existing adapter.
     */
    override fun setAdapter(itemList: List<Seniority>) {
        if (null == mAdapter) {
            mAdapter = SeniorityAdapter(itemList, this)
            this.setListViewHeight(listview, mAdapter, itemList.size)
            listview.adapter = mAdapter

        } else {
            this.setListViewHeight(listview, mAdapter, itemList.size)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 设置ListView 的高度
     */
    private fun setListViewHeight(listView: ListView, adapter: SeniorityAdapter?, count: Int) {
        // Every row is built and measured with unspecified size specs, and a divider height per
        // row is added, so the list is laid out at full content height: three 120px rows with 2px
        // dividers give 366px.
        var listViewHeight = 0
        for (i in 0 until count) {
            val listItem = adapter?.getView(i, null, listView)
            listItem?.measure(0, 0)
            listViewHeight += listItem!!.measuredHeight
        }
        val params = listView.layoutParams
        params.height = (listViewHeight + listView.dividerHeight * count)
        listView.layoutParams = params
    }


    /**
     * 提示结果并同步收藏状态
     */
    override fun showView(message: String, isChecked: Boolean) {
        // Shows the presenter's message and then sets the toggle to the state the presenter
        // reports.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        collect.isChecked = isChecked
    }

    /**
     * Only the strings "true" and "false" change the toggle; null or any other value leaves it as
     * it is.
     */
    override fun collect(isChecked: String?) {
        if (isChecked.equals("true")) {
            collect.isChecked = true
        } else if (isChecked.equals("false")) {
            collect.isChecked = false
        }
    }
    /**
     * Loads the URL as a bitmap and hands it to GlideSimpleTarget, which is built with the
     * viewer's callback lc.
     */
    override fun load(context: Context?, url: String?, lc: ImageWatcher.LoadCallback?) {
        Glide.with(context!!)
                .asBitmap()
                .load(url)
                .into(GlideSimpleTarget(lc))
    }
    /**
     * Long-pressing a picture in the viewer does nothing.
     */
    override fun onPictureLongPress(v: ImageView?, url: String?, pos: Int) {
    }
}
