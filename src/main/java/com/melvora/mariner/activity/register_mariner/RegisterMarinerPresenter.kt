/*
 * Drives a registration and phone-verification screen by sending HTTP POST requests with OkHttp
 * and passing each outcome to the view through a Handler. Each request method builds a
 * query-string URL and enqueues the call. Its background callback turns the JSON reply into a
 * Message whose what code selects a view action in handleMessage. Transport failures are posted to
 * onRequestError instead. getCode and certification add an openType and an openid from the current
 * user, and onStart fetches two agreement texts that are told apart by arg1.
 */
package com.melvora.mariner.activity.register_mariner

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class RegisterMarinerPresenter @Inject
/**
 * userInteractor.user is read each time a request is built, so the id, openType and openids
 * reflect the user at the moment of the call.
 */
constructor(val userInteractor: UserInteractor) : ApiPresenter<RegisterMarinerContract.View>(), RegisterMarinerContract.Presenter {

    // Handler() with no Looper argument binds to the Looper of the thread that constructs the
    // presenter. OkHttp callbacks run on its own worker threads, so the callbacks below route
    // their view calls through this handler.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // getCode, or a failed certification, sends 8 with the server msg. submit sends 0 on
            // success and 1 on failure. A successful certification sends 2 with the phone, and
            // findbyname sends 4 with the agreement content. Any other code is ignored.
            when (msg.what) {
                8 -> {
                    /**status消息提示 */
                    view?.showMsg(msg.obj.toString())
                }
                0 -> {
                    /**status注冊成功，关闭本页面 */
                    view?.closeActivity()
                }
                1 -> {
                    /**status注冊失败 */
                    view?.showMsg("注册失败，请重试！")
                }
                2 -> {
                    /**status认证成功，打开主页面 */
                    view?.openMainActivity(msg.obj.toString())
                }
                4 -> {
                    /**status协议 */
                    view?.setXy(msg.arg1, msg.obj.toString())
                }
            }
        }
    }

    // Runs each time the observed lifecycle reaches ON_START, so both agreements are fetched again
    // on every start. The two calls run concurrently and may complete in either order, which is
    // why findbyname tags each reply with arg1.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        findbyname("隐私政策")
        findbyname("用户协议")
    }

    override fun getCode(phone: String, type: Int) {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // The body is always an empty JSON object; every parameter travels in the query string.
        val json = JSONObject().toString()
        // By default openType=0 with an empty openid. For example, openType 2 turns the tail into
        // openType=2&openid= followed by qq_openid.
        var url = "http://api.service.example/login/code?phone=$phone&type=$type&openType=0&openid="
        // The null check guards the comparison; any openType other than 1 or 2 keeps the default
        // URL.
        if (userInteractor.user.openType != null && userInteractor.user.openType == 1) {
            url = "http://api.service.example/login/code?phone=$phone&type=$type&openType=1&openid=" + userInteractor.user.wx_openid
        } else if (userInteractor.user.openType != null && userInteractor.user.openType == 2) {
            url = "http://api.service.example/login/code?phone=$phone&type=$type&openType=2&openid=" + userInteractor.user.qq_openid
        }
        val request = Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, json))
                .build()
        // A new OkHttpClient is built for each request, so nothing is shared between calls.
        val httpClient = OkHttpClient()
        // enqueue returns at once; the callbacks run later on an OkHttp background thread.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                val msg: String
                // Only a reply that is not JSON or lacks msg counts as a failure. Otherwise msg is
                // shown whatever the reply's code, so the server's success and error texts both
                // reach showMsg.
                try {
                    val jsonObject = JSONObject(str)
                    msg = jsonObject.getString("msg")
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                    return
                }
                val message = Message()
                message.what = 8
                message.obj = msg
                handler.sendMessage(message)
            }
        })
    }

    // getString throws JSONException before any request is made if code, password or phone is
    // missing. The same object is also sent as the body.
    @Throws(JSONException::class)
    override fun submit(jsonObject: JSONObject) {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val json = jsonObject.toString()
        val request = Request.Builder()
                .url("http://api.service.example/login/userRegister?code=" + jsonObject.getString("code") + "&password=" + URLEncoder.encode(jsonObject.getString("password"), "UTF-8") + "&phone=" + jsonObject.getString("phone"))
                .post(RequestBody.create(mediaType, json))
                .build()
        val httpClient = OkHttpClient()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("注册失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                val jsonObject = JSONObject(str)
                val code = jsonObject.getString("code")
                // Only the exact string "000000" counts as success and closes the screen. Any
                // other code sends what 1, and the server's msg is not shown.
                if (code == "000000") {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }
        })
    }

    @Throws(JSONException::class)
    override fun certification(jsonObject: JSONObject) {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val json = jsonObject.toString()
        // phone is captured now so that the success callback can pass it to openMainActivity.
        val phone = jsonObject.getString("phone")
        // Chooses openType and openid the same way getCode does: the default tail
        // openType=0&openid= is replaced when openType is 1 (wx_openid) or 2 (qq_openid). type is
        // fixed at 1 and id is the current user's id.
        var url = "http://api.service.example/login/certification?id=" + userInteractor.user.id + "&code=" + jsonObject.getString("code") + "&type=1&password=" + URLEncoder.encode(jsonObject.getString("password"), "UTF-8") + "&phone=" + jsonObject.getString("phone") + "&openType=0&openid="
        if (userInteractor.user.openType != null && userInteractor.user.openType == 1) {
            url = "http://api.service.example/login/certification?id=" + userInteractor.user.id + "&code=" + jsonObject.getString("code") + "&type=1&password=" + URLEncoder.encode(jsonObject.getString("password"), "UTF-8") + "&phone=" + jsonObject.getString("phone") + "&openType=1&openid=" + userInteractor.user.wx_openid
        } else if (userInteractor.user.openType != null && userInteractor.user.openType == 2) {
            url = "http://api.service.example/login/certification?id=" + userInteractor.user.id + "&code=" + jsonObject.getString("code") + "&type=1&password=" + URLEncoder.encode(jsonObject.getString("password"), "UTF-8") + "&phone=" + jsonObject.getString("phone") + "&openType=2&openid=" + userInteractor.user.qq_openid
        }
        val request = Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, json))
                .build()
        val httpClient = OkHttpClient()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("注册失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                val jsonObject = JSONObject(str)
                val code = jsonObject.getString("code")
                // msg is read before code is tested, so the reply must carry both keys on either
                // branch.
                val msg = jsonObject.getString("msg")
                // Success sends what 2 with the captured phone. Otherwise the server's msg is
                // shown through what 8.
                if (code == "000000") {
                    val message = Message()
                    message.what = 2
                    message.obj = phone
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 8
                    message.obj = msg
                    handler.sendMessage(message)
                }
            }
        })
    }

    // In this class it is reached only through handler.post in the failure paths, so showError
    // runs on the handler's thread.
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }

    override fun findbyname(name: String?) {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // As in getCode, the body is an empty JSON object and the agreement name goes in the
        // query.
        val json = JSONObject().toString()
        val request = Request.Builder()
                .url("http://api.service.example/agreement/findbyname?name=$name")
                .post(RequestBody.create(mediaType, json))
                .build()
        val httpClient = OkHttpClient()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                val jsonObject = JSONObject(str)
                val code = jsonObject.getString("code")
                // Nothing is sent unless code is "000000" and data is non-empty, so a missing
                // agreement leaves the view unchanged and shows no error.
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    if (!data.isNullOrEmpty()) {
                        // data holds a JSON object encoded as a string, and its content field
                        // becomes msg.obj.
                        val dataObject = JSONObject(data)
                        val msg = Message()
                        msg.what = 4
                        msg.obj = dataObject.getString("content")
                        // arg1 tells setXy which agreement arrived: 0 for "隐私政策" and 1 for any
                        // other name. The "用户协议" request from onStart therefore maps to 1.
                        if (name == "隐私政策") {
                            msg.arg1 = 0
                        } else {
                            msg.arg1 = 1
                        }
                        handler.sendMessage(msg)
                    }

                }
            }
        })
    }
}
