/*
 * Fetches three counts for the current user over HTTP and hands them to the view. The request is
 * sent when an ON_START lifecycle event reaches onStart. Its OkHttp callback runs off the calling
 * thread, so the results are stored in the three count fields and then delivered through handler.
 * Because handler is built with the no-argument constructor, it runs on the looper of the thread
 * that constructed the presenter. Every kind of failure ends in onRequestError with the same
 * message, which is also posted through handler.
 */
package com.melvora.mariner.activity.myzp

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

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class MyZpPresenter @Inject constructor(
        val userInteractor: UserInteractor
) : ApiPresenter<MyZpContract.View>(), MyZpContract.Presenter {

    /**
     * Written by setCount on the OkHttp callback thread and read by handler when message 0
     * arrives; they start at 0 and keep their last values between requests.
     */
    var releaseCount: Int = 0
    var resumeCount: Int = 0
    var colCount: Int = 0

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message code 0, which setCount sends, triggers a view update.
            if (msg.what == 0) {
                view.initGroupListView(releaseCount, resumeCount, colCount)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        chuanDongZhaoPinReturnCount()
    }

    private fun setCount(jsonArray: JSONArray) {
        val len: Int = jsonArray.length()
        // Each element overwrites all three fields, so only the last element counts: two elements
        // with releaseCount 2 and then 5 leave 5. An empty array keeps the previous values but
        // still sends the message, so the view is refreshed with them. A missing key makes getInt
        // throw JSONException, which the caller's catch reports as an error.
        for (i in 0 until len) {
            val jsonObject: JSONObject = jsonArray.getJSONObject(i)
            releaseCount = jsonObject.getInt("releaseCount")
            resumeCount = jsonObject.getInt("resumeCount")
            colCount = jsonObject.getInt("colCount")
        }

        // Sent through handler because this runs on the OkHttp callback thread, and the view
        // update must run on the handler's looper.
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    /**
     * 获取三个招聘的数量
     */
    override fun chuanDongZhaoPinReturnCount() {
        // The body is always an empty JSON object, and the user id travels as the release_id query
        // parameter instead.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject: JSONObject = JSONObject()
        val body = RequestBody.create(JSON, jsonObject.toString())
        //创建请求，封装信息
        val request = Request.Builder().url("http://www.recruit-service.example/recruitInformation/chuanDongZhaoPinReturnCount?release_id=" + userInteractor.user.id)
                .post(body)
                .build()
        //封装完成后发送请求
        val okHttpClient = OkHttpClient()
        // enqueue returns at once, and onResponse or onFailure runs later on an OkHttp worker
        // thread.
        okHttpClient.newCall(request).enqueue(object : Callback {

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                try {
                    val jsonData = JSONObject(responseData)
                    //提取code的值判断请求是否成功
                    val code = jsonData.getString("code")
                    // Only the code "000000" counts as success. Any other code is reported as the
                    // same network error, and so is malformed JSON or a missing code or data key.
                    if (code == "000000") {
                        val data = jsonData.getString("data")
                        // Empty data is treated as an empty array, which keeps the current counts.
                        if (data.isNullOrEmpty()) {
                            val jsonArray = JSONArray()
                            setCount(jsonArray)
                        }
                        else {
                            val jsonArray = JSONArray(data)
                            setCount(jsonArray)
                        }
                    }
                    else {
                        //切换到主线程运行
                        handler.post { onRequestError("请检查网络！") }
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("请检查网络！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Transport failures such as no connection end here and are reported with the same
                // message as server errors.
                handler.post { onRequestError("请检查网络！") }
            }
        })
    }

    override fun onRequestError(errorMessage: String?) {
        // When view is null, the error is dropped.
        view?.showError(errorMessage)
    }
}
