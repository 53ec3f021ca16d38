/*
 * Lets the user add or edit one work-experience record (start date, end date, duty, ship type,
 * tonnage, route area and company) and hands it to SeniorityAddPresenter to save or delete.
 * onCreate reads the edit flag and the Seniority from the intent, then builds the top bar and the
 * form. In edit mode the form is filled from that Seniority. Dates come from two CustomDatePicker
 * instances, the duty comes back from PositionActivity, and the three ship fields are filled by
 * the single-choice dialogs. Each form row is a QMUICommonListItemView field whose detail text is
 * the value that gets saved.
 */
package com.melvora.mariner.activity.seniority_add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.view.View
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.position.PositionActivity
import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.CustomDatePicker
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import kotlinx.android.synthetic.main.activity_seniority_add.*
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * 编辑工作经历
 */
class SeniorityAddActivity : BaseActivity<SeniorityAddContract.View, SeniorityAddContract.Presenter>(), SeniorityAddContract.View {
    /**
     * Dialog theme passed to create() by all three single-choice dialogs.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    @Inject
    protected lateinit var seniorityAddPresenter: SeniorityAddPresenter
    private var itemStart: QMUICommonListItemView? = null
    private var itemEnd: QMUICommonListItemView? = null
    private var itemDuty: QMUICommonListItemView? = null
    private var itemType: QMUICommonListItemView? = null
    private var itemTonnage: QMUICommonListItemView? = null
    private var itemArea: QMUICommonListItemView? = null
    private var customStartDatePicker: CustomDatePicker? = null
    private var customEndDatePicker: CustomDatePicker? = null
    /**
     * Read from the "index" intent extra; when true the form is pre-filled and the delete button
     * is shown.
     */
    private var isEdit: Boolean = false  //false 是添加 true是编辑
    /**
     * Record being edited, taken from the "seniority" extra; its id decides whether save sends an
     * id.
     */
    private var seniority: Seniority? = null
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showError(msg : String?) {
        super.showError(msg)
    }
    override fun initPresenter(): SeniorityAddContract.Presenter {
        return seniorityAddPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seniority_add)
        isEdit = intent.getBooleanExtra("index",false)
        seniority = intent.getParcelableExtra("seniority")
        initTopBar()
        initView()

