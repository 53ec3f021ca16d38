/*
 * Drives the login screen by sending OkHttp requests for password or code login, QQ login,
 * verification codes, agreement texts and a nickname update, then parsing the JSON replies with
 * org.json and Gson. Every reply arrives on an OkHttp worker thread, so results reach the view
 * only through handler, either by post or by a Message whose what code selects the view call. A
 * successful login saves the user to userInteractor and App before calling logIn. QQ login stores
 * openType 2, which getCode later reads to attach the QQ openid.
 */
package com.melvora.mariner.activity.auth

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.App
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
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
class AuthPresenter @Inject constructor(
        val userInteractor: UserInteractor
) : ApiPresenter<AuthContract.View>(), AuthContract.Presenter {

    /**
     * Taken once at construction; the login callbacks save new users through userInteractor and
     * never reassign this field.
     */
    var user = userInteractor.user
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // statusIs comes from ApiPresenter; the spinner is shown only when the AUTH request is
        // already in the SUCCESS state.
        if (statusIs(AUTH, SUCCESS)) {
            view?.showLoading()
        }

        // Both agreement texts are requested again on every ON_START, and each reply arrives
        // separately as handler case 3.
        findbyname("隐私政策")
        findbyname("用户协议")
    }

    override fun makeLogin(username: String, passWord: String, type: Int, imei: String?) {
        var url = ""
        // type 0 sends the URL-encoded password and type 1 sends the code as typed; any other type
        // leaves url empty.
        if (type == 0) {//密码登录
            url = "http://www.app-server.example/login/login?type=$type&phone=$username&password=${enc(passWord)}"
        } else if (type == 1) {//验证码登录
            url = "http://www.app-server.example/login/login?type=$type&phone=$username&code=$passWord"
        }
        //JSON格式提交数据准备
        val JSON = MediaType.parse("application/json; charset=utf-8")


        //创建一个RequestBody
        var json = JSONObject()
        // The body is an empty JSON object, so all login data travels in the query string and the
        // headers.
        var body = RequestBody.create(JSON, json.toString())
        //创建一个Request
        val request = Request.Builder().url(url).addHeader("phone", username).addHeader("IMEI", imei ?: "").post(body).build()
        //创建一个Call
        val call = OkHttpClient().newCall(request)
        //加入队列，异步操作
        call.enqueue(object : Callback {
            //请求失败
            override fun onFailure(call: Call, e: IOException) {
                // onFailure runs on an OkHttp thread, so the view update is posted to the Looper
                // that handler was created on.
                handler.post { onRequestError("登录失败！") }
            }

            //请求成功
            override fun onResponse(call: Call, response: Response) {
                var responseData = response.body()!!.string()
                // A body that is not JSON ends the callback with the same error the network
                // failure path shows.
                var jsonObject = try { JSONObject(responseData) } catch (e: JSONException) { handler.post { onRequestError("登录失败！") }; return }
                val code = jsonObject.getString("code")
                val msg = jsonObject.getString("msg")
                if (code == "000000") {//登录成功
                    val data = jsonObject.getString("data")
                    val loginData = JSONObject(data)
                    val user = Gson().fromJson(loginData.toString(), User::class.java)
                    if (user.nick_name.isNullOrEmpty()) {
                        if (!user.phone.isNullOrEmpty()) {
                            // Builds a fallback nickname from the last four phone digits, so a
                            // phone ending in 5678 yields "海务通5678", then sends it to the server
                            // with updatamember.
                            user.nick_name = "海务通${user.phone?.substring(user.phone!!.length - 4)}"
                            updatamember(user.id, "nick_name", user.nick_name)
                        }
                    }
                    // The user is saved and published to App before logIn, so the main screen
                    // opened afterwards can read it.
                    userInteractor.saveUser(user)
                    App.getInstance().user = user
                    userInteractor.logIn()
                    handler.post {
                        view?.hideLoading()
                        view?.openMainActivity()
                    }
                } else {
                    // Any code other than "000000" shows the server's msg as a toast via handler
                    // case 0; this path does not hide the loading indicator.
                    val msgMessage = Message()
                    msgMessage.what = 0
                    msgMessage.obj = msg
                    handler.sendMessage(msgMessage)
                }

            }
        })
    }

    override fun checkLogin(resultIntent: Intent?) {
        // Continues only when the intent, its data Uri and a "code" query parameter all exist;
        // otherwise nothing happens.
        resultIntent?.data?.getQueryParameter("code")?.run {
            // The request is tracked under the AUTH tag, which is the same status onStart checks
            // through statusIs.
            fetch(userInteractor.getUser(this), AUTH, {
                view?.hideLoading()
                view?.openMainActivity()
            })
        }
    }

    /**
     * ApiPresenter hook; the OkHttp callbacks in this class also call onRequestError directly,
     * through handler.
     */
    override fun onRequestStart() {
        view?.showLoading()
    }

    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showError(errorMessage)
    }

    override fun getCode(phone: String, type: Int) {
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val requestBodyString = jsonObject.toString()
        var loadpath = "http://www.app-server.example/login/code?phone=$phone&type=$type&openType=0&openid="
        // openType is set to 2 by qqLogin; value 1 sends wx_openid, and any other value sends
        // openType 0 with an empty openid.
        if (userInteractor.user.openType == 1) {//微信登录传递 微信openid
            loadpath = "http://www.app-server.example/login/code?phone=$phone&type=$type&openType=1&openid=${userInteractor.user.wx_openid}"
        } else if (userInteractor.user.openType == 2) {//QQ登录传递 QQ openid
            loadpath = "http://www.app-server.example/login/code?phone=$phone&type=$type&openType=2&openid=${userInteractor.user.qq_openid}"
        }
        val request = Request.Builder()
                .url(loadpath)
                .post(RequestBody.create(MEDIA_TYPE_JSON, requestBodyString))
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient
                .newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        handler.post { onRequestError("获取失败！") }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseData = response.body()!!.string()
                        // The server's msg is shown as a toast whatever the code is, so both
                        // success and rejection texts reach the user.
                        val jsonResponse = JSONObject(responseData)
                        val msg = jsonResponse.getString("msg")
                        val msgMessage = Message()
                        msgMessage.what = 0
                        msgMessage.obj = msg
                        handler.sendMessage(msgMessage)
                    }
                })
    }

    /**
     * Sends a single field change as a JSON body of the form {"id", "field", "value"}; makeLogin
     * uses it to store the generated nickname.
     */
    private fun updatamember(id: String?, field: String, value: String?) {
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("field", field)
        jsonObject.put("value", value)
        val requestBodyString = jsonObject.toString()
        val request = Request.Builder()
                .url("http://www.app-server.example/member/updatamember")
                .post(RequestBody.create(MEDIA_TYPE_JSON, requestBodyString))
                .build()
        OkHttpClient()
                .newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        handler.post { onRequestError("获取失败！") }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The reply is read only to consume the body; its content is ignored.
                        response.body()!!.string()
                    }
                })
    }

    override fun findbyname(name: String?) {
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val requestBodyString = jsonObject.toString()
        val request = Request.Builder()
                .url("http://www.app-server.example/agreement/findbyname?name=$name")
                .post(
                        RequestBody.create(
                                MEDIA_TYPE_JSON,
                                requestBodyString
                        )
                )
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient
                .newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        handler.post { onRequestError("获取失败！") }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseData = response.body()!!.string()
                        val jsonResponse = JSONObject(responseData)
                        val code = jsonResponse.getString("code")
                        // Only a "000000" code with non-empty data reaches the view; every other
                        // reply is dropped without a message.
                        if (code == "000000") {
                            val data = jsonResponse.getString("data")
                            if (!data.isNullOrEmpty()) {
                                val jsonObj = JSONObject(data)
                                val msgMessage = Message()
                                msgMessage.what = 3
                                msgMessage.obj = jsonObj.getString("content")
                                // arg1 tells the view which agreement the content belongs to, and
                                // handler case 3 passes it on to setXy as type.
                                if (name == "隐私政策") {
                                    msgMessage.arg1 = 0
                                } else {
                                    msgMessage.arg1 = 1
                                }

                                handler.sendMessage(msgMessage)
                            }
                        }
                    }
                })
    }

    /**
     * Every query value passes through enc, so a null argument is sent as the text "null".
     */
    override fun qqLogin(qq_openid: String?, nick_name: String?, address: String?, sex: String?, avatar: String?, imei: String?) {
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val requestBodyString = jsonObject.toString()
        val request = Request.Builder()
                .url("http://www.app-server.example/login/qqLogin?qq_openid=${enc(qq_openid)}&nick_name=${enc(nick_name)}&address=${enc(address)}&sex=${enc(sex)}&avatar=${enc(avatar)}")
                .addHeader("qq_openid", qq_openid.toString())   .addHeader("IMEI", imei ?: "")
                .post(
                        RequestBody.create(
                                MEDIA_TYPE_JSON,
                                requestBodyString
                        )
                )
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient
                .newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        handler.post { onRequestError("获取失败！") }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseData = response.body()!!.string()
                        val jsonResponse = JSONObject(responseData)
                        val code = jsonResponse.getString("code")
                        if (code == "000000") {
                            val data = jsonResponse.getString("data")
                            if (!data.isNullOrEmpty()) {
                                val user = Gson().fromJson(data, User::class.java)
                                // openType 2 marks the stored user as a QQ login, and getCode
                                // later reads it to send qq_openid.
                                user.openType = 2
                                userInteractor.saveUser(user)
                                App.getInstance().user = user
                                // A QQ account with no phone is saved but not logged in, and case
                                // 5 sends the user to registration; otherwise logIn runs and case
                                // 4 opens the main screen.
                                if (user.phone.isNullOrEmpty()) {
                                    val msgMessage = Message()
                                    msgMessage.what = 5
                                    handler.sendMessage(msgMessage)
                                } else {
                                    userInteractor.logIn()
                                    val msgMessage = Message()
                                    msgMessage.what = 4
                                    handler.sendMessage(msgMessage)
                                }
                            }

                        }
                    }
                })
    }


    /**
     * Uses the form encoding with UTF-8, so "a b&c" becomes "a+b%26c"; a null value is encoded as
     * "null" because of toString.
     */
    private fun enc(value: String?): String = URLEncoder.encode(value.toString(), "UTF-8")

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            msg.run {
                // Maps the what codes used above: 0 shows a toast, 3 sets agreement text, 4 opens
                // main, 5 opens registration, and any other code is ignored.
                when (what) {
                    0 -> view?.showToast(obj.toString())
                    3 -> view?.setXy(arg1, obj.toString())
                    4 -> view?.openMainActivity()
                    5->view?.openRegisterActivity()
                    else -> {}
                }
            }
        }
    }
}
