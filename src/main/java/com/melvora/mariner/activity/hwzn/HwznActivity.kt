/*
 * Shows a filterable list of Hwzn records for the Main passed in the intent, and opens
 * HwznInfoActivity when a record is tapped. The activity sends queries to the injected
 * HwznPresenter, which answers through the HwznContract.View callbacks: onHwznListReceive fills
 * the RecyclerView, and showNoData and hideNoData toggle an empty view. Two list rows hold the
 * current filters as their detail text, and initData reads them back to run a filtered query. The
 * region picker's data is parsed from province.json on a worker thread that mHandler starts, and
 * isLoaded keeps the picker closed until that parse posts success.
 */
package com.melvora.mariner.activity.hwzn

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.melvora.mariner.R
import com.melvora.mariner.activity.hwzn_info.HwznInfoActivity
import com.melvora.mariner.domain.entity.Aptitude
import com.melvora.mariner.domain.entity.Hwzn
import com.melvora.mariner.domain.entity.JsonBean
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.presentation.adapter.HwznRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.HwznClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.util.GetJsonDataUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_hwzn.*
import org.json.JSONArray

class HwznActivity : BaseActivity<HwznContract.View, HwznContract.Presenter>(), HwznContract.View, HwznClickListener {

    /**
     * Set to true only by the MSG_LOAD_SUCCESS message; until then a tap on the second filter row
     * does nothing.
     */
    private var isLoaded = false
    /**
     * The two filter rows; their detailText is both what the user sees and the filter value that
     * initData sends.
     */
    private var itemWithChevron1: QMUICommonListItemView? = null
    private var itemWithChevron2: QMUICommonListItemView? = null
    var main: Main ?= null
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    private var recyclerAdapter: HwznRecyclerViewAdapter ?= null

