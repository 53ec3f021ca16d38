/*
 * Creates payment orders on a server and hands the result to the view. Each order method shows
 * loading, builds a query URL from the current user's id and the given numbers, and posts an empty
 * JSON object asynchronously with a new OkHttpClient. On a response, the WeChat methods parse the
 * body into itemWx and post message 0, while the Alipay methods take the body's "data" string and
 * post message 1 with it. The handler then hides loading and calls weChatPay or aliPay, so the
 * view is called from the handler's thread rather than OkHttp's.
 */
package com.melvora.mariner.activity.pay

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.WeChatPay
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Scoped to one activity by PerActivity, so itemWx and handler last as long as this presenter
 * instance.
 */
@PerActivity
class PayPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<PayContract.View>(), PayContract.Presenter{

    /**
     * Written on the OkHttp callback thread just before message 0 is sent, then read by the
     * handler, which expects it to be non-null.
     */
    var itemWx : WeChatPay ?= null

    override fun unifiedOrderVip(courseNum: String, url : String, vipCode: Int) {
        view?.showLoading()
        val client = OkHttpClient()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val postBody = JSONObject().toString()
        // For userId 42, courseNum C7 and vipCode 3, the query ?userId=42&courseNum=C7&number=3 is
        // appended to url, with the values inserted as they are.
        val request = Request.Builder()
                .url("$url?userId=${userInteractor.getUser().id}&courseNum=$courseNum&number=$vipCode")
                .post(RequestBody.create(mediaType, postBody))
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                // Only a non-empty body is parsed and reported; an empty one sends no message, so
                // the view gets no callback.
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val gson = Gson()
                    itemWx = gson.fromJson<WeChatPay>(jsonObject.toString(), WeChatPay::class.java)
                    // The "package" key is read from the raw JSON and copied onto packageValue
                    // after Gson has built the object.
                    val packageValue = jsonObject.getString("package")
                    itemWx?.packageValue = packageValue
                    val message = Message()
                    message.what = 0
                    // Posting to the handler moves the view callback off OkHttp's background
                    // thread.
                    handler.sendMessage(message)
                }
            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }

    /**
     * Follows the same flow as unifiedOrderVip, but with a fixed endpoint and no empty-body check,
     * so any body goes straight to JSONObject.
     */
    override fun unifiedOrderCourse(courseNum: String, vipCode: Int) {
        view?.showLoading()
        val client = OkHttpClient()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val postBody = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.pay-server.example/wxPay/unifiedOrderCourse?userId=${userInteractor.getUser().id}&courseNum=$courseNum&number=$vipCode")
                .post(RequestBody.create(mediaType, postBody))
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                val jsonObject = JSONObject(result)
                val gson = Gson()
                itemWx = gson.fromJson<WeChatPay>(jsonObject.toString(), WeChatPay::class.java)
                val packageValue = jsonObject.getString("package")
                itemWx?.packageValue = packageValue
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }

    /**
     * Sends courseNum as guaranteeId; the string template writes a null number into the query as
     * the text null.
     */
    override fun unifiedOrderGuarantee_wxPay(courseNum: String, number: String?) {
        view?.showLoading()
        val client = OkHttpClient()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val postBody = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.pay-server.example/wxPay/unifiedOrderGuarantee?userId=${userInteractor.getUser().id}&guaranteeId=${courseNum}&number=$number")
                .post(RequestBody.create(mediaType, postBody))
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                val jsonObject = JSONObject(result)
                val gson = Gson()
                itemWx = gson.fromJson<WeChatPay>(jsonObject.toString(), WeChatPay::class.java)
                val packageValue = jsonObject.getString("package")
                itemWx?.packageValue = packageValue
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }

    /**
     * Alipay counterpart of unifiedOrderVip: the body's "data" string is the order info, passed
     * unchanged to the view.
     */
    override fun vipAlipay(courseNum: String, url: String, vipCode: Int) {
        view?.showLoading()
        val client = OkHttpClient()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val postBody = JSONObject().toString()
        val request = Request.Builder()
                .url("$url?userId=${userInteractor.getUser().id}&courseNum=$courseNum&number=$vipCode")
                .post(RequestBody.create(mediaType, postBody))
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                val data = JSONObject(result).getString("data")
                val message = Message()
                // Message 1 carries the order info in obj, where handleMessage reads it back with
                // toString.
                message.what = 1
                message.obj = data
                handler.sendMessage(message)
            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }

    /**
     * Builds the same request shape as unifiedOrderGuarantee_wxPay on the Alipay path, and answers
     * like vipAlipay with message 1.
     */
    override fun unifiedOrderGuarantee_aliPay(courseNum: String, number: String?) {
        view?.showLoading()
        val client = OkHttpClient()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val postBody = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.pay-server.example/aliPay/unifiedOrderGuarantee?userId=${userInteractor.getUser().id}&guaranteeId=${courseNum}&number=$number")
                .post(RequestBody.create(mediaType, postBody))
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                val data = JSONObject(result).getString("data")
                val message = Message()
                message.what = 1
                message.obj = data
                handler.sendMessage(message)
            }

            override fun onFailure(call: Call, e: IOException) {}
        })

    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the presenter; every order method reports through it.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Loading is hidden for every message, including what values other than 0 and 1,
            // before the view is told.
            view?.hideLoading()
            // 0: WeChat order ready, 1: Alipay order info in msg.obj
            when (msg.what) {
                0 -> {
                    // itemWx was set in the same network callback that sent this message.
                    view?.weChatPay(itemWx!!)
                }
                1 -> view?.aliPay(msg.obj.toString())
            }

        }
    }

}
