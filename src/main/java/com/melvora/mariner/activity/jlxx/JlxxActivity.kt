/*
 * Runs a form for publishing a recruitment post, built from QMUI list items and text fields. On
 * start it fills the form from a SadInfo passed in the intent or, when none is passed, from a JSON
 * draft saved under the key "jl". Tapping an item opens a date picker, PositionActivity,
 * MsActivity or a province and city picker, or asks the presenter for an option list; the
 * show…Dialog overrides take such Sign lists and show them in checkable dialogs. Submitting checks
 * the fields in a fixed order, saves the values as the new draft and passes them to the presenter
 * with the post id, or an empty id for a new post. Province data is parsed from an asset file on a
 * worker thread, started through a Handler and handed back to the main thread.
 */
package com.melvora.mariner.activity.jlxx

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.melvora.mariner.R
import com.melvora.mariner.activity.position.PositionActivity
import com.melvora.mariner.domain.entity.JsonBean
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.CustomDatePicker
import com.melvora.mariner.presentation.utils.util.CustomDateYearPicker
import com.melvora.mariner.presentation.utils.util.GetJsonDataUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.zzhoujay.richtext.RichText
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_jlxx.*
import org.json.JSONArray
import org.json.JSONObject

class JlxxActivity : BaseActivity<JlxxContract.View, JlxxContract.Presenter>(), JlxxContract.View {

