/*
 * Fetches the rich-text items for one id by POSTing an empty JSON body to a remote endpoint, and
 * delivers the parsed SadText list to the view. richTextMessage shows loading and enqueues the
 * call. On a "000000" code, dealData refills itemList, and message 0 makes handler call
 * fetchItemList. Other codes and I/O failures post onRequestError with a fixed message, which
 * forwards it to showError.
 */
package com.melvora.mariner.activity.sad_text

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.SadText
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull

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
import org.json.JSONObject

@PerActivity
class SadTextPresenter
@Inject constructor(val userInteractor: UserInteractor)
    : ApiPresenter<SadTextContract.View>(), SadTextContract.Presenter {

    // The list is refilled on every successful response, and the view receives this same instance.
    var itemList : ArrayList<SadText> = arrayListOf()
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        // Only code 0 is handled; any other code is ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> fetchItemList(itemList)
            }
        }
    }

    // This ON_START hook does nothing; the fetch is started from the activity's onCreate.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    // hideLoading runs even for an empty list, but the view is then not called with data at all.
    private fun fetchItemList(itemList: ArrayList<SadText>) {
        view?.hideLoading()
        if (itemList.isNotEmpty()) {
            view?.onItemListReceive(itemList)
        }
    }

    // type is concatenated unencoded into the query, so a null type becomes "null".
    override fun richTextMessage(type: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        val body = RequestBody.create(JSON, json.toString())
        val request = Request.Builder()
                .url("http://www.api-host.example/richText/richTextMessage?type=" + type)
                .post(body)
                .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!.string()
                val jsonObject = JSONObject(body)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    // dealData runs on the OkHttp callback thread before the message is sent, so
                    // itemList is already filled when fetchItemList reads it.
                    val dataArray = JSONArray(data)
                    dealData(dataArray)
                    val msg = Message()
                    msg.what = 0
                    handler.sendMessage(msg)
                } else {
                    // A non-matching code hides loading here, while the onFailure path below only
                    // reports the error.
                    handler.post {
                        view?.hideLoading()
                        onRequestError("获取失败！")
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
        })

    }

    private fun dealData(jsonArray: JSONArray) {
        // Either branch leaves itemList empty before the loop, so results never mix with a
        // previous fetch.
        if(itemList.isNull()){
            itemList = arrayListOf()
        }else{
            itemList.clear()
        }
        val size = jsonArray.length()
        val gson = Gson()
        for (i in 0 until size) {
            val curItemObject = jsonArray.getJSONObject(i)
            val curItem = gson.fromJson(curItemObject.toString(), SadText::class.java)
            itemList.add(curItem)
        }
    }

    // The message goes to the view's showError, which the activity displays as a dialog.
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
