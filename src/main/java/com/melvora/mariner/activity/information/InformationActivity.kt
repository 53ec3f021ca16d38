/*
 * Shows a profile form as QMUI list rows plus plain text fields, fills it from an optional Apply
 * extra, and lets the user edit each row through a dialog or picker. Required rows are checked on
 * the top-bar action, and the collected strings then go to the presenter's saveresume. Choice
 * lists for the certificate, English and schooling rows come from the presenter via
 * releaseSettingListApi and come back through the show*Dialog callbacks. Region data for the
 * native-place picker is parsed on a worker thread once the presenter calls mPickerViewData. A
 * main-thread Handler then sets isLoaded, and the picker refuses to open until that flag is set.
 */
package com.melvora.mariner.activity.information

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.text.InputType
import android.view.View
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.JsonBean
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.CustomDatePicker
import com.melvora.mariner.presentation.utils.util.GetJsonDataUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import kotlinx.android.synthetic.main.activity_information.*
import org.json.JSONArray
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class InformationActivity: BaseActivity<InformationContract.View, InformationContract.Presenter>(), InformationContract.View {

    /**
     * Field injection fills this in injectDependencies; initPresenter hands the same instance to
     * the base class, so it must be injected before initPresenter runs.
     */
    @Inject
    protected lateinit var informationPresenter: InformationPresenter
    /**
     * May stay null when the starting intent has no "apply" extra, in which case initView leaves
     * every row empty.
     */
    private var apply: Apply? = null

    override fun initPresenter(): InformationContract.Presenter = informationPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information)
        // Read before initView, because initView copies these values into the rows it creates.
        apply = intent.getParcelableExtra("apply")
        initTopBar()
        initView()
    }

    private fun initTopBar() {
        // Back closes with the same slide-out animation as closeActivity, so both exits look
        // alike.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.addRightTextButton("完成", R.id.topbar_right_change_button).setOnClickListener {
            // 进行表单验证
            when {
                verification(itemName?.detailText.toString()) -> showMsg("请填写您的姓名！")
                verification(itemBirthday?.detailText.toString()) -> showMsg("请选择生日！")
                verification(itemSex?.detailText.toString()) -> showMsg("请选择性别！")
                verification(itemNative?.detailText.toString()) -> showMsg("请选择籍贯！")
                itemNative?.detailText.toString() == "请选择" -> showMsg("请选择籍贯！")
                verification(itemDutyC?.detailText.toString()) -> showMsg("请选择证书职务！")
                verification(itemClassC?.detailText.toString()) -> showMsg("请选择证书等级！")
                verification(itemZoneC?.detailText.toString()) -> showMsg("请选择证书航区！")
                verification(certificate.text.toString()) -> showMsg("请填写我的证书！")
                else -> {
                    // Only reached when every required row and the certificate field are
                    // non-empty; the English level, schooling, school, emergency contact and phone
                    // values are sent as they are, even when blank.
                    informationPresenter.saveresume( itemName?.detailText.toString(),
                            itemBirthday?.detailText.toString(),
                            itemSex?.detailText.toString(),
                            itemNative?.detailText.toString(),
                            itemDutyC?.detailText.toString(),
                            itemClassC?.detailText.toString(),
                            itemZoneC?.detailText.toString(),
                            itemLevelE?.detailText.toString(),
                            itemBackgroundE?.detailText.toString(),
                            school.text.toString(),
                            EmergencyContact.text.toString(),
                            urgentphon.text.toString(),
                            certificate.text.toString()
                    )
                }
            }
        }
        topbar.setTitle("完善个人资料")
    }

    override fun showMsg(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    /**
     * The row fields stay null until initView creates them, which is why every access uses a safe
     * call.
     */
    private var itemName: QMUICommonListItemView? = null
    private var itemBirthday: QMUICommonListItemView? = null
    private var itemSex: QMUICommonListItemView? = null
    private var itemNative: QMUICommonListItemView? = null
    private var itemDutyC: QMUICommonListItemView? = null
    private var itemClassC: QMUICommonListItemView? = null
    private var itemZoneC: QMUICommonListItemView? = null

    /**
     * These two rows are optional, so they are created without the required-field icon.
     */
    private var itemLevelE: QMUICommonListItemView? = null
    private var itemBackgroundE: QMUICommonListItemView? = null

    private fun initView() {

        // The label passed here is also the key the click listener matches on, so renaming a label
        // needs the matching when branch changed too.
        itemName = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "姓名", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemBirthday = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "生日", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemSex = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "性别", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemNative = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "籍贯", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemDutyC = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "证书职务", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemClassC = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "证书等级", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemZoneC = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "证书航区", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemLevelE = groupListView.createItemView("英语水平")
        itemLevelE?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        itemBackgroundE = groupListView.createItemView("最高学历")
        itemBackgroundE?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        // Must run before any click can reach the birthday row, since that branch uses
        // customDatePicker.
        initDatePicker()

        // 点击事件监听器
        val onClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                // One listener serves all rows and dispatches on the row's label text, so a row
                // whose label matches no branch does nothing.
                when(v.text) {
                    "姓名" -> showEditTextDialog()
                    "生日" -> if (itemBirthday?.detailText.isNullOrEmpty())
                        // With no birthday yet, the picker opens at the current time; otherwise
                        // the stored date gets " 00:00" appended to match the date-and-time format
                        // the picker expects.
                        customDatePicker?.show(Constant.dateDateTransverter(Date())!!)
                    else
                        customDatePicker?.show(itemBirthday?.detailText.toString()+" 00:00")
                    "性别" -> showMenuDialog()
                    "籍贯" -> showPickerView()
                    "证书职务" -> informationPresenter.releaseSettingListApi("证书职务", "2")
                    "证书等级" -> informationPresenter.releaseSettingListApi("证书等级", "2")
                    "证书航区" -> informationPresenter.releaseSettingListApi("证书航区", "2")
                    "英语水平" -> informationPresenter.releaseSettingListApi("英语水平", "2")
                    "最高学历" -> informationPresenter.releaseSettingListApi("最高学历", "2")
                }
            }
        }

        // Prefill runs before the rows are added to the section, so they appear with their saved
        // values.
        if (!apply.isNull()) {
            EmergencyContact.setText(apply?.emergencyContact)
            school.setText(apply?.school)
            urgentphon.setText(apply?.urgentphon)
            certificate.setText(apply?.my_certificate)
            itemBirthday?.detailText = apply?.dateofbirth
            val sex = apply?.sex
            // The stored sex code is mapped for display: "0" becomes 女, "1" becomes 男, an empty or
            // null value becomes 未填写, and any other value is shown unchanged.
            itemSex?.detailText = if (sex.isNullOrEmpty()) "未填写" else when {
                sex == "0" -> "女"
                sex == "1" -> "男"
                else -> sex.toString()
            }
            itemName?.detailText = apply?.menber_name
            itemNative?.detailText = apply?.address
            itemDutyC?.detailText = apply?.certificate
            itemClassC?.detailText = apply?.certificatedj
            itemZoneC?.detailText = apply?.air_line
            itemLevelE?.detailText = apply?.englishlevel
            itemBackgroundE?.detailText = apply?.schooling
        }

        // Required and optional rows end up in the same section; the optional ones are appended
        // after the chained calls and the section is attached only on the last call.
        val section = QMUIGroupListView.newSection(this)
        section.setTitle("打*号是必填项")
                .addItemView(itemName, onClickListener)
                .addItemView(itemBirthday, onClickListener)
                .addItemView(itemSex, onClickListener)
                .addItemView(itemNative, onClickListener)
                .addItemView(itemDutyC, onClickListener)
                .addItemView(itemClassC, onClickListener)
                .addItemView(itemZoneC, onClickListener)
        section.addItemView(itemLevelE, onClickListener)
        section.addItemView(itemBackgroundE, onClickListener)
                .addTo(groupListView)
    }

    private fun showPickerView() {
        // The listener gets indices into the lists built by initJsonData. The row text is the
        // province name followed directly by the city name, with no separator. A part is left
        // empty when its list is empty, for example when province.json gave no data. Before loading
        // has finished, the picker is not opened.
        if (!isLoaded) {
            showMsg("数据加载中，请稍候")
            return
        }
        // options1 indexes the province list and option2 indexes that province's city list, which
        // matches the two lists passed to setPicker below.
        val pvOptions = OptionsPickerBuilder(this@InformationActivity, OnOptionsSelectListener { options1, option2, options3, _ ->
            //返回的分别是三个级别的选中位置
            val tx = (if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else "") +
                    (if (options2Items.size <= 0 || options2Items[options1].size <= 0) "" else this.options2Items[options1][option2])
            val areaText = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0)
                options3Items[options1][option2][options3] else ""
            itemNative?.detailText = tx
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build<Any>()
        // Only two levels are given, so the area lists in options3Items are not offered in the
        // picker.
        pvOptions.setPicker(options1Items, options2Items)//添加数据
        pvOptions.show()
    }
/***********下拉列表选择籍贯***********/
    private var thread: Thread? = null
    /**
     * Message codes shared by mPickerViewData, the worker thread and mHandler.
     */
    internal val MSG_LOAD_DATA = 0x0001
    internal val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    /**
     * Written only on the main thread by mHandler after parsing finishes, and read by
     * showPickerView.
     */
    private var isLoaded = false

    /**
     * The three lists run in parallel: options2Items[i] holds the cities of province i, and
     * options3Items[i][c] holds the areas of city c in that province.
     */
    private var options1Items: List<JsonBean> = ArrayList()
    private var options2Items = ArrayList<ArrayList<String>>()
    private var options3Items = ArrayList<java.util.ArrayList<ArrayList<String>>>()

    /**
     * Handler() without a Looper binds to the thread that builds the activity, so the success
     * message is handled on the main thread.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    // A repeated MSG_LOAD_DATA does not start a second parse, because the thread
                    // reference stays set after the first start.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = Thread { initJsonData() }
                        thread!!.start()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    isLoaded = true
                }
            }
        }
    }

    /**
     * Runs on the worker thread started by mHandler, reading province.json from the app's data
     * through GetJsonDataUtil and filling the three option lists. It expects each province to
     * carry a city list and each city an area list. Only after every province has been added does
     * it post MSG_LOAD_SUCCESS, so isLoaded never becomes true while the lists are half built.
     */
    fun initJsonData() {//解析数据
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//获取json文件数据
        val jsonBean = parseData(JsonData)//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean

        (0 until jsonBean.size).forEach { i ->//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三级）
            (0 until jsonBean[i].city!!.size).forEach{ c ->
                val cityName = jsonBean[i].city!![c].name!!//城市名字
                cityList.add(cityName)//添加城市
                val cityAreaList = java.util.ArrayList<String>()//该城市的所有地区列表
                cityAreaList.addAll(jsonBean[i].city!![c].area!!)
                province_AreaList.add(cityAreaList)//添加该省所有地区数据
            }
            options2Items.add(cityList)//添加城市数据
            options3Items.add(province_AreaList)//添加地区数据
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * Each array element is turned back into a string and mapped to JsonBean with Gson. On any
     * exception it posts MSG_LOAD_FAILED and returns the entries parsed before the failure, so
     * input with no valid array gives an empty list.
     */
    private fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            (0 until data.length()).forEach { i ->
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    /**
     * Entry point the presenter calls to start loading the region data; it only posts a message,
     * so the actual work is scheduled through mHandler.
     */
    override fun mPickerViewData() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    /**
     * The confirm action closes the dialog only when the text is non-empty; an empty entry shows a
     * toast and keeps the dialog open for another try.
     */
    private fun showEditTextDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder
                .setTitle("请输入姓名")
                .setPlaceholder("在此输入您的姓名")
                .setInputType(InputType.TYPE_CLASS_TEXT).addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("确定") { dialog, index ->
                    val text = builder.editText.text
                    if (text != null && text.isNotEmpty()) {
                        itemName?.detailText = text
                        dialog.dismiss()
                    } else {
                        Toast.makeText(this, "请填入姓名", Toast.LENGTH_SHORT).show()
                    }
                }
                .create(mCurrentDialogStyle).show()
    }

    private var customDatePicker: CustomDatePicker? = null

    /**
     * The selectable range runs from January 1 of the year 100 years before the current year up to
     * now. For current year Y the start string is (Y-100)-01-01 00:00, and the end is the current
     * time formatted by Constant.dateDateTransverter.
     */
    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)

        val beginTime = (year.minus(100)).toString() + "-01-01 00:00"

        val now = Date()
        val endTime = Constant.dateDateTransverter(now)!!

        customDatePicker = CustomDatePicker(this, object: CustomDatePicker.ResultHandler {
            // The picker returns date and time separated by a space, and only the part before the
            // first space is kept, so the row holds just the date.
            override fun handle(time: String) {
                itemBirthday?.run {
                    detailText = time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }
            }
        }, beginTime, endTime)
        // Hides the time-of-day columns, which fits the " 00:00" suffix added when reopening with
        // a stored birthday.
        customDatePicker?.showSpecificTime(false)
        customDatePicker?.setIsLoop(true)
    }

    /**
     * The chosen label itself is stored, so the row then holds 男 or 女 rather than the "1"/"0"
     * codes that the prefill maps from.
     */
    private fun showMenuDialog() {
        val items = arrayOf("男", "女")
        QMUIDialog.MenuDialogBuilder(this)
                .addItems(items) { dialog, which ->
                    itemSex?.detailText = items[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Each option label comes from the_secondary of the matching Sign, which must not be null. The
     * pre-checked entry is the one equal to the row's current text, or index 0 if none matches.
     * For example, with options A, B, C and the row showing B, index 1 starts checked.
     */
    override fun showDutyDialog(signList: ArrayList<Sign>) {
        var checkedIndex = 0
        val items = Array(signList.size) { "请选择" }
        signList.indices.forEach { i ->
            items[i] = signList[i].the_secondary!!
            if (itemDutyC?.detailText == items[i])
                checkedIndex = i
        }
        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(items) { dialog, which ->
                    itemDutyC?.detailText = items[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Same scheme as showDutyDialog, applied to the certificate level row.
     */
    override fun showClassDialog(signList: ArrayList<Sign>) {
        var checkedIndex = 0
        val items = Array(signList.size) { "请选择" }
        signList.indices.forEach { i ->
            items[i] = signList[i].the_secondary!!
            if (itemClassC?.detailText == items[i])
                checkedIndex = i
        }
        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(items) { dialog, which ->
                    itemClassC?.detailText = items[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Same scheme as showDutyDialog, applied to the certificate navigation-zone row.
     */
    override fun showZoneDialog(signList: ArrayList<Sign>) {
        var checkedIndex = 0
        val items = Array(signList.size) { "请选择" }
        signList.indices.forEach { i ->
            items[i] = signList[i].the_secondary!!
            if (itemZoneC?.detailText == items[i])
                checkedIndex = i
        }
        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(items) { dialog, which ->
                    itemZoneC?.detailText = items[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Same scheme as showDutyDialog for the optional English level row, which the save step does
     * not check.
     */
    override fun showLevelDialog(signList: ArrayList<Sign>) {
        var checkedIndex = 0
        val items = Array(signList.size) { "请选择" }
        signList.indices.forEach { i ->
            items[i] = signList[i].the_secondary!!
            if (itemLevelE?.detailText == items[i])
                checkedIndex = i
        }
        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(items) { dialog, which ->
                    itemLevelE?.detailText = items[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Same scheme as showDutyDialog for the optional highest-schooling row.
     */
    override fun showBackgroundDialog(signList: ArrayList<Sign>) {
        var checkedIndex = 0
        val items = Array(signList.size) { "请选择" }
        signList.indices.forEach { i ->
            items[i] = signList[i].the_secondary!!
            if (itemBackgroundE?.detailText == items[i])
                checkedIndex = i
        }
        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(items) { dialog, which ->
                    itemBackgroundE?.detailText = items[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Returns true when the value is missing, so a true result marks a field as failing
     * validation.
     */
    private fun verification(s: String?): Boolean = s.isNullOrEmpty()

}
