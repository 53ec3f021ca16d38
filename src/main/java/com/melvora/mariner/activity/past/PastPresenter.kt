/*
 * Backs the past-exam screen with two asynchronous HTTP calls whose results reach the view through
 * the handler. isBoTest stores the parsed ZtExam in ztExam and sends message 0 carrying the result
 * code. getAnswerTestInfo stores a KsInfo in item and sends message 1. The handler hides the
 * loading indicator and calls setView or initView depending on the message. Network failures and
 * JSON errors are posted to onRequestError instead.
 */
package com.melvora.mariner.activity.past

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.ZtExam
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
class PastPresenter @Inject constructor(val userInteractor: UserInteractor): ApiPresenter<PastContract.View>(), PastContract.Presenter {


    /**
     * Read once at construction, so every request uses the id of the user the interactor held at
     * that moment.
     */
    var user: User = userInteractor.user
    var ztExam: ZtExam? = null
    var item: KsInfo? = null

    /**
     * Handler() binds to the Looper of the thread that builds the presenter, so view calls made
     * from OkHttp callbacks are moved onto that thread.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0) {
                // msg.obj is the code string taken from the isBoTest response.
                view?.setView(ztExam, msg.obj.toString())
            } else if (msg.what == 1) {
                view?.initView(item)
            }

        }
    }

    override fun isBoTest(typeName: String?, posts: String?) {
        view?.showLoading()
        // The body is an empty JSON object and every parameter travels in the query string; a null
        // argument is appended as the text null.
        val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
        val `object` = JSONObject()
        val requestBody = RequestBody.create(JSON, `object`.toString())
        val request = Request.Builder()
                .url("http://api.exam-host.example/excellentCourse/isBoTest?member_id="
                        .plus(user.id).plus("&typeName=")
                        .plus(typeName).plus("&posts=")
                        .plus(posts).plus("&type=1"))
                .post(requestBody)
                .build()
        val httpClient = OkHttpClient()
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // onFailure runs on an OkHttp thread, so the error is posted to the handler before
                // it touches the view.
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                try {
                val jsonObject = JSONObject(str)
                // getString throws when code is absent, which sends control to the catch and never
                // reaches setView.
                val code = jsonObject.getString("code")
                // An answer without data leaves ztExam null; setView then shows the code's state.
                val data = jsonObject.optString("data")
                val gson = Gson()
                ztExam = gson.fromJson(data, ZtExam::class.java)
                val msg = Message()
                msg.obj = code
                msg.what = 0
                handler.sendMessage(msg)
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    override fun getAnswerTestInfo(km: String?, zw: String?) {
        view?.showLoading()
        // A plain GET; a null km or zw becomes the text null in the query.
        val request = Request.Builder()
                .url("http://api.exam-host.example/answer/getAnswerTestInfo?type=1&Subjects="
                        .plus(km).plus("&Posts=")
                        .plus(zw))
                .build()
        val httpClient = OkHttpClient()
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                try {
                val jsonObject = JSONObject(str)
                val code = jsonObject.getString("code")
                // Only the success code 000000 parses data; any other code still sends message 1,
                // so initView receives whatever item already holds.
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    if (!data.isNullOrEmpty()) {
                        val array: JSONArray = JSONArray(data)
                        // Every element is parsed and each one replaces item, so after the loop
                        // item holds the last element of the array.
                        for (i in 0 until array.length()) {
                            val job = array.getJSONObject(i)
                            val gson = Gson()
                            item = gson.fromJson(job.toString(), KsInfo::class.java)

                        }
                    }
                }
                val msg = Message()
                msg.what = 1
                handler.sendMessage(msg)
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    /**
     * Every failure path posts here, so the loading indicator is cleared on errors as well as on
     * success.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showError(errorMessage)
    }
}