    /**
     * Filled by activityComponent.inject in injectDependencies, so it may only be used after that
     * call has run.
     */
    @Inject protected lateinit var hwznPresenter: HwznPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): HwznContract.Presenter {
        return hwznPresenter
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hwzn)
        main = intent.getParcelableExtra("main")
        // The type code sent to the presenter is the Main id plus one, as a string: an id of 4
        // becomes "5". Both main and its id must be non-null here, or the !! throws.
        hwznPresenter.findnawsbytype((main!!.id!! + 1).toString())
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        initTopBar()
        initListener()
        initData()
        // Attaches the layout manager up front while recyclerAdapter is still null, so the list is
        // set up before any results arrive.
        if (hwzn_recyclerView.layoutManager == null) setRecyclerViewMain()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle(main!!.title)
    }

    private fun initListener() {
        itemWithChevron1 = groupListView.createItemView("机构资质")
        itemWithChevron1?.detailText = "请选择"
        itemWithChevron1?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        itemWithChevron2 = groupListView.createItemView("机构地址")
        itemWithChevron2?.detailText = "请选择"
        itemWithChevron2?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        // Dispatches on the row's text, so these labels must match the ones passed to
        // createItemView above. The choice dialog also needs the presenter's dataAptitudeList to
        // be non-null.
        val listener: View.OnClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                when (v.text) {
                    "机构资质" -> showChoiceDialog(itemWithChevron1!!, hwznPresenter.dataAptitudeList!!)
                    "机构地址" -> if (isLoaded) showPickerView(itemWithChevron2!!)
                }
            }
        }

        QMUIGroupListView.newSection(this)
                .setTitle("筛选查询")
                .addItemView(itemWithChevron1, listener)
                .addItemView(itemWithChevron2, listener)
                .addTo(groupListView)
        // Reruns the query with whatever the two rows currently show.
        btn1.onClick { initData() }
    }

    private fun showChoiceDialog(itemView: QMUICommonListItemView, arrayList: ArrayList<Aptitude>) {
        // Each label is an Aptitude's news field, and the row's current value picks the
        // pre-checked index: if the row shows the third label, index 2 is checked; with no match,
        // index 0.
        var mItems: Array<String> = Array(arrayList.size) { "请选择" }

        var checkedIndex = 0
        for (i in 0 until arrayList.size) {
            mItems[i] = arrayList[i].news!!
            if (itemView.detailText == mItems[i]) {
                checkedIndex = i
            }
        }
        // An empty list becomes one placeholder entry; picking it writes a text that isEmpty later
        // turns back into null, meaning no filter.
        if (mItems.isEmpty()) mItems = arrayOf("暂无数据")

        QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(mItems) { dialog, which ->
                    itemView.detailText = mItems[which]
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    private var options1Items: MutableList<JsonBean> = ArrayList()
    private var options2Items: ArrayList<ArrayList<String>> = ArrayList()
    private var options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    private fun showPickerView(itemView: QMUICommonListItemView) {
        // The row text is the province name followed by the city name, with no separator; the
        // third level is computed but not written.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                var tx = if (options1Items.isNotEmpty())
                            options1Items[options1].pickerViewText
                            else ""
                    tx += if (options2Items.size > 0 && options2Items[options1].size > 0)
                            options2Items[options1][option2]
                            else ""
                    // the area level is looked up but not shown
                    val areaTx = if (options2Items.size > 0 && options3Items[options1].size > 0
                                    && options3Items[options1][option2].size > 0)
                            options3Items[options1][option2][options3]
                            else ""
                    itemView.detailText = tx
        }
        ).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
        // Only the province and city levels are given to the picker.
        pvOptions.setPicker(options1Items, options2Items)
        pvOptions.show()
    }

    private fun initData() {
        // Arguments go in the order type, address, aptitude: the address row's text goes second
        // and the aptitude row's text third. Each passes through isEmpty, so placeholders arrive
        // as null.
        hwznPresenter.findbytiaojan(
                (main!!.id!!+1).toString(),
                isEmpty(itemWithChevron2?.detailText.toString()),
                isEmpty(itemWithChevron1?.detailText.toString()))
    }

    private fun updateAdapterMain(hwznList: List<Hwzn>) {
        if (recyclerAdapter.isNull()) recyclerAdapter?.update(hwznList) ?: setUpRecyclerViewMain(hwznList)
        else recyclerAdapter?.notifyDataSetChanged()
    }

    private fun setUpRecyclerViewMain(hwznList: List<Hwzn>) {
        // The activity is passed as the click listener, so taps reach onHwznClicked.
        recyclerAdapter = HwznRecyclerViewAdapter(hwznList, this)
        setRecyclerViewMain()
    }

    private fun setRecyclerViewMain() {
        hwzn_recyclerView.run {
            // A one-column grid, laid out like a vertical list.
            layoutManager = GridLayoutManager(this@HwznActivity, 1)
            setHasFixedSize(true)
            adapter = recyclerAdapter
            scheduleLayoutAnimation()
        }
    }

    override fun onHwznClicked(hwzn: Hwzn) {
        val intent = Intent()
        intent.setClass(this, HwznInfoActivity::class.java)
        // The record is sent under the key "hwzn".
        intent.putExtra("hwzn", hwzn)
        startActivity(intent)
    }

    override fun onHwznListReceive(hwznList: List<Hwzn>) {
        updateAdapterMain(hwznList)
    }

    /**
     * Worker that parses province.json; once set it is never reset, so the parse runs at most once
     * per activity instance.
     */
    internal var thread: Thread? = null
    internal val MSG_LOAD_DATA = 1
    internal val MSG_LOAD_SUCCESS = 2
    private val MSG_LOAD_FAILED = 3

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> if (thread == null) {
                    thread = Thread { initJsonData() }
                    thread!!.start()
                }
                MSG_LOAD_SUCCESS -> isLoaded = true
            }
        }
    }

    /**
     * Runs on the worker thread and builds three index-aligned tables. options1Items[i] is
     * province i, options2Items[i][k] is the name of its city k, and options3Items[i][k] holds the
     * areas of that city, so one picker selection (i, k) addresses all three.
     */
    internal fun initJsonData() {
        // 获取json数据
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")
        // 用Gson 转成实体
        // 解析数据
        options1Items = parseData(JsonData)

        /**
         * 添加省份数据
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        val size = options1Items.size
        for (i in 0 until size) {
            val cityList = ArrayList<String>()// 该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()// 该省的所有地区列表（第三极）
            // Each province and city in the JSON must have its city, name and area fields set, or
            // the !! throws and the worker stops before posting success.
            val c = options1Items[i].city!!.size
            for (k in 0 until c) {// 遍历该省份的所有城市
                cityList.add(options1Items[i].city!![k].name!!)
                val city_AreaList = ArrayList<String>()// 该城市的所有地区列表
                city_AreaList.addAll(options1Items[i].city!![k].area!!)
                province_AreaList.add(city_AreaList)// 添加该省所有地区数据
            }
            options2Items.add(cityList)
            // 添加地区数据
            options3Items.add(province_AreaList)
        }

        // Posted only after all three tables are filled, so once isLoaded is true the picker sees
        // complete lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    private fun parseData(result: String): ArrayList<JsonBean> {// Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            var i = 0
            while (i < data.length()) {
                // Each array element is turned back into a JSON string and read by Gson into a
                // JsonBean.
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any parse error, the provinces read so far are still returned and MSG_LOAD_FAILED
            // is posted.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    override fun mPickerViewData() {
        // Contract hook that starts the region load; repeated calls start no second thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    // placeholder texts count as no filter
    private fun isEmpty(str: String?): String? {
        // Maps null, empty and the two placeholder labels to null, so an unchosen row means no
        // filter; any other text passes through unchanged.
        return if (str.isNullOrEmpty() || str == "请选择" || str == "暂无数据") null else str
    }

    /**
     * The empty-state view, toggled through the contract.
     */
    override fun showNoData() { nodata.visibility = View.VISIBLE }

    override fun hideNoData() { nodata.visibility = View.GONE }
}
