/*
 * Saves the resume's self-introduction on the server and reports the outcome to IntroduceActivity.
 * saveresume shows loading and enqueues an OkHttp call. Its callback runs off the UI thread, so it
 * only builds a Message and posts it to handler. handler hides loading, shows msg.obj, and closes
 * the screen when what is 0.
 */
package com.melvora.mariner.activity.introduce

import android.annotation.SuppressLint
import android.os.Handler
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

import org.json.JSONObject

@PerActivity
class IntroducePresenter @Inject constructor(val userInteractor: UserInteractor) :
    IntroduceContract.Presenter, ApiPresenter<IntroduceContract.View>() {

    // Delivers the results of the network callbacks to the view on the main thread:
    // 0 saved (shows msg, closes), 1 refused (shows msg).
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            view?.showMsg(msg.obj.toString())
            if (msg.what == 0) {
                view?.closeActivity()
            }
        }
    }

    /**
     * toString turns null into the text "null", so a null value is sent as that word. For example,
     * "a b&c" is encoded as "a+b%26c".
     */
    private fun encode(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    /**
     * 保存自我介绍
     */
    override fun saveresume(introduction: String?) {
        view?.showLoading()
        // The posted body is an empty JSON object; the member id and the text travel in the query
        // string.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val request = Request.Builder()
            .url("http://www.server.example/resume/saveresume?member_id=" + encode(userInteractor.getUser().id) +
                    "&introduction=" + encode(introduction))
            .post(RequestBody.create(JSON, JSONObject().toString()))
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val message = Message()
                // A missing body, a reply that is not JSON, or a missing code all land in the
                // catch and show the generic failure text.
                try {
                    val jsonObject = JSONObject(response.body()!!.string())
                    // Only the exact code "000000" counts as saved. Any other code takes the
                    // refused path, and optString gives an empty message when msg is absent.
                    message.what = if (jsonObject.getString("code") == "000000") 0 else 1
                    message.obj = jsonObject.optString("msg")
                } catch (e: Exception) {
                    message.what = 1
                    message.obj = "保存失败，请稍后重试！"
                }
                handler.sendMessage(message)
            }

            // A network failure, such as no connection or a timeout, ends like a refused reply and
            // leaves the screen open.
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 1
                message.obj = "保存失败，请稍后重试！"
                handler.sendMessage(message)
            }
        })
    }
}