    /**
     * Filled by activityComponent.inject in injectDependencies. initPresenter and every presenter
     * call below read this field, so they depend on injection having run first, because reading a
     * lateinit before that throws.
     */
    @Inject
    protected lateinit var jlxxPresenter: JlxxPresenter
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): JlxxContract.Presenter {
        return jlxxPresenter
    }

    private var customDatePicker: CustomDatePicker? = null
    private var customDateYearPicker: CustomDateYearPicker? = null

    private var itemDuty: QMUICommonListItemView? = null//招聘职务

    private var itemT: QMUICommonListItemView? = null//船舶年限
    private var itemTime: QMUICommonListItemView? = null//上船时间
    private var itemArea: QMUICommonListItemView? = null//航线区域
    private var itemType: QMUICommonListItemView? = null//船舶类型
    private var itemNative: QMUICommonListItemView? = null//上船地点
    private var itemClassC: QMUICommonListItemView? = null//证件等级
    private var itemBackgroundE: QMUICommonListItemView? = null//学历要求


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jlxx)
        // Tints the loading indicator that showLoading and hideLoading start and stop.
        progressBar.setBackgroundCircleColor( takeColor(this, R.color.colorPrimary))
        // Sets up RichText's cache before setXy renders any agreement text.
        RichText.initCacheDir(this)
        // Read before initView, because initSetView inside it uses this object to choose between
        // the passed post and the saved draft.
        sadInfo = intent.getParcelableExtra("sadInfo")
        initTopBar()
        initListener()
        initView()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun initTopBar() {
        //返回按钮
        topbar.addLeftBackImageButton().setOnClickListener {
            // Leaving this way keeps whatever draft was last saved, because current edits are
            // stored only on submit.
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }

        topbar.setTitle("发布招聘")
    }

    //view绑定赋值
    private fun initView() {
        // The click listener matches on these label texts exactly, so a label and its branch must
        // change together. The certificate item is labelled and matched as 证书等级.
        itemTime = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "上船时间", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemDuty = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "招聘职务", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemType = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "船舶类型", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        itemT = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "船舶年限", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemArea = other_groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "航线区域", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemClassC = other_groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "证书等级", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemNative = other_groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "上船地点", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        itemBackgroundE = other_groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "学历要求", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        //上船时间选择器
        initDatePicker()
        // Runs after all item views exist. Earlier, every itemX?.detailText assignment would do
        // nothing because the fields would still be null.
        initSetView()//设置草稿箱数据显示
        // One listener serves all eight items and picks a branch by the item's label; taps on any
        // other kind of view are ignored.
        val mOnClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val text = v.text
                if (text == "上船时间") {
                    // With no date chosen yet, the picker opens at the current time. Otherwise the
                    // stored day text gets a 00:00 suffix so it fits the date-and-time form the
                    // picker was built with in initDatePicker.
                    if (null == itemTime?.detailText || itemTime?.detailText?.length == 0) {
                        customDatePicker?.show(Constant.dateDateTransverter(Date())!!)
                    } else {
                        customDatePicker?.show("${itemTime?.detailText} 00:00")
                    }
                }
                if (text == "招聘职务") {
                    //通过 Intent 对象启动另外一个 Activity
                    val intent = Intent(this, PositionActivity::class.java)
                    // Request code 0 is read back in onActivityResult, which copies the returned
                    // Sign's the_secondary into the duty item.
                    startActivityForResult(intent, 0)
                }
                if (text == "船舶类型") {
                    // Asks the presenter for the 期望船型 options. The second argument is 2 for three
                    // categories and 1 only for 学历要求.
                    jlxxPresenter.releaseSettingListApi("期望船型", "2")
                }
                if (text == "船舶年限") {
                    if (null == itemT?.detailText || itemT?.detailText?.length == 0) {
                        customDateYearPicker?.show(Constant.dateDateTransverter(Date())!!)
                    } else {
                        // The ship-age item holds a year alone, so it is padded to January 1 at
                        // midnight for the picker. An empty item opens at the current time
                        // instead.
                        customDateYearPicker?.show("${itemT?.detailText}-01-01 00:00")
                    }

                }
                if (text == "航线区域") {
                    jlxxPresenter.releaseSettingListApi("航线区域", "2")
                }
                if (text == "上船地点") {
                    showPickerView()
                }
                if (text == "证书等级") {
                    jlxxPresenter.releaseSettingListApi("证书等级", "2")
                }
                if (text == "学历要求") {
                    jlxxPresenter.releaseSettingListApi("学历要求", "1")
                }
            }
        }
        // The first section carries the required-field hint and holds duty, ship type and ship
        // age. The other five items go into a second section on other_groupListView without title
        // spacing.
        val newSection = QMUIGroupListView.newSection(this)
                .setTitle("打*号是必填项")
                .addItemView(itemDuty, mOnClickListener)
                .addItemView(itemType, mOnClickListener)

                .addItemView(itemT, mOnClickListener)
        newSection.addTo(groupListView)


        QMUIGroupListView.newSection(this)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(itemArea, mOnClickListener)
                .addItemView(itemTime, mOnClickListener)
                .addItemView(itemNative, mOnClickListener)
                .addItemView(itemClassC, mOnClickListener)
                .addItemView(itemBackgroundE, mOnClickListener)
                .addTo(other_groupListView)
    }

    /**
     * Type 0 renders into xy1, which the privacy dialog showLongMessageDialogs reads. Any other
     * type renders into xy, which the agreement dialog showLongMessageDialog reads.
     */
    override fun setXy(type: Int, content: String) {
        if (type == 0) {
            RichText.from(content).into(xy1)
        } else {
            RichText.from(content).into(xy)
        }

    }

    /**
     * Shared style for both agreement dialogs and the four option dialogs.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    private fun showLongMessageDialog() {
        // The message is copied from xy's text at the moment of the tap, so it shows whatever
        // setXy last rendered there.
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle(text(R.string.xieyi_agreement))
                .setMessage(xy.getText().toString())
                .addAction(text(R.string.confirmText), { dialog, index -> dialog.dismiss() })
                .create(mCurrentDialogStyle).show()
    }

    private fun showLongMessageDialogs() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle(text(R.string.yinsi_agreement))
                .setMessage(xy1.getText().toString())
                .addAction(text(R.string.confirmText), { dialog, index -> dialog.dismiss() })
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Set from the intent in onCreate. A non-null value marks an existing post being edited, which
     * decides both where the form is filled from and which id submit sends.
     */
    var sadInfo: SadInfo? = null
    //草稿箱数据显示
    private fun initSetView() {
        if (isNull(sadInfo)) {

            // With no SadInfo, the form falls back to the draft stored under "jl". A missing or
            // empty draft leaves every field blank.
            if (null == jlxxPresenter.userInteractor.getString("jl") || jlxxPresenter.userInteractor.getString("jl")?.length == 0) {

            } else {
                // The draft must hold all thirteen keys written at submit time, since
                // JSONObject.getString throws JSONException for an absent key.
                val Data = JSONObject(jlxxPresenter.userInteractor.getString("jl"))
                itemDuty?.detailText = Data.getString("position")
                itemType?.detailText = Data.getString("kind")
                tonnage?.setText(Data.getString("tonnage"))
                itemArea?.detailText = Data.getString("area")
                itemTime?.detailText = Data.getString("boardingTime")
                itemNative?.detailText = Data.getString("boardingLocation")
                itemClassC?.detailText = Data.getString("credential")
                zprs.setText(Data.getString("recruitingNumbers"))
                salary.setText(Data.getString("salary"))
                itemBackgroundE?.detailText = Data.getString("background")
                contract.setText(Data.getString("contract"))
                others.text = Data.getString("others")
                itemT?.detailText = Data.getString("shipAge")
            }


        } else {
            // Fills the same thirteen fields from the passed SadInfo. Neither source fills ms,
            // zwyq or fldy.
            itemDuty?.detailText = sadInfo?.position
            itemType?.detailText = sadInfo?.kind
            tonnage?.setText(sadInfo?.tonnage)
            itemArea?.detailText = sadInfo?.area
            itemTime?.detailText = sadInfo?.boardingTime
            itemNative?.detailText = sadInfo?.boardingLocation
            itemClassC?.detailText = sadInfo?.credential
            zprs.setText(sadInfo?.recruitingNumbers)
            salary.setText(sadInfo?.salary)
            itemBackgroundE?.detailText = sadInfo?.background
            contract.setText(sadInfo?.contract)
            others.text = sadInfo?.others
            itemT?.detailText = sadInfo?.shipAge
        }

    }

    //绑定协议弹框
    private fun initListener() {
        // Both agreement links open dialogs showing the text that setXy last rendered.
        register_agreement.onClick { showLongMessageDialog() }
        registers_agreement.onClick { showLongMessageDialogs() }
        //招聘要求
        ms.onClick { startActivityForResult(Intent(this, MsActivity::class.java).putExtra("msType", "职位描述").putExtra("msCotent", ms.text.toString()), 1) }
        // Request codes 1 to 4 each open MsActivity with a section label and the view's current
        // text. onActivityResult writes the returned "ms" extra back into the same view.
        zwyq.onClick { startActivityForResult(Intent(this, MsActivity::class.java).putExtra("msType", "职位要求").putExtra("msCotent", zwyq.text.toString()), 2) }
        fldy.onClick { startActivityForResult(Intent(this, MsActivity::class.java).putExtra("msType", "福利待遇").putExtra("msCotent", fldy.text.toString()), 3) }
        others.onClick { startActivityForResult(Intent(this, MsActivity::class.java).putExtra("msType", "备注").putExtra("msCotent", others.text.toString()), 4) }
        //招聘按钮
        register_btn.onClick {

            // The checks stop at the first failure, so each tap shows at most one toast. The
            // agreement checkbox comes first, then the fields in the order listed.
            if (!ck.isChecked) {
                showMsg("请勾选协议！")
            } else if (verification(itemTime?.detailText.toString())) {
                showMsg("请选择上船时间！")
            } else if (verification(itemDuty?.detailText.toString())) {
                showMsg("请选择招聘职务！")
            } else if (verification(itemType?.detailText.toString())) {
                showMsg("请选择船舶类型！")
            } else if (verification(itemArea?.detailText.toString())) {
                showMsg("请选择航线区域！")
            } else if (verification(tonnage?.text.toString())) {
                showMsg("请填写船舶吨位！")
            } else if (verification(itemClassC?.detailText.toString())) {
                showMsg("请选择证书等级！")
            } else if (verification(itemNative?.detailText.toString())) {
                showMsg("请选择上船地点！")
            } else if (verification(itemBackgroundE?.detailText.toString())) {
                showMsg("请选择学历要求！")
            } else if (verification(zprs.text.toString())) {
                showMsg("请填写招聘人数！")
            } else if (verification(salary.text.toString())) {
                showMsg("请填写薪资待遇！")
            } else if (verification(contract.text.toString())) {
                showMsg("请填写合同期限！")
            } else if (verification(itemT?.detailText.toString())) {
                showMsg("请选择船舶年限！")
            } else if (others.text.toString() == "请填写备注...") {
                showMsg("请填写备注！")
            } else {

                // These keys match the ones initSetView reads back, so the draft saved below can
                // refill the whole form on the next visit. The description texts ms, zwyq and fldy
                // are not part of the object.
                val jsonObject = JSONObject()
                jsonObject.put("position", itemDuty?.detailText.toString())
                jsonObject.put("kind", itemType?.detailText.toString())
                jsonObject.put("tonnage", tonnage?.text.toString())
                jsonObject.put("area", itemArea?.detailText.toString())
                jsonObject.put("boardingTime", itemTime?.detailText.toString())
                jsonObject.put("boardingLocation", itemNative?.detailText.toString())
                jsonObject.put("credential", itemClassC?.detailText.toString())
                jsonObject.put("recruitingNumbers", zprs.text.toString())
                jsonObject.put("salary", salary.text.toString())
                jsonObject.put("background", itemBackgroundE?.detailText.toString())
                jsonObject.put("contract", contract.text.toString())
                jsonObject.put("others", others.text.toString())
                jsonObject.put("shipAge", itemT?.detailText.toString())
                // The draft is overwritten before the presenter call, so it holds these values
                // whatever happens to the save request.
                jlxxPresenter.userInteractor.saveString("jl", jsonObject.toString())
                // A new post is sent with an empty id; an edit sends the id of the SadInfo being
                // edited.
                if (isNull(sadInfo)) {
                    jlxxPresenter.saverecruitInformation(jsonObject, "")
                } else {
                    jlxxPresenter.saverecruitInformation(jsonObject, sadInfo?.id)
                }

            }

        }
    }

    //回调事件
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //注意，第二个参数resultCode是由我们在第二个页面的作为参数返回
        when (resultCode) {
            // Only RESULT_OK is handled. Any other result code leaves every field unchanged.
            Activity.RESULT_OK ->
                //requestCode 是请求跳转的标签 是你自己设置的
                when (requestCode) {
                    0 -> { //获取第二个页面返回的参数，并作出处理
                        // If the extra is missing, sign is null and the duty item's detail text
                        // becomes null.
                        val sign = data?.getParcelableExtra<Sign>("sign")
                        itemDuty?.detailText = sign?.the_secondary
                    }
                    1 -> { //获取第二个页面返回的参数，并作出处理
                        ms.text = data?.getStringExtra("ms")
                    }
                    2 -> { //获取第二个页面返回的参数，并作出处理
                        zwyq.text = data?.getStringExtra("ms")
                    }
                    3 -> { //获取第二个页面返回的参数，并作出处理
                        fldy.text = data?.getStringExtra("ms")
                    }
                    4 -> { //获取第二个页面返回的参数，并作出处理
                        others.text = data?.getStringExtra("ms")
                    }
                }
        }

    }

    //初始化时间控制器
    private fun initDatePicker() {

        // Both pickers are bounded by the current year. With a current year Y, the boarding-date
        // picker runs from now to January 1 of Y+50, and the ship-age picker runs from January 1
        // of Y-100 to now.
        val calendars = Calendar.getInstance()
        val year = calendars.get(Calendar.YEAR)


        val beginTimestamp = Constant.dateDateTransverter(Date())

        val endTimestamp = (year + 50).toString() + "-01-01 00:00"

        //时间选择后回调
        customDatePicker = CustomDatePicker(this, object : CustomDatePicker.ResultHandler {

            override fun handle(time: String) {
                //回调接口，获得选中的时间
                itemTime?.detailText = time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]

            }
        }, beginTimestamp!!, endTimestamp)
        customDatePicker?.showSpecificTime(false) // 不显示时和分
        customDatePicker?.setIsLoop(true) // 允许循环滚动


        customDateYearPicker = CustomDateYearPicker(this, object : CustomDateYearPicker.ResultHandler {

            override fun handle(time: String) {
                //回调接口，获得选中的时间
                val timeString = time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]

                // The day part goes through Constant.dateDateTransverters before it is stored. The
                // click handler then treats the stored text as a year.
                itemT?.detailText = Constant.dateDateTransverters(timeString)
            }
        }, ((year - 100).toString() + "-01-01 00:00"), Constant.dateDateTransverter(Date())!!)
        customDateYearPicker?.showSpecificTime(false) // 不显示时和分
        customDateYearPicker?.setIsLoop(true) // 允许循环滚动
    }

    /**
     * Fills the ship-type item. Each index gets its Sign's the_secondary in place of the 请选择
     * placeholder, and the dialog preselects the index whose text equals the current value. With
     * no match it preselects 0. With duplicates the last match wins, so for [A, B, A] with A
     * current, the index is 2.
     */
    override fun showNumerousMultiChoiceDialog(signList: ArrayList<Sign>) {
        val strings = Array(signList.size) { "请选择" }
        var whichItem = 0
        for (i in strings.indices) {
            // Every the_secondary must be non-null, because !! throws otherwise.
            strings[i] = signList[i].the_secondary!!
            if (itemType?.detailText == strings[i]) {
                whichItem = i
            }
        }

        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(whichItem)
                .addItems(strings) { dialog, which ->
                    itemType?.detailText = strings[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Same selection logic as the ship-type dialog, writing into the route-area item.
     */
    override fun showAreaDialog(signList: ArrayList<Sign>) {
        val strings = Array(signList.size) { "请选择" }
        var whichItem = 0
        for (i in strings.indices) {
            strings[i] = signList[i].the_secondary!!
            if (itemArea?.detailText == strings[i]) {
                whichItem = i
            }
        }

        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(whichItem)
                .addItems(strings) { dialog, which ->
                    itemArea?.detailText = strings[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Same selection logic, writing into the certificate item.
     */
    override fun showClassDialog(signList: ArrayList<Sign>) {
        val strings = Array(signList.size) { "请选择" }
        var whichItem = 0
        for (i in strings.indices) {
            strings[i] = signList[i].the_secondary!!
            if (itemClassC?.detailText == strings[i]) {
                whichItem = i
            }
        }

        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(whichItem)
                .addItems(strings) { dialog, which ->

                    itemClassC?.detailText = strings[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Same selection logic, writing into the education item.
     */
    override fun showBackgroundDialog(signList: ArrayList<Sign>) {
        val strings = Array(signList.size) { "请选择" }
        var whichItem = 0
        for (i in strings.indices) {
            strings[i] = signList[i].the_secondary!!
            if (itemBackgroundE?.detailText == strings[i]) {
                whichItem = i
            }
        }

        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(whichItem)
                .addItems(strings) { dialog, which ->

                    itemBackgroundE?.detailText = strings[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }


    /**
     * These are parallel picker lists. options1Items holds the provinces, options2Items[i] holds
     * the city names of province i, and options3Items[i][c] holds the areas of city c in that
     * province. All three stay empty until the block posted by initJsonData replaces them on the
     * main thread.
     */
    private var options1Items: List<JsonBean> = ArrayList<JsonBean>()
    private var options2Items: ArrayList<ArrayList<String>> = ArrayList<ArrayList<String>>()
    private var options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList<ArrayList<ArrayList<String>>>()

    private fun showPickerView() {// 弹出选择器
        // options1 and option2 index the province and the city. Picking province 3 and city 1
        // reads options1Items[3] and options2Items[3][1].
        val optionsPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            var op1 = ""
            var op2 = ""
            var op3 = ""

            if (options1Items.size > 0)
                op1 = options1Items[options1].pickerViewText ?: ""


            if (options2Items.size > 0
                    && options2Items[options1].size > 0)
                op2 = options2Items[options1][option2]

            // 第三级只取值，不参与显示
            if (options2Items.size > 0
                    && options3Items[options1].size > 0
                    && options3Items[options1][option2].size > 0)
                op3 = options3Items[options1][option2][options3]
            // Province and city text are joined without a separator, so province P with city C is
            // stored as PC.
            itemNative?.detailText = op1 + op2

        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
        // The picker reads whatever the lists hold at this moment; before loading finishes, they
        // are the empty initial lists.
        optionsPickerView.setPicker(options1Items, options2Items)//二级选择器
        optionsPickerView.show()
    }


    /**
     * Message codes for mHandler. LOAD_DATA starts parsing and LOAD_SUCCESS marks the data ready.
     * LOAD_FAILED, sent by parseData, has no branch in handleMessage.
     */
    private val MSG_LOAD_DATA = 1
    private val MSG_LOAD_SUCCESS = 2
    private val MSG_LOAD_FAILED = 3

    /**
     * thread is created at most once, so repeated load requests do not parse the file again.
     * isLoaded becomes true when the success message is handled.
     */
    private var thread: Thread? = null
    private var isLoaded = false

    /**
     * Handler() binds to the Looper of the thread that constructs the activity, the main thread,
     * so messages and blocks sent from the worker run there.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {


                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = Thread(Runnable { initJsonData() })
                        thread?.start()
                    }


                }

                MSG_LOAD_SUCCESS -> {
                    isLoaded = true
                }
            }

        }
    }

    /**
     * Runs on the worker thread. It builds one city list and one area list per province, so index
     * i of options2Items and options3Items matches province i of options1Items.
     */
    fun initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//获取assets目录下的json文件数据

        // parseData returns whatever entities it read before any error, so a bad file can give an
        // empty or partial province list.
        val jsonBean = parseData(JsonData)//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        val cityItems = ArrayList<ArrayList<String>>()
        val areaItems = ArrayList<ArrayList<ArrayList<String>>>()

        for (i in jsonBean.indices) {//遍历省份
            val CityList = ArrayList<String>()//该省的城市列表（第二级）
            val Province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）

            // Each province needs a non-null city list, and each city a non-null name and area
            // list; otherwise the !! operators throw on the worker thread.
            for (c in 0 until jsonBean[i].city!!.size) {//遍历该省份的所有城市
                val CityName = jsonBean[i].city!![c].name!!

                CityList.add(CityName)//添加城市

                val City_AreaList = ArrayList<String>()//该城市的所有地区列表

                City_AreaList.addAll(jsonBean[i].city!![c].area!!)
                Province_AreaList.add(City_AreaList)//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityItems.add(CityList)

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList)
        }

        // The three fields are replaced on the main thread, the same thread that reads them in
        // showPickerView. This block is queued ahead of the success message, so the lists are
        // already assigned by the time isLoaded becomes true.
        mHandler.post {
            options1Items = jsonBean
            options2Items = cityItems
            options3Items = areaItems
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)


    }

    /**
     * Reads the text as a JSON array and converts each element with Gson. On any exception it
     * returns the list built so far and sends MSG_LOAD_FAILED.
     */
    private fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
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
     * Entry point for loading the picker data. It goes through mHandler, so the thread check and
     * the thread creation happen on the main thread.
     */
    override fun mPickerViewData() {

        mHandler.sendEmptyMessage(MSG_LOAD_DATA)

    }

    /**
     * Returns true when content is missing. Since content is a non-null String, all four checks
     * come down to emptiness: "" gives true, while " " gives false and counts as filled.
     */
    private fun verification(content: String): Boolean {
        return !(null != content
                && content != ""
                && !content.isEmpty()
                && content.length != 0)
    }

    override fun showMsg(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes with the same slide-out animation as the top bar's back button.
     */
    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }


}
