/*
 * Sends the two password-recovery requests with OkHttp and turns their replies into View updates.
 * Each method URL-encodes its parameters into the query string, posts an empty JSON object and
 * enqueues the call. Replies arrive on an OkHttp worker thread, so results go through handler:
 * either as a Message whose what means toast only (0) or toast then close (1), or as a posted
 * onRequestError call. getCode also reads the stored user from userInteractor to choose openType
 * and openid.
 */
package com.melvora.mariner.activity.forget_ps

import android.annotation.SuppressLint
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
class ForgetPsPresenter @Inject constructor(
    val userInteractor: UserInteractor
) : ApiPresenter<ForgetPsContract.View>(), ForgetPsContract.Presenter {
    /**
     * 找回密码
     */

    override fun findPassword(phone: String, code: String, password: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // URLEncoder turns a password "a b&c" into "a+b%26c", so spaces and ampersands cannot
        // break the query.
        val url="http://www.api-host.example/login/findPassword?phone=${URLEncoder.encode(phone, "UTF-8")}&code=${URLEncoder.encode(code, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
        // Always "{}"; the data travels in the URL.
        val json = JSONObject().toString()
        val requestBody = RequestBody.create(JSON, json)
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()
        val okHttpClient = OkHttpClient()
        // enqueue returns at once; the callbacks run later on a background thread, which is why
        // every result is handed to handler.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("找回失败！") }
            }
            override fun onResponse(call: Call, response: Response) {
                val resStr = response.body()!!.string()
                val resJSON: JSONObject
                val resultCode: String
                val message: String
                // A non-JSON reply, or one missing "code" or "msg", throws here; it ends in the
                // generic failure message and no Message is sent.
                try {
                    resJSON = JSONObject(resStr)
                    resultCode = resJSON.getString("code")
                    message = resJSON.getString("msg")
                } catch (e: JSONException) {
                    handler.post { onRequestError("找回失败！") }
                    return
                }
                val m = Message()
                // Only the exact code "000000" gives what=1, which closes the screen; any other
                // code shows the server's msg and leaves the screen open.
                if (resultCode=="000000"){
                    m.what=1
                }else{
                    m.what=0
                }
                m.obj = message
                handler.sendMessage(m)
            }
        })
    }
    //获取验证码接口
    override fun getCode(phone: String, type: Int) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject().toString()
        // The default is openType=0 with an empty openid; a stored openType of 1 or 2 replaces it
        // with wx_openid or qq_openid. For example, openType 2 gives openType=2&openid= followed
        // by qq_openid.
        var url="http://www.api-host.example/login/code?phone=${URLEncoder.encode(phone, "UTF-8")}&type=$type&openType=0&openid="
        if(userInteractor.user.openType==1){
            url ="http://www.api-host.example/login/code?phone=${URLEncoder.encode(phone, "UTF-8")}&type=$type&openType=1&openid=${userInteractor.user.wx_openid}"
        }else if(userInteractor.user.openType==2){
            url ="http://www.api-host.example/login/code?phone=${URLEncoder.encode(phone, "UTF-8")}&type=$type&openType=2&openid=${userInteractor.user.qq_openid}"
        }
        val requestBody = RequestBody.create(JSON, json)
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
            override fun onResponse(call: Call, response: Response) {
                val resStr = response.body()!!.string()
                val resJSON = JSONObject(resStr)
                resJSON.getString("code")
                val message = resJSON.getString("msg")
                val m = Message()
                // Every parsed reply only shows msg, whatever its code, and the screen stays open.
                m.what = 0
                m.obj = message
                handler.sendMessage(m)
            }
        })
    }
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        // Dispatches on what and reaches view through null-safe calls, so a message that arrives
        // while view is null does nothing, and any what other than 0 or 1 is ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what==0 -> // 更新界面
                    view?.showToast(msg.obj.toString())
                msg.what==1 -> {
                    // 更新界面
                    view?.showToast(msg.obj.toString())
                    view?.closeActivity()
                }
            }
        }
    }

}
