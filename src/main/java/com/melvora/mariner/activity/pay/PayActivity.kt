/*
 * Shows a checkout screen for one of several order kinds and starts payment through WeChat Pay or
 * Alipay. onCreate reads the "type" extra and the matching Parcelable or string extras into
 * fields. initData fills the price and title from whichever field is set, and the button set up in
 * initView picks an order id and asks payPresenter to create the order. The presenter answers
 * through weChatPay or aliPay. The Alipay result comes back through mHandler on the main thread,
 * and on success makeLogin refetches and saves the member record, then posts to handler, which
 * closes this screen and other open screens.
 */
package com.melvora.mariner.activity.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Video
import com.melvora.mariner.domain.entity.VipQz
import com.melvora.mariner.domain.entity.VipYy
import com.melvora.mariner.domain.entity.WeChatPay
import com.melvora.mariner.domain.entity.ZtExam
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.util.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pay.*
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Callback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
class PayActivity : BaseActivity<PayContract.View, PayContract.Presenter>(), PayContract.View {

    @Inject
    protected lateinit var payPresenter: PayPresenter

    /**
     * Picks which extras onCreate reads and which endpoint the button calls: 1 and 2 fill vipYy or
     * vipQz, 3 moneySum, 4 ztExam, 5 video, 6 guaranteeId and total_cost; it is 1 when the extra
     * is absent.
     */
    private var type: Int = 1
    private var moneySum: String? = null
    private var vipQz: VipQz? = null
    private var vipYy: VipYy? = null
    private var openVip: OpenVip? = null
    private var ztExam: ZtExam? = null
    private var video: Video? = null
    private var guaranteeId: String? = null
    private var total_cost: String? = null
    /**
     * Passed unchanged to every presenter order call except the type 6 ones; it is 0 when the
     * extra is absent.
     */
    private var vipCode = 0
    //支付宝支付结果的消息标识
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2
    /**
     * Made with the no-argument Handler constructor while the activity is constructed, so
     * handleMessage runs on the main thread even though aliPay posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler =
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        SDK_PAY_FLAG -> {
                            // msg.obj is the map that PayTask.payV2 returned in aliPay; PayResult
                            // wraps it to read the status and info fields.
                            val payResult = PayResult(msg.obj as Map<String, String>)
                            val resultInfo = payResult.result
                            val resultStatus = payResult.resultStatus
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                Toast.makeText(this@PayActivity, "支付成功！", Toast.LENGTH_SHORT).show()

                                // The success path does not finish here; makeLogin's callback
                                // posts to handler, which closes the screen once the user record
                                // is refreshed.
                                makeLogin()

                            } else {
                                // 判断resultStatus 为非“9000”则代表可能支付失败

                                Toast.makeText(this@PayActivity,
                                               "支付失败，请稍后重试！",
                                               Toast.LENGTH_SHORT).show()
                                // Any status other than "9000" closes the screen without
                                // refreshing the stored user.
                                finish()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

    /**
     * Hands the injected payPresenter to the base class as this view's presenter.
     */
    override fun initPresenter(): PayContract.Presenter = payPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        type = intent.getIntExtra("type", 1)
        vipCode = intent.getIntExtra("vipCode", 0)
        // Only the fields for the given type are set and the rest stay null; initData and initView
        // test these fields, not type, to find the order. Type 2 also reads openVip, which is used
        // only as the title prefix.
        when (type) {
            1 -> {
                vipQz = intent.getParcelableExtra("vip")
            }
            2 -> {
                vipYy = intent.getParcelableExtra("vip")
                openVip = intent.getParcelableExtra("openVip")
            }
            3 -> {
                moneySum = intent.getStringExtra("moneySum")
            }
            4 -> {
                ztExam = intent.getParcelableExtra("ztExam")
            }
            5 ->{
                video = intent.getParcelableExtra("video")
            }
            6 ->{
                guaranteeId = intent.getStringExtra("guaranteeId")
                total_cost = intent.getStringExtra("total_cost")
            }
            else -> {
            }
        }
        // initData and initView read the fields filled above, so they must run after the extras
        // are parsed.
        initTopBar()
        initData()
        initView()

    }

    override fun showLoading() = progressBar.start()

    override fun hideLoading() = progressBar.stop()

    override fun showError(message: String?) = showErrorDialog(message)

    private fun initTopBar() {
        // The back button closes the screen with a slide-out animation instead of the default
        // transition.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("支付订单")
    }

    private fun initView() {
        btn1.onClick {
            //微信支付的请求
            if (wechatpay.isChecked) {
                // The id comes from the first set field in a fixed order: vipQz, vipYy, moneySum,
                // ztExam, video, guaranteeId. Type is not checked here. For example, a ztExam
                // order gives its courseNum as the id. If no field is set, id stays empty and the
                // toast below is shown.
                var id: String? = ""
                when {
                    !vipQz.isNull() -> id = vipQz?.id ?: throw NullPointerException()
                    !vipYy.isNull() -> id = vipYy?.id ?: throw NullPointerException()
                    !moneySum.isNullOrEmpty() -> id = moneySum.toString()
                    !ztExam.isNull() -> id = ztExam?.courseNum ?: throw NullPointerException()
                    !video.isNull() ->{
                        id = video?.id ?: throw NullPointerException()
                    }
                    !guaranteeId.isNull() ->{
                        id = guaranteeId ?: throw NullPointerException()
                    }
                }
                if (id.isNullOrEmpty()) {
                    Toast.makeText(this@PayActivity, "没有订单无法调起支付！", Toast.LENGTH_SHORT).show()
                } else {
                    // Type chooses the endpoint. Types 1 and 2 share the VIP URL, 4 uses the
                    // presenter's course call, and 6 also sends total_cost. Any other type sends
                    // no request.
                    if (type == 1 || type == 2) {
                        payPresenter.unifiedOrderVip(id,
                                                     "http://www.pay-api.example/wxPay/unifiedOrderVip",
                                                     vipCode)
                    } else if (type == 3) {
                        payPresenter.unifiedOrderVip(id,
                                                     "http://www.pay-api.example/wxPay/unifiedOrderIntegral",
                                                     vipCode)
                    } else if (type == 4) {
                        payPresenter.unifiedOrderCourse(id, vipCode)
                    }else if (type == 5){
                        payPresenter.unifiedOrderVip(id,"http://www.pay-api.example/wxPay/unifiedBoutiqueVideo",
                            vipCode)
                    }else if (type == 6){
                        payPresenter.unifiedOrderGuarantee_wxPay(id,total_cost)
                    }
                }
            }
            //支付宝支付的请求
            if (alipay.isChecked) {
                var id: String? = ""
                when {
                    !vipQz.isNull() -> id = vipQz?.id ?: throw NullPointerException()
                    !vipYy.isNull() -> id = vipYy?.id ?: throw NullPointerException()
                    !moneySum.isNullOrEmpty() -> id = moneySum.toString()
                    !ztExam.isNull() -> id = ztExam?.courseNum ?: throw NullPointerException()
                    !video.isNull() ->{
                        id = video?.id ?: throw NullPointerException()
                    }
                    !guaranteeId.isNull() ->{
                        id = guaranteeId ?: throw NullPointerException()
                    }
                }
                if (id.isNullOrEmpty()) {
                    Toast.makeText(this@PayActivity, "没有订单无法调起支付！", Toast.LENGTH_SHORT).show()
                } else {
                    // These endpoints differ from the WeChat ones. Type 4 goes through vipAlipay
                    // with a course URL, and type 5 uses an examination URL.
                    if (type == 1 || type == 2) {
                        payPresenter.vipAlipay(id,
                                               "http://www.pay-api.example/aliPay/unifiedOrderVip",
                                               vipCode)
                    } else if (type == 3) {
                        payPresenter.vipAlipay(id,
                                               "http://www.pay-api.example/aliPay/unifiedOrderIntegral",
                                               vipCode)
                    } else if (type == 4) {
                        payPresenter.vipAlipay(id,
                                               "http://www.pay-api.example/aliPay/unifiedOrderCourse",
                                               vipCode)
                    }else if (type == 5){
                        payPresenter.vipAlipay(id,"http://www.pay-api.example/aliPay/unifiedOrderExamination",
                            vipCode)
                    }else if (type == 6){
                        payPresenter.unifiedOrderGuarantee_aliPay(id,total_cost)
                    }
                }
            }
        }
    }

    /**
     * Uses the same field priority as the button. For example, a vipQz price of 30 sets the button
     * to "确认支付  30元". Prices go through toString or string templates, so a null price shows as
     * "null".
     */
    private fun initData() {
        if (!vipQz.isNull()) {
            money.text = vipQz?.price.toString()
            name.text = "全站会员" + vipQz?.dredge + "卡（" + vipQz?.explain + "天）"
            btn1.text = "确认支付  ${vipQz?.price}元"
        } else if (!vipYy.isNull()) {
            money.text = vipYy?.price.toString()
            name.text = openVip?.type + vipYy?.dredge + "卡（" + vipYy?.explain + "天）"
            btn1.text = "确认支付  ${vipYy?.price}元"
        } else if (!moneySum.isNullOrEmpty()) {
            money.text = moneySum
            name.text = "积分充值"
            btn1.text = "确认支付  ${moneySum}元"
        } else if (!ztExam.isNull()) {
            money.text = ztExam?.otherPrice
            name.text = ztExam?.zcourseName
            btn1.text = "确认支付  ${ztExam?.otherPrice}元"
        }else if (!video.isNull()){
            money.text = video?.otherPrice
            name.text = video?.zcourseName
            btn1.text = "确认支付  ${video?.otherPrice}元"
        }else if (!guaranteeId.isNull()){
            money.text = total_cost
            name.text = "中介担保费"
            btn1.text = "确认支付  ${total_cost}元"
        }

    }

    private fun deduct() {
        val string = payPresenter.userInteractor.getString("vipcode")
        val client = OkHttpClient()
        val request = Request.Builder()
                .url("http://www.pay-api.example/integral/deduct?member_id=${payPresenter.userInteractor.user.id}&number=$string")
                .get()
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    /**
     * Copies the prepay fields returned by the server into a PayReq with the fixed package value
     * "Sign=WXPay". The screen finishes right after sending, so this activity never sees the
     * WeChat result.
     */
    override fun weChatPay(weChatPay: WeChatPay) {
        val api = WXAPIFactory.createWXAPI(this@PayActivity, "YOUR_WECHAT_APP_ID")
        val request = PayReq()

        request.appId = weChatPay.appid
        request.partnerId = weChatPay.partnerid
        request.prepayId = weChatPay.prepayid
        request.nonceStr = weChatPay.noncestr
        request.timeStamp = weChatPay.timestamp
        request.packageValue = "Sign=WXPay"
        request.sign = weChatPay.sign
        Toast.makeText(this, "正常调起支付", Toast.LENGTH_SHORT).show()
        api.sendReq(request);
        finish()
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its result map
     * is handed to mHandler under SDK_PAY_FLAG.
     */
    override fun aliPay(orderInfo: String) {
        //在子线程中调用支付接口，会阻塞当前线程，拿到返回结果
        val payRunnable = Runnable {
            val alipay = PayTask(this@PayActivity)
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        //必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // When what is 0, it finishes every entry in App's activity list whose toString
                // lacks "MainActivity", then this activity.
                val activity = App.getInstance().activity
                if (activity.size>0){
                    for (activity1 in activity){
                        if (!activity1.toString().contains("MainActivity")&&activity1!=null){
                            activity1.finish()
                        }
                    }
                }
                finish()
            }
        }
    }

    private fun makeLogin() {
        // Uses the saved user's id to request that member's current record after a successful
        // Alipay payment.
        val user = payPresenter.userInteractor.user

        val client = OkHttpClient()
        val request = Request.Builder()
                .url("http://www.pay-api.example/member/memberListApi?id=${user.id}")
                .get()
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure only logs, so no message reaches handler and the screen stays
                // open.
                Log.d("PayActivity", "onFailure: ")
            }

            override fun onResponse(call: Call, response: Response) {
                val string = response.body()!!.string()
                try {
                    val obj = JSONObject(string)
                    val code = obj.getString("code")
                    val msg = obj.getString("msg")
                    // Only code "000000" updates the saved user. Any other code, or a JSON error,
                    // skips the update, but handler is still posted below.
                    if (code == "000000") {
                        val data = obj.getString("data")
                        val jsonArray = JSONArray(data)
                        val jsonObject = jsonArray.getJSONObject(0)
                        // getString returns the nested englishVipList value as text, and put
                        // stores it back as a JSON string, so Gson reads that field as a string
                        // rather than a nested array or object.
                        jsonObject.put("englishVipList",jsonObject.getString("englishVipList"))
                        // Only the first element of the data array is turned into a User; an empty
                        // array throws JSONException, which the catch below handles.
                        val user = Gson().fromJson<User>(jsonObject.toString(), User::class.java)
                        payPresenter.userInteractor.saveUser(user)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Posted after both the success and the parse-error paths, so the screen closes
                // whether or not the user record was saved.
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }
        })

    }

}