        // Passes the record id, which is null when no Seniority was supplied.
        delete.onClick {
            seniorityAddPresenter.delmall(seniority?.id)
        }
    }


    // 初始化 标题
    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }

        // Checks the three required rows in order and stops at the first empty one with a toast;
        // the optional rows and company are sent as they are.
        topbar.addRightTextButton("保存", R.id.topbar_right_change_button).setOnClickListener {
            if (verification(itemStart?.detailText.toString())) {
                showMsg("请选择起始时间！")
                return@setOnClickListener
            }
            if (verification(itemEnd?.detailText.toString())) {
                showMsg("请选择截止时间！")
                return@setOnClickListener
            }
            if (verification(itemDuty?.detailText.toString())) {
                showMsg("请选择担任职务！")
                return@setOnClickListener
            }
            // A missing or empty id becomes "", otherwise the existing id is sent.
            val seni : String  = if (seniority?.id.isNullOrEmpty()){
                ""
            }else seniority?.id.toString()


            seniorityAddPresenter.r_savemall(seni,itemDuty?.detailText.toString(), itemStart?.detailText.toString(),
                    itemEnd?.detailText.toString(), itemType?.detailText.toString(),
                    itemTonnage?.detailText.toString(), itemArea?.detailText.toString(),
                    company.text.toString())

        }
        topbar.setTitle("编辑工作经历")
    }
    private fun initView() {
        itemStart = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "起始时间", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemEnd = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "截止时间", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemDuty = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "担任职务", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemType = groupListView.createItemView(null, "船舶类型", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemTonnage = groupListView.createItemView(null, "船舶吨位", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemArea = groupListView.createItemView(null, "航线区域", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        initDatePicker()
        // Dispatch is by row title, so these strings must stay identical to the titles given to
        // createItemView above.
        val onClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val text = v.text
                when (text) {
                    "起始时间" -> {
                        if (itemStart?.detailText.isNullOrEmpty()) {
                            // With no date chosen yet, the picker opens at the current time.
                            customStartDatePicker?.show(Constant.dateDateTransverter(Date())!!.toString())
                        } else {
                            // The stored value is date-only (the picker handlers strip the time),
                            // so " 00:00" is appended to give the picker a date-time string, e.g.
                            // "2019-03-05" becomes "2019-03-05 00:00".
                            customStartDatePicker?.show(itemStart?.detailText.toString() +  " 00:00" )
                        }
                    }
                    "截止时间" -> {
                        if (itemEnd?.detailText.isNullOrEmpty()) {
                            customEndDatePicker?.show(Constant.dateDateTransverter(Date())!!.toString())
                        } else {
                            customEndDatePicker?.show(itemEnd?.detailText.toString() + " 00:00")
                        }
                    }
                     "担任职务" -> {
                        val intent = Intent(this, PositionActivity::class.java)
                        // Request code 0 is matched in onActivityResult to fill the duty row.
                        startActivityForResult(intent, 0)
                     }
                    "船舶类型" -> seniorityAddPresenter.releaseSettingListApi("期望船型", "2")
                    "船舶吨位" -> seniorityAddPresenter.releaseSettingListApi("船舶吨位", "2")
                    "航线区域" -> seniorityAddPresenter.releaseSettingListApi("航线区域", "2")
                }
            }
        }
        // Row order here sets the display order; every row shares the one listener.
        val mySection = QMUIGroupListView.newSection(this).setTitle("打*号是必填项").addItemView(itemStart, onClickListener).addItemView(itemEnd, onClickListener).addItemView(itemDuty, onClickListener).addItemView(itemType, onClickListener).addItemView(itemTonnage, onClickListener).addItemView(itemArea, onClickListener)
        mySection.addTo(groupListView)
        // Pre-fills every row and the company field from the passed record.
        if (isEdit){
            delete.visibility = View.VISIBLE
            itemStart?.setDetailText(seniority?.startingTime)
            itemEnd?.setDetailText(seniority?.deadline)
            itemDuty?.setDetailText(seniority?.expected)
            itemType?.setDetailText(seniority?.ship)
            itemTonnage?.setDetailText(seniority?.tonnage)
            itemArea?.setDetailText(seniority?.area)
            company.text = Editable.Factory.getInstance().newEditable(seniority?.company)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Ignores cancelled results; on RESULT_OK the duty row shows the returned Sign's
            // the_secondary text.
            0 -> if (Activity.RESULT_OK == resultCode) {
                val sign = data?.getParcelableExtra<Sign>("sign")
                itemDuty?.setDetailText(sign?.the_secondary)
            }
        }
    }

    private fun initDatePicker() {
        // Both pickers allow dates from January 1 a hundred years back up to now; in 2024 the
        // lower bound is "1924-01-01 00:00".
        val beginTime = Calendar.getInstance().get(Calendar.YEAR) - 100
        customStartDatePicker = CustomDatePicker(this, object : CustomDatePicker.ResultHandler {
            override fun handle(time: String) { // 回调接口，获得选中的时间
                // Keeps only the part before the first space, so "2019-03-05 00:00" is stored as
                // "2019-03-05".
                itemStart?.setDetailText(time.split(" " ?:"").dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            }
        }, "$beginTime-01-01 00:00", Constant.dateDateTransverter(Date())!!)
        // Time columns are hidden, so only the date part of the result matters.
        customStartDatePicker?.showSpecificTime(false) // 不显示时和分
        customStartDatePicker?.setIsLoop(true) // 允许循环滚动


        customEndDatePicker = CustomDatePicker(this, object : CustomDatePicker.ResultHandler {
            override fun handle(time: String) { // 回调接口，获得选中的时间
                itemEnd?.setDetailText(time.split(" " ?: "").dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            }
        }, "$beginTime-01-01 00:00", Constant.dateDateTransverter(Date())!!)
        customEndDatePicker?.showSpecificTime(false) // 不显示时和分
        customEndDatePicker?.setIsLoop(true) // 允许循环滚动

    }
    /**
     * Fills the ship-type row from a single-choice list of each Sign's the_secondary, which must
     * not be null.
     */
    override  fun showNumerousMultiChoiceDialog(signList : ArrayList<Sign>) {
        val items = arrayOfNulls<String>(signList.size)
        // Starts at 0, so the first item is pre-checked when the current value matches nothing;
        // with duplicate labels the last match wins.
        var lastCheckedIndex = 0
        for (i in signList.indices) {
            items[i] = signList[i].the_secondary!!
            if (itemType?.detailText == items[i]) {
                lastCheckedIndex = i
            }
        }
        // Choosing an item writes it into the row and closes the dialog.
        val builder = QMUIDialog.CheckableDialogBuilder(this).setCheckedIndex(lastCheckedIndex).addItems(items) { dialog, which ->
            itemType?.setDetailText(items[which])
            dialog.dismiss()
        }

        builder.create(mCurrentDialogStyle).show()
    }
    /**
     * Works like the ship-type dialog but reads and writes the tonnage row.
     */
    override  fun showTonnageDialog(signList : ArrayList<Sign>) {
        val items = arrayOfNulls<String>(signList.size)
        var lastCheckedIndex = 0
        for (i in signList.indices) {
            items[i] = signList[i].the_secondary!!
            if (itemTonnage?.detailText == items[i]) {
                lastCheckedIndex = i
            }
        }
        val builder = QMUIDialog.CheckableDialogBuilder(this).setCheckedIndex(lastCheckedIndex).addItems(items) { dialog, which ->
            itemTonnage?.setDetailText(items[which])
            dialog.dismiss()
        }

        builder.create(mCurrentDialogStyle).show()
    }
    /**
     * Works like the ship-type dialog but reads and writes the route-area row.
     */
    override   fun showAreaDialog(signList : ArrayList<Sign>) {
        val items = arrayOfNulls<String>(signList.size)
        var lastCheckedIndex = 0
        for (i in signList.indices) {
            items[i] = signList[i].the_secondary!!
            if (itemArea?.detailText == items[i]) {
                lastCheckedIndex = i
            }
        }
        val builder = QMUIDialog.CheckableDialogBuilder(this).setCheckedIndex(lastCheckedIndex).addItems(items) { dialog, which ->
            itemArea?.setDetailText(items[which])
            dialog.dismiss()
        }

        builder.create(mCurrentDialogStyle).show()
    }


    override fun showMsg(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Finishes with the same slide-out animation as the back button.
     */
    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }
    /**
     * Returns true when the value is null or empty, meaning the field still needs input.
     */
    private fun verification(s: String?) : Boolean{
        if (s.isNullOrEmpty())
            return true
        return false
    }
}
