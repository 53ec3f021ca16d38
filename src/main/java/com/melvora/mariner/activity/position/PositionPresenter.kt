/*
 * Fetches a department's Sign list over HTTP and hands it to the view on the handler's thread.
 * releaseSettingListApi enqueues an OkHttp call whose callback runs on a background thread. On a
 * success code, the callback parses the data array into the cached list that level1 selects
 * (signList1 to signList4). moreSign then sends a what-0 message carrying level1, and
 * handleMessage hides loading and passes that list to putSign. Network failures and JSON errors
 * are posted to onRequestError instead.
 */
package com.melvora.mariner.activity.position

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class PositionPresenter @Inject constructor(
    private val userInteractor: UserInteractor
) : ApiPresenter<PositionContract.View>(), PositionContract.Presenter {

    /**
     * Per-department caches that are reused across requests: each is created on its first load and
     * cleared before each refill.
     */
    var signList1: ArrayList<Sign>? = null
    var signList2: ArrayList<Sign>? = null
    var signList3: ArrayList<Sign>? = null
    var signList4: ArrayList<Sign>? = null

    @SuppressLint("HandlerLeak")
    internal var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Runs for every message, including what 1, before any branch is checked.
            view?.hideLoading()
            when (msg.what) {
                // the list of the department named in obj has been loaded
                0 -> {
                    if (msg.obj.toString() == "甲板部") {
                        view?.putSign(signList1!!, msg.obj.toString())
                    }

                    if (msg.obj.toString() == "机舱部") {
                        view?.putSign(signList2!!, msg.obj.toString())
                    }

                    if (msg.obj.toString() == "事务部") {
                        view?.putSign(signList3!!, msg.obj.toString())
                    }

                    if (msg.obj.toString() == "海乘部") {
                        view?.putSign(signList4!!, msg.obj.toString())
                    }
                }
            }
        }
    }

    override fun releaseSettingListApi(level1: String?, type: String?) {
        view?.showLoading()
        val request = Request.Builder().url("http://service.example/releaseSetting/releaseSettingListApi?Level1=$level1&type=$type").build()

        // A new client is built on each call; enqueue is asynchronous, so this method returns
        // before any result arrives.
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                val s = response.body()!!.string()
                val obj = JSONObject(s)
                // Only the code "000000" counts as success. Any other code sends a what-1 message,
                // which handleMessage answers only by hiding loading.
                val success = obj.getString("code") == "000000"
                if (success) {
                    val data = obj.getString("data")
                    // An empty data string sends no message, so the view gets no list from this
                    // call.
                    if (data.isNotEmpty()) {
                        val array = JSONArray(data)
                        // A level1 outside the four departments matches no branch and sends no
                        // message.
                        when (level1) {
                            "甲板部" -> {
                                if (signList1 == null) {
                                    signList1 = ArrayList()
                                } else {
                                    signList1!!.clear()
                                }
                                moreSign(array, level1, signList1)
                            }
                            "机舱部" -> {
                                if (signList2 == null) {
                                    signList2 = ArrayList()
                                } else {
                                    signList2!!.clear()
                                }
                                moreSign(array, level1, signList2)
                            }
                            "事务部" -> {
                                if (signList3 == null) {
                                    signList3 = ArrayList()
                                } else {
                                    signList3!!.clear()
                                }
                                moreSign(array, level1, signList3)
                            }
                            "海乘部" -> {
                                if (signList4 == null) {
                                    signList4 = ArrayList()
                                } else {
                                    signList4!!.clear()
                                }
                                moreSign(array, level1, signList4)
                            }
                        }
                    }
                } else {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    /**
     * Decodes each array element into a Sign with Gson and appends it to signList. It then sends
     * what 0 with level1 as obj, so handleMessage reads the same list. For example, a
     * three-element array adds three items and then sends one message.
     */
    private fun moreSign(jsonArray: JSONArray, level1: String?, signList: ArrayList<Sign>?) {
        val gson = Gson()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val sign = gson.fromJson<Sign>(obj.toString(), Sign::class.java)
            signList?.add(sign)
        }
        val message = Message()
        message.what = 0
        message.obj = level1
        handler.sendMessage(message)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    override fun onRequestStart() {
        view?.showLoading()
    }

    /**
     * Also reached from network and parse failures, so the loading indicator is hidden before the
     * error is shown.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showError(errorMessage)
    }
}
