/*
 * Receives the results that the WeChat open SDK sends to this activity and acts on them. A
 * successful auth code goes to the backend either to log in or, when the stored "isBdWx" flag is
 * "true", to bind WeChat to the current member. A successful share asks the backend to award
 * points. Network calls run on OkHttp callback threads, and results meant for the screen are
 * posted as Messages to the handler. What 0 shows a toast, and what 4 refreshes user info and then
 * shows a toast.
 */
package com.melvora.mariner.wxapi

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.activity.register.RegisterActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.UDID
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class WXEntryActivity : BaseActivity<WXEntryContract.View, WXEntryContract.Presenter>(), WXEntryContract.View, IWXAPIEventHandler {
    /**
     * Filled by activityComponent.inject in injectDependencies; the handler, onResp and every
     * network callback read it.
     */
    @Inject
    protected lateinit var wXEntryPresenter: WXEntryPresenter

    /**
     * Created in onCreate; onNewIntent dereferences it with !!, so it relies on onCreate having
     * run first.
     */
    private var wxapi: IWXAPI? = null
    /**
     * Set only by createProgressDialog during login; the callbacks dismiss it through ?. so they
     * do nothing when it was never created.
     */
    private var tipDialog: QMUITipDialog? = null

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // What 4 comes from certification and carries the server message in the bundle under
            // "msg"; what 0 comes from mysave or a failed login and carries it in obj.
            if (msg.what == 4) {
                wXEntryPresenter.getUserInfo()
                val info = msg.data.getString("msg")
                Toast.makeText(this@WXEntryActivity, info, Toast.LENGTH_SHORT).show()
            } else if (msg.what == 0) {
                showToast(msg.obj.toString())
            }

        }
    }

    override fun initPresenter(): WXEntryContract.Presenter =
        wXEntryPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    private fun showToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * A reused instance receives later SDK results here; setIntent keeps getIntent current, and
     * handleIntent fires onResp again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxapi!!.handleIntent(intent, this@WXEntryActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wxentry)

        //通过WXAPIFactory工厂获取IWXApI的示例
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        //接受到分享以及登录的intent传递handleIntent方法，处理结果
        wxapi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    /**
     * Cancel or denial just closes. On ERR_OK, an auth response starts the code login and a share
     * response resets the flag, requests points and closes, while other types do nothing. Any
     * other error code closes the screen only for share responses.
     */
    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {   //用户取消

                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {   //用户拒绝授权
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> when (baseResp.getType()) {
                ConstantsAPI.COMMAND_SENDAUTH -> {      //用于登录
                    //拿到了微信返回的code,立马再去请求access_token
                    val code = (baseResp as SendAuth.Resp).code
                    // Returns at once because the request is asynchronous; the callbacks decide
                    // when the activity finishes.
                    loginWithWxCode(code)
                    Log.d("devwxlogin", "code received")
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {      //用于分享
                    // Resetting the flag makes a later auth count as a plain login rather than a
                    // binding.
                    wXEntryPresenter.userInteractor.saveString("isBdWx", "false")
                    // The request is only enqueued before finish runs, so its callback may post to
                    // the handler after the activity has closed.
                    mysave()
                    finish()
                }
                else -> {
                }
            }
            else -> if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                Log.i("WXEntryActivity", ">>>errCode = " + baseResp.errCode)
                finish()
            }
        }
    }

    //分享成功后，请求后台加积分
    private fun mysave() {
        // GETs the points endpoint with the presenter's user id, then posts the response's "msg"
        // as a what 0 toast; failures and parse errors are only logged.
        val client = OkHttpClient()
        val request = Request.Builder().url("http://backend.example/integral/mysave?meber_id=" + wXEntryPresenter.user.id).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("dev12", "onFailure: ")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // body()!! throws on a null body; the broad catch covers that case as well as
                    // JSON parse errors.
                    val string = response.body()!!.string()

                    val inf = JSONObject(string)
                    val msg = inf.getString("msg")

                    val mm = Message()
                    mm.what = 0
                    mm.obj = msg
                    handler.sendMessage(mm)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 微信用户成功，拿微信code，去请求服务器登录
     * @param code
     */
    private fun loginWithWxCode(code: String) {
        // Shown before the request; the failure, error and non-binding success paths dismiss it,
        // and the binding path leaves that to certification.
        createProgressDialog()
        val client = OkHttpClient()
        var loginUrl = ""
        // With the flag "true" and the code "abc", the URL ends in code=abc&type=bound; otherwise
        // type is left empty.
        if (wXEntryPresenter.userInteractor.getString("isBdWx") == "true") {
            loginUrl = "http://backend.example/login/wxLogin?code=" + code + "&type=" + "bound"
        } else {
            loginUrl = "http://backend.example/login/wxLogin?code=" + code + "&type="

        }
        // The code is sent both as a query parameter and as a header, along with a device id from
        // UDID as the "IMEI" header.
        val request = Request.Builder().url(loginUrl)
                .addHeader("code", code)
                .addHeader("IMEI", UDID.getInstance().getUDID(this)).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                Log.d("dev12", "onFailure: ")
                tipDialog?.dismiss()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Read outside the try, so a failure while reading the body propagates out of
                // onResponse instead of reaching the catch.
                val info = response.body()!!.string()
                try {
                    val obj = JSONObject(info)
                    val code = obj.getString("code")
                    val msg = obj.getString("msg")
                    // "000000" marks success; any other code toasts msg through the handler and
                    // closes the screen.
                    if ("000000" == code) {
                        val data = obj.getString("data")
                        // Binding path: the parsed user supplies only wx_openid to certification,
                        // and this path does not finish the activity.
                        if (wXEntryPresenter.userInteractor.getString("isBdWx") == "true") {
                            val user = Gson().fromJson(data, User::class.java)
                            user.wx_nick = user.nick_name
                            wXEntryPresenter.userInteractor.saveString("isBdWx", "false")
                            certification(user)
                        } else {
                            val user = Gson().fromJson(data, User::class.java)
                            user.wx_nick = user.nick_name

                            //存入
                            //type 1：微信
                            user.openType = 1
                            // Saved with openType 1 and published on App.instance so that later
                            // screens see the WeChat user.
                            wXEntryPresenter.userInteractor.saveUser(user)

                            App.instance.user = user

                            // A null or empty phone opens RegisterActivity with sign false;
                            // otherwise logIn is called before MainActivity opens.
                            if (user.phone == null || user.phone!!.isEmpty()) {//未绑定手机号，跳转绑定页面
                                val intent = Intent()
                                intent.putExtra("sign", false)//第三方登录注册
                                intent.setClass(this@WXEntryActivity, RegisterActivity::class.java)
                                startActivity(intent)
                            } else {//有手机号，直接登录
                                wXEntryPresenter.userInteractor.logIn()
                                val intent = Intent()
                                intent.setClass(this@WXEntryActivity, MainActivity::class.java)
                                startActivity(intent)
                            }

                            tipDialog?.dismiss()
                            finish()
                        }
                    } else {
                        val mm = Message()
                        mm.what = 0
                        mm.obj = msg
                        handler.sendMessage(mm)
                        tipDialog?.dismiss()
                        finish()
                    }

                    // Runs after both branches, so every parsed response leaves the flag "false",
                    // and the catch does the same.
                    wXEntryPresenter.userInteractor.saveString("isBdWx", "false")
                } catch (e: JSONException) {
                    wXEntryPresenter.userInteractor.saveString("isBdWx", "false")
                    e.printStackTrace()
                    tipDialog?.dismiss()
                    finish()
                }

            }
        })
    }

    /**
     * Binds the WeChat openid to the presenter's current member, sending an empty qq_openid and
     * that member's id and phone.
     */
    private fun certification(user: User) {
        val client = OkHttpClient()
        val request = Request.Builder().url("http://backend.example/member/certification?qq_openid=" + "" + "&wx_openid=" + user.wx_openid + "&member_id=" + wXEntryPresenter.user.id + "&phone=" + wXEntryPresenter.user.phone).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                Log.d("dev12", "onFailure: ")
                tipDialog?.dismiss()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val json = response.body()!!.string()
                try {
                    val jsonObject = JSONObject(json)
                    // The value is discarded, but a missing key throws JSONException and sends
                    // control to the catch path.
                    jsonObject.getString("code")
                    val msg = jsonObject.getString("msg")
                    val bundle = Bundle()
                    bundle.putString("msg", msg)
                    val messge = Message.obtain()
                    messge.data = bundle
                    messge.what = 4
                    // Sent whatever code the server returned; the main thread then refreshes user
                    // info and shows msg, and the activity stays open.
                    handler.sendMessage(messge)
                    tipDialog?.dismiss()

                } catch (e: JSONException) {
                    e.printStackTrace()
                    tipDialog?.dismiss()
                    finish()
                }

            }
        })

    }
    
    /**
     * Lets the presenter close the screen through the View contract.
     */
    override fun closeActivity() {
        finish()
    }

    /**
     * Each call replaces tipDialog with a new loading dialog and shows it.
     */
    private fun createProgressDialog() {
        tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("操作中，请稍后...")
            .create()
        tipDialog?.show()
    }
}
