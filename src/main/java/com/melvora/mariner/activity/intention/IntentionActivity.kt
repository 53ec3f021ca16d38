/*
 * Edits a seafarer's job intention: expected position, ship type, tonnage, boarding site and
 * salary. Labelled rows in a grouped list react to taps by their label, opening PositionActivity
 * for a result, asking the injected presenter for option lists, or showing a local two-level
 * region picker. The presenter replies through view callbacks, which open single- or multi-choice
 * dialogs that write back into the row texts. Region data is parsed once on a worker thread after
 * mPickerViewData, and isLoaded, set through mHandler on the main thread, gates the picker. Save
 * checks the rows and salary, then passes them to saveresume.
 */
package com.melvora.mariner.activity.intention

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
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
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.JsonBean
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.util.GetJsonDataUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_intention.*

import org.json.JSONArray

/**
 * MVP view; the base class gets its presenter from initPresenter.
 */
class IntentionActivity :
    BaseActivity<IntentionContract.View, IntentionContract.Presenter>(),
    IntentionContract.View {
    /**
     * initPresenter returns this field, so injectDependencies must run first; reading a lateinit
     * property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var intentionPresenter: IntentionPresenter
    private var sign: Sign? = null
    /**
     * When present, initView copies its expected, ship, shipSite, tonnage and salary values into
     * the rows and the salary field.
     */
    private var apply: Apply? = null
    private var itemPosition: QMUICommonListItemView? = null//期望职位
    private var itemTonnage: QMUICommonListItemView? = null//船舶吨位
    private var itemType: QMUICommonListItemView? = null//期望船型
    private var itemSite: QMUICommonListItemView? = null //期望上船地点
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    /**
     * These three lists are index-aligned: options2Items[p] holds the city names of province p,
     * and options3Items[p][c] holds the areas of city c in province p.
     */
    private var options1Items: List<JsonBean> = ArrayList()
    private var options2Items = ArrayList<ArrayList<String>>()
    private var options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var alertDialog3: AlertDialog? = null

    /**
     * Acts as a run-once guard: once set, later load requests do not start another parse.
     */
    internal var thread: Thread? = null
    internal val MSG_LOAD_DATA = 0x0001
    internal val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003

    /**
     * Written on the main thread by mHandler; until then, taps on the boarding-site row do
     * nothing.
     */
    internal var isLoaded = false

    override fun initPresenter(): IntentionContract.Presenter {
        return intentionPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intention)
        // Both extras are nullable; a missing apply just leaves the rows empty.
        sign = intent.getParcelableExtra("sign")
        apply = intent.getParcelableExtra("apply")
        initTopBar()
        initView()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showError(msg: String?) {
        super.showError(msg)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener { finish();overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right) }
        // Checks run in order and stop at the first failure with a toast: position, ship type,
        // tonnage, then salary. The boarding site is optional.
        topbar.addRightTextButton("保存", R.id.topbar_right_change_button).setOnClickListener {
            //期望职位
            val position = itemPosition?.detailText.toString()
            if (position.isEmpty()) {
                showMsg("请选择期望职位！")
                return@setOnClickListener
            }

            //期望船型
            val type = itemType?.detailText.toString()
            if (type.isEmpty()) {
                showMsg("请选择期望船型！")
                return@setOnClickListener
            }
            //船舶吨位
            val tonnage = itemTonnage?.detailText.toString()
            if (tonnage.isEmpty()) {
                showMsg("请选择船舶吨位！")
                return@setOnClickListener
            }

            //期望薪资
            val salaryText = salary.text.toString()
            if (salaryText.isEmpty()) {
                showMsg("请填写期望薪资！")
                return@setOnClickListener
            }

            // The placeholder text counts as no choice, so it is sent as an empty string.
            var site = itemSite?.detailText.toString()
            if (site == "请选择") {
                site = ""
            }
            //保存
            intentionPresenter.saveresume(
                itemPosition?.detailText.toString(),
                itemType?.detailText.toString(),
                site,
                salary.text.toString(),
                itemTonnage?.detailText.toString()
            )
        }
        topbar.setTitle("管理找船意向")
    }

    private fun initView() {

        //期望职位
        itemPosition = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "期望职位",
            null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        //船舶吨位
        itemTonnage = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "船舶吨位",
            null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        //期望船型
        itemType = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.must), "期望船型",
            null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        //期望上船地点
        itemSite = groupListView.createItemView("期望上船地点")
        itemSite?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        // Dispatch goes by the row's visible label, so changing a label string in initView without
        // changing it here makes that row do nothing. Ship type and tonnage make the same
        // presenter call with their label as the first argument.
        val onClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val text = v.text.toString()
                when (text) {
                    "期望职位" -> {
                        val intent = Intent(this, PositionActivity::class.java)
                        startActivityForResult(intent, 0)
                    }
                    "期望船型" -> {
                        intentionPresenter.releaseSettingListApi(text, "2")
                    }
                    "船舶吨位" -> {
                        intentionPresenter.releaseSettingListApi(text, "2")
                    }
                    "期望上船地点" -> {
                        // Taps before the region data has loaded are ignored without feedback.
                        if (isLoaded) showPickerView(itemSite!!)

                    }
                }
            }
        }
        if (!apply.isNull()) {
            itemPosition?.detailText = apply?.expected
            itemType?.detailText = apply?.ship
            itemSite?.detailText = apply?.shipSite
            itemTonnage?.detailText = apply?.tonnage
            salary.setText(apply?.salary)
        }

        // Rows appear in the order added; the same listener serves all four.
        val section = QMUIGroupListView.newSection(this)
            .setTitle("打*号是必填项")
            .addItemView(itemPosition, onClickListener)
            .addItemView(itemType, onClickListener)
            .addItemView(itemTonnage, onClickListener)
            .addItemView(itemSite, onClickListener)
        section.addTo(groupListView)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the one used for PositionActivity; its result carries a Sign whose
        // the_secondary becomes the position text.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> {
                    val sign = data?.getParcelableExtra<Sign>("sign")
                    val the_secondary = sign?.the_secondary
                    itemPosition?.detailText = the_secondary
                }
            }
        }
    }


    /**
     * Single-choice dialog. The checked index starts at the option whose text equals the current
     * tonnage; if none match it stays 0, and if several match the last one wins. Every Sign must
     * have a non-null the_secondary, or the !! throws.
     */
    override fun showTonnageDialog(signList: ArrayList<Sign>) {
        var mChangeItemPosition = 0
        val items = arrayOfNulls<CharSequence>(signList.size)
        for (i in items.indices) {
            items[i] = signList.get(i).the_secondary!!
            if (itemTonnage?.detailText == items[i]) {
                mChangeItemPosition = i
            }
        }

        val builder1 = QMUIDialog.CheckableDialogBuilder(this)
        builder1.setCheckedIndex(mChangeItemPosition)
            .addItems(items) { dialog, which ->
                itemTonnage?.detailText = items[which]
                dialog.dismiss()
            }
            .create(mCurrentDialogStyle).show()
    }

    override fun showNumerousMultiChoiceDialog(signList: ArrayList<Sign>) {
        // Option labels come from the_secondary; a null value throws here.
        val array = Array(signList.size, { i -> signList[i].the_secondary!! })
        val checkedTypes = ArrayList<String>()
        val builder = AlertDialog.Builder(this)
            .setTitle("请选择期望船型")
        val checkedFlags = BooleanArray(array.size)
        val msg = itemType?.detailText.toString()
        if (msg.isNotEmpty()) {
            // Seeds the checked list from the current text. Every split piece is added to
            // checkedTypes even if it matches no option, and then counts toward the 1 to 3 limit.
            val split = msg.split(",")
            for (s in split) {
                checkedTypes.add(s)
                for (j in array.indices) {
                    if ( array[j].toString() == s) {
                        checkedFlags[j] = true
                    }
                }
            }

        }
        builder.setMultiChoiceItems(array, checkedFlags,
            { dialog, which, isChecked ->
                if (isChecked) {
                    // Unchecking removes the first entry equal to that label.
                    checkedTypes.add(array[which].toString())
                } else {
                    checkedTypes.remove(array[which].toString())
                }
            })
        // The listener is attached only after show(), because getButton returns the button once
        // the dialog exists, and a custom listener there keeps the dialog open when validation
        // fails.
        builder.setPositiveButton("确定", null)
        builder.setNeutralButton("取消") { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
        val okBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        okBtn.setOnClickListener {
            // Keep the selection while the dialog stays open so it matches the checked items
            if (checkedTypes.isEmpty()) {
                showMsg("您至少选择一个选项！")
                return@setOnClickListener
            } else if (checkedTypes.size > 3) {
                showMsg("您最多只能选择三个选项！")
                return@setOnClickListener
            } else {
                // Joins in the order the types were checked, for example A then B gives "A,B",
                // which the seeding split reads back on the next open.
                var s = ""
                if (checkedTypes.size == 1) {
                    s = checkedTypes[0]
                } else if (checkedTypes.size == 2) {
                    s = checkedTypes[0] + "," + checkedTypes[1]
                } else if (checkedTypes.size == 3) {
                    s = checkedTypes[0] + "," + checkedTypes[1] + "," + checkedTypes[2]
                }
                itemType?.detailText = s
                dialog.dismiss()
            }
            // Runs only after a valid selection, since the failure branches return first.
            checkedTypes.clear()
        }
    }

    /**
     * Built on every tap. The picker gets only provinces and cities, so the listener gets two
     * meaningful levels.
     */
    private fun showPickerView(itemView: QMUICommonListItemView) {// 弹出选择器
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val opt1tx = if (options1Items.size > 0) options1Items[options1].getPickerViewText() else ""

            val opt2tx = if (options2Items.size > 0 && options2Items[options1].size > 0)
                options2Items[options1][options2]
            else
                ""

            val opt3tx =
                if (options2Items.size > 0
                    && options3Items[options1].size > 0
                    && options3Items[options1][options2].size > 0
                )
                    options3Items[options1][options2][options3]
                else
                    ""

            // Province and city are joined with no separator, for example province "X" and city
            // "Y" give "XY".
            val tx: String = opt1tx + opt2tx
            itemView.detailText = tx
        })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()

        pvOptions.setPicker(options1Items, options2Items)//二级选择器
        pvOptions.show()
    }


    /**
     * Runs on the worker thread started by mHandler. It appends to options2Items and options3Items
     * without clearing them, so it relies on the thread guard to run once.
     */
    internal fun initJsonData() {//解析数据

        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//获取assets目录下的json文件数据

        val jsonBean = parseData(JsonData)//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean

        // For each province, builds its city name list and a parallel list of each city's areas. A
        // province or city with a null city or area list throws on !!.
        for (i in jsonBean.indices) {//遍历省份
            val province = jsonBean[i]//该省的对象
            val cities = province.city!!
            val cityList = ArrayList<String>()//该省的城市名列表
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表集合
            for (c in cities.indices) {//遍历该省份的所有城市
                val city = cities[c]
                cityList.add(city.name!!)//添加城市名称

                val city_AreaList = ArrayList<String>()//该城市的所有地区列表

                city_AreaList.addAll(city.area!!)

                province_AreaList.add(city_AreaList)//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
        }

        // Posts back to the main-thread handler, so isLoaded is set there, not on the worker
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)

    }

    /**
     * Parses a JSON array, converting each element to JsonBean with Gson.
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
            // On any exception it returns the entries parsed so far; handleMessage has no branch
            // for this message.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }

        return detail
    }

    /**
     * Asks the handler to start loading; repeat calls are harmless because of the thread check.
     */
    override fun mPickerViewData() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }


    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    // Only the first MSG_LOAD_DATA starts a parse thread; the field is never
                    // reset.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = Thread(Runnable {
                            // 子线程中解析省市区数据
                            initJsonData()
                        })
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
     * Uses the same exit animation as the back button.
     */
    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    override fun showMsg(msg: String) {
        Toast.makeText(this, msg,Toast.LENGTH_SHORT).show()
    }
}
