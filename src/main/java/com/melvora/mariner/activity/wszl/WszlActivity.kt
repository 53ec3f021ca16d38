/*
 * Shows the signed-in user's profile as tappable rows built from the presenter's user object, and
 * lets each row be edited, picked from a region list, opened as the avatar screen, or bound
 * through WeChat or QQ authorization. Text edits and the chosen region go back through the
 * presenter's updatamember with a field key. Region data loads in the background: mPickerViewData
 * posts MSG_LOAD_DATA to mHandler, which starts one thread running initJsonData. That thread fills
 * three parallel option lists and posts MSG_LOAD_SUCCESS, which sets isLoaded so showPickerView
 * will open. QQ login runs from Tencent.login through onActivityResult into loginListener, which
 * stores the token and openid and then fetches the QQ profile for the presenter's certification
 * call.
 */
package com.melvora.mariner.activity.wszl

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.head.HeadActivity
import com.melvora.mariner.domain.entity.JsonBean
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.util.GetJsonDataUtil
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.melvora.mariner.presentation.utils.util.Util
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class WszlActivity : BaseActivity<WszlContract.View, WszlContract.Presenter>(), WszlContract.View {

    /**
     * Returns the injected field; since it is lateinit, reading it before activityComponent.inject
     * has run throws UninitializedPropertyAccessException.
     */
    override fun initPresenter(): WszlContract.Presenter {
        return wszlPresenter
    }

    @Inject
    protected lateinit var wszlPresenter: WszlPresenter
    /**
     * The WeChat and QQ rows are kept as fields, unlike the other rows, so setWxQQnc can rewrite
     * their detail text after a binding finishes.
     */
    private var itemWithChevron3: QMUICommonListItemView? = null
    private var itemWithChevron4: QMUICommonListItemView? = null
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wszl)
        initTopBar()
        initGroupListView()
        initListener()

    }

    private fun initTopBar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("个人信息")
    }

    /**
     * Each row's detail text shows the stored value, or a prompt when TextUtils.isEmpty is true,
     * which covers both null and "".
     */
    private fun initGroupListView() {
        val itemWithChevron = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("头像")
        itemWithChevron.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        val itemWithChevron2 = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("昵称")
        val nickName = wszlPresenter.user.nick_name
        if(TextUtils.isEmpty(nickName)) itemWithChevron2.detailText = "请填写" else itemWithChevron2.detailText = nickName
        itemWithChevron2.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        itemWithChevron3 = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("微信号")
        val wxCode = wszlPresenter.user.wx_code
        if(TextUtils.isEmpty(wxCode)) itemWithChevron3?.detailText = "绑定微信号" else itemWithChevron3?.detailText = wxCode
        itemWithChevron3?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        itemWithChevron4 = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("QQ号")
        val qqOpenid = wszlPresenter.user.qq_openid
        if(TextUtils.isEmpty(qqOpenid)) itemWithChevron4?.detailText = "绑定QQ号" else itemWithChevron4?.detailText=qqOpenid
        itemWithChevron4?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        // The phone row has no empty-value prompt and no branch in the click listener below, so
        // tapping it does nothing.
        val itemWithChevron5 = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("手机号")
        itemWithChevron5.detailText = wszlPresenter.user.phone.toString()
        itemWithChevron5.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        val itemWithChevron6 = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("邮箱")
        val email = wszlPresenter.user.email
        if(TextUtils.isEmpty(email)) itemWithChevron6.detailText = "请填写" else itemWithChevron6.detailText = email
        itemWithChevron6.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        val itemWithChevron7 = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("我的地址")
        val address = wszlPresenter.user.address
        if(TextUtils.isEmpty(address)) itemWithChevron7.detailText = "请选择" else itemWithChevron7.detailText = address
        itemWithChevron7.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        val itemWithChevron8 = findViewById<QMUIGroupListView>(R.id.groupListView).createItemView("详细地址")
        val addressInfo = wszlPresenter.user.addressInfo
        if(TextUtils.isEmpty(addressInfo)) itemWithChevron8.detailText = "请填写" else itemWithChevron8.detailText = addressInfo
        itemWithChevron8.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        // One listener serves every row and picks the action by comparing the row text with the
        // labels passed to createItemView, so a renamed label must be changed in both places.
        val listener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val text = v.text
                if(text == "我的地址"){
                    showPickerView(itemWithChevron7)
                }else if(text == "昵称"){
                    showEditTextDialog("nick_name", v)
                }else if(text == "头像"){
                    val intent = Intent()
                    intent.setClass(this@WszlActivity, HeadActivity::class.java)
                    startActivity(intent)
                }else if(text == "微信号"){
                    // Records isBdWx as the string "true" through the user interactor before any
                    // WeChat request is sent, even if WeChat turns out not to be installed.
                    wszlPresenter.userInteractor.saveString("isBdWx", "true")
                    val wxapi = WXAPIFactory.createWXAPI(this@WszlActivity, "WX_APP_ID_PLACEHOLDER", false)
                    wxapi.registerApp("WX_APP_ID_PLACEHOLDER")

                    // Without the WeChat app, only a toast is shown and no auth request is sent.
                    if (!wxapi.isWXAppInstalled) {
                        //提醒用户没有安装微信
                        Toast.makeText(this@WszlActivity, "您的设备未安装微信客户端",
                                Toast.LENGTH_SHORT).show()
                    } else {
                        // An authorization request with scope snsapi_userinfo, sent through the
                        // registered API instance.
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        wxapi.sendReq(req)
                    }
                }else if(text == "QQ号"){
                   //qq
                    mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", App.getInstance())
                    // The login result does not come back here directly; it arrives through
                    // onActivityResult, which hands it to loginListener.
                    if (mTencent != null)
                        mTencent!!.login(this@WszlActivity, "all", loginListener)
                }else if(text == "邮箱"){
                    showEditTextDialog("email",v)
                }else if(text == "详细地址"){
                    showEditTextDialog("addressInfo",v)
                }
            }
        }
        // The first six rows form one section and the two address rows form a second one.
        QMUIGroupListView.newSection(this)
                .addItemView(itemWithChevron, listener)
                .addItemView(itemWithChevron2, listener)
                .addItemView(itemWithChevron3, listener)
                .addItemView(itemWithChevron4, listener)
                .addItemView(itemWithChevron5, listener)
                .addItemView(itemWithChevron6, listener)
                .addTo(findViewById(R.id.groupListView))
        QMUIGroupListView.newSection(this)
                .addItemView(itemWithChevron7, listener)
                .addItemView(itemWithChevron8, listener)
                .addTo(findViewById(R.id.groupListView))
    }

    /**
     * Stays null until the first MSG_LOAD_DATA, so at most one loading thread is ever started.
     */
    var thread: Thread? = null
    /**
     * Parallel lists: options1Items[i] is a province, options2Items[i][j] is city j of that
     * province, and options3Items[i][j][k] is area k of that city.
     */
    private var options1Items = ArrayList<JsonBean>()
    private var options2Items = ArrayList<ArrayList<String>>()
    private var options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * Only becomes true when mHandler handles MSG_LOAD_SUCCESS on the thread that owns the
     * handler.
     */
    var isLoaded = false
    val MSG_LOAD_DATA = 0x0001
    val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    /**
     * itemView is the row whose detail text shows the chosen region.
     */
    private fun showPickerView(itemView: QMUICommonListItemView) {// 弹出选择器
        // Until the region data has loaded, a tap on the address row does nothing.
        if (!isLoaded) return
        val pvOptions = OptionsPickerBuilder(this,
                OnOptionsSelectListener {
                    // The three arguments are the selected indices at each level, used below to
                    // index the parallel lists.
                    options1, options2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    var tx = if (options1Items.isNotEmpty())
                        options1Items[options1].pickerViewText
                    else
                        ""
                    var tx2 = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][options2]
                                else ""
                    var tx3 = if (options2Items.size > 0
                        && options3Items[options1].size > 0 && options3Items[options1][options2].size > 0)
                        options3Items[options1][options2][options3]
                    else
                        "" 
                    // The parts are joined without separators; indices (2,0,1) give
                    // options1Items[2]'s text + options2Items[2][0] + options3Items[2][0][1].
                    var tx4 = tx +tx2+tx3
                    itemView.detailText = tx4
                    // Sends the joined text under the key "address", the same key the row's
                    // initial value is read from.
                    wszlPresenter.updatamember("address", tx4)
                })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build<Any>()

        // Gives the picker the lists once initJsonData has finished filling them.
        pvOptions.setPicker(options1Items as List<*>, options2Items as List<*>, options3Items as List<*>)//三级选择器
        pvOptions.show()
    }


    /**
     * Runs on the loading thread, not the main thread. It appends to options2Items and
     * options3Items without clearing them, which is why the handler guards against a second run.
     */
    fun initJsonData() {//解析数据

        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//获取assets目录下的json文件数据

        options1Items = parseData(JsonData)//用Gson 转成实体

        /**
         * 添加城市数据
         */
        val province = options1Items.size
        for (index in 0 until province) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三级）

            // Every province needs a non-null city list and every city a non-null name and area
            // list; otherwise a !! throws on the loading thread.
            for (cindex in 0 until (options1Items[index].city?.size!!)) { //遍历该省份的所有城市
                val cityName = options1Items[index].city!![cindex].name//城市名字
                cityList.add(cityName!!)//添加城市
                val city_AreaList = ArrayList<String>()//该城市的所有地区列表

                city_AreaList.addAll((options1Items[index].city?.get(cindex)?.area)!!)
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

        // Success is posted through the handler so that isLoaded is written on the handler's
        // thread. It is posted even when parseData returned an empty or partial list.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * Each array element is turned back into a JSON string and mapped to JsonBean by Gson. On any
     * exception, it posts MSG_LOAD_FAILED and returns whatever entries were parsed before the
     * failure.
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

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The null check stops repeated MSG_LOAD_DATA messages from starting a second
                // initJsonData.
                MSG_LOAD_DATA -> if (thread == null) {//如果已创建就不再重新创建子线程了

                    thread = Thread { initJsonData() }
                    thread!!.start()
                }
                MSG_LOAD_SUCCESS -> isLoaded = true
            }
        }
    }


    private fun initListener() {

    }

    /**
     * Only queues the load; the parsing itself happens later on the thread that mHandler starts.
     */
    override fun mPickerViewData() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }


    /**
     * Reads the current user from the interactor rather than from the presenter's user, and shows
     * only the bound state, not the ids that initGroupListView showed.
     */
    override fun setWxQQnc() {
        val wxOpenid = wszlPresenter.userInteractor.user.wx_openid
        if(TextUtils.isEmpty(wxOpenid)){
            itemWithChevron3?.detailText = "绑定微信号"
        }else{
            itemWithChevron3?.detailText = "已绑定"
        }
        val qqOpenid = wszlPresenter.userInteractor.user.qq_openid
        if(TextUtils.isEmpty(qqOpenid)){
            itemWithChevron4?.detailText = "绑定QQ号"
        }else{
            itemWithChevron4?.detailText = "已绑定"
        }
    }


    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showToast(s: String) {
        ToastUtil.show(this, s)
    }
    /**
     * s is the field key passed to updatamember, and the row label is used in the title and
     * placeholder. An empty entry shows a toast and keeps the dialog open.
     */
    private fun showEditTextDialog(s: String , itemView: QMUICommonListItemView ) {
        val mCurrentDialogStyle = R.style.QMUI_Dialog

        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle("修改" + itemView.text)
                .setPlaceholder("在此输入您的" + itemView.text)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("确定") { dialog, index ->
                    val text = builder.editText.text

                    if (text != null && text.isNotEmpty()) {
                        itemView.detailText = text.toString()
                        wszlPresenter.updatamember(s, text.toString())
                        dialog.dismiss()
                    } else {
                        Toast.makeText(this@WszlActivity, "请填入" + itemView.text, Toast.LENGTH_SHORT).show()
                    }
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Every activity result goes to Tencent.onActivityResultData, which is how the QQ login result
     * reaches loginListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }

    private var mInfo: UserInfo? = null//qq登录用户信息
    private var mTencent: Tencent? = null
    /**
     * qq登录
     */
    private var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject?) {
            initOpenidAndToken(values)

            updateUserInfo()
        }
    }
    /**
     * Holds the QQ openid set by initOpenidAndToken; it is later passed to certification.
     */
    var mTencentId: String? = null
    private fun updateUserInfo() {
        // Fetches the QQ profile only when a session exists, which relies on setAccessToken having
        // been called in initOpenidAndToken.
        if (mTencent != null && mTencent!!.isSessionValid) {
            val listener = object : IUiListener {
                override fun onError(e: UiError) {

                }

                override fun onComplete(response: Any) {
                    // Parses the profile on a new thread, so certification is called off the main
                    // thread with the openid, an empty string and the nickname. getString throws
                    // if any of the four keys is missing.
                    val thread = object : Thread() {
                        override fun run() {
                            val obj = response as JSONObject
                            val nickname = obj.getString("nickname")
                            val province = obj.getString("province")
                            val city = obj.getString("city")
                            val sex = obj.getString("gender")
                            wszlPresenter.certification(mTencentId, "", nickname)
                        }
                    }
                    thread.start()
                }

                override fun onCancel() {

                }

            }
            // The UserInfo request uses the token held by mTencent at this moment.
            mInfo = UserInfo(this, mTencent?.qqToken)
            mInfo?.getUserInfo(listener)

        }
    }
    /**
     * 初始化qq登录授权
     * @param jsonObject
     */
    private fun initOpenidAndToken(jsonObject: JSONObject?) {
        // Any exception, including a missing key, is swallowed. The token and openid are stored
        // only when all three values are non-empty; otherwise mTencentId keeps its previous value.
        try {
            val token = jsonObject?.getString("access_token")
            val expires = jsonObject?.getString("expires_in")
            val openId = jsonObject?.getString("openid")
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent?.setAccessToken(token, expires)
                mTencent?.openId = openId

                mTencentId = openId
            }
        } catch (e: Exception) {
        }

    }
    /**
     * Base for the login listener: it filters out failed responses and leaves doComplete for
     * subclasses. On error or cancel it shows a toast and calls Util.dismissDialog.
     */
    private open inner class BaseUiListener : IUiListener {
        override fun onComplete(response: Any?) {
            if (response == null) {
                Util.toastMessage(this@WszlActivity, "登录失败")
                Util.dismissDialog()
                return
            }
            // Assumes the SDK delivers a JSONObject; any other type throws ClassCastException.
            val jsonResponse = response as JSONObject
            if (jsonResponse.length() == 0) {
                Util.toastMessage(this@WszlActivity, "登录失败")
                Util.dismissDialog()
                return
            }
            doComplete(jsonResponse)
        }

        protected open fun doComplete(values: JSONObject?) {

        }

        override fun onError(e: UiError) {
            Util.toastMessage(this@WszlActivity, "onError: " + e.errorDetail)
            Util.dismissDialog()
        }

        override fun onCancel() {
            Util.toastMessage(this@WszlActivity, "onCancel: ")
            Util.dismissDialog()
        }

    }
}
