/*
 * Loads option lists from the releaseSetting endpoint and hands them to the view, one list per
 * category string passed as Level1. Each call to releaseSettingListApi runs an OkHttp request in
 * the background. moreSign parses the array into the matching list field and posts a message to
 * handler, which publishes that list to the view on the handler's thread. The "甲板部" and "机舱部"
 * requests share zwList and the sign counter, so the view receives one merged list only after both
 * have been parsed.
 */
package com.melvora.mariner.activity.query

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
class QueryPresenter @Inject
constructor(val userInteractor: UserInteractor) : ApiPresenter<QueryContract.View>(), QueryContract.Presenter {

    // Counts the deck/engine department requests; the combined list is shown once both have arrived
    var sign = 0

    // Holds the merged "甲板部" and "机舱部" results; it is cleared only by whichever of the pair
    // arrives first.
    var zwList: ArrayList<Sign>? = ArrayList()

    // cxList, hxList and tzList are each cleared and refilled on every response for their
    // category, so they always hold just the latest result.
    var cxList: ArrayList<Sign>? = ArrayList()

    var hxList: ArrayList<Sign>? = ArrayList()

    var tzList: ArrayList<Sign>? = ArrayList()

    // Does nothing on start; lists load only when the view calls releaseSettingListApi.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    override fun releaseSettingListApi(Level1: String?, type: String?) {
        if (view != null) {
            view!!.showLoading()
        }
        val request = Request.Builder()
                .url("http://api.backend.example/releaseSetting/releaseSettingListApi?Level1=$Level1&type=$type")
                .build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        // OkHttp runs these callbacks off the main thread, so every view update is routed through
        // handler.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Posted to handler because onRequestError touches the view.
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                try {
                    val jsonObject = JSONObject(result)
                    val code = jsonObject.getString("code")
                    if (code == "000000") {
                        val data = jsonObject.getString("data")
                        // An empty data string still goes through moreSign with an empty array, so
                        // the list is cleared, the counter still advances, and the view gets an
                        // empty list.
                        if (data.isNotEmpty()) {
                            val jsonArray = JSONArray(data)
                            moreSign(jsonArray, Level1)
                        } else {
                            moreSign(JSONArray(), Level1)
                        }
                    } else {
                        // what = 1 only hides the loading indicator in handler; no list is
                        // published and sign is not incremented.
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

    // Synchronized on the presenter, the same monitor handler takes, so the counter check, clear
    // and append from two concurrent callbacks never interleave. Example: the first department
    // response sees sign 0, clears zwList, sets sign to 1 and appends. The second sees 1, skips
    // the clear, sets 2 and appends. Handler then publishes the combined list.
    @Synchronized
    private fun moreSign(jsonArray: JSONArray, obj: String?) {
        when (obj) {
            "甲板部" -> {
                if (sign == 0) {
                    zwList?.clear()
                }
                sign += 1
            }
            "机舱部" -> {
                if (sign == 0) {
                    zwList?.clear()
                }
                sign += 1
            }
            "期望船型" -> cxList?.clear()
            "航线区域" -> hxList?.clear()
            "特证" -> tzList?.clear()
        }
        val gson = Gson()
        for (i in 0 until jsonArray.length()) {
            // This local sign is the parsed Sign and shadows the counter field inside the loop.
            val sign = gson.fromJson<Sign>(
                    jsonArray.getJSONObject(i).toString(),
                    Sign::class.java
            )
            when (obj) {
                "甲板部" -> zwList?.add(sign)
                "机舱部" -> zwList?.add(sign)
                "期望船型" -> cxList?.add(sign)
                "航线区域" -> hxList?.add(sign)
                "特证" -> tzList?.add(sign)
            }
        }
        val message = Message()
        message.what = 0
        // The category string rides in obj so handler knows which list to publish.
        message.obj = obj
        handler.sendMessage(message)
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Runs for every message, including the first of a department pair that publishes
            // nothing.
            if (view != null) {
                view!!.hideLoading()
            }
            when (msg.what) {
                // For a department message the list is pushed only when the counter has reached 2.
                // The counter is read when the message is handled, not when it was posted.
                0 -> when (msg.obj.toString()) {
                    "甲板部"-> synchronized(this@QueryPresenter) { if (sign == 2){
                        // Resetting makes the next department pair clear zwList again instead of
                        // appending to old results.
                        sign = 0
                        if (view != null) {
                            view!!.putZwSign(zwList!!)
                        }
                    } }
                    "机舱部"-> synchronized(this@QueryPresenter) { if (sign == 2){
                        sign = 0
                        if (view != null) {
                            view!!.putZwSign(zwList!!)
                        }
                    } }
                    "期望船型"-> if (view != null) {
                        view!!.putCxSign(cxList!!)
                    }
                    "航线区域"-> if (view != null) {
                        view!!.putHxSign(hxList!!)
                    }
                    "特证"-> if (view != null) {
                        view!!.putTzSign(tzList!!)
                    }
                }
            }
        }
    }

    override fun onRequestStart() {
        if (view != null) {
            view!!.showLoading()
        }
    }

    override fun onRequestError(errorMessage: String?) {
        if (view != null) {
            view!!.hideLoading()
        }
        if (view != null) {
            view!!.showError(errorMessage)
        }
    }
}
