/*
 * Fetches the current user's messages when the observed lifecycle reaches ON_START.
 * findmessagebyid shows loading and POSTs an empty JSON body with the user id in the query. The
 * OkHttp callback parses the reply on a background thread and passes the result to handler as a
 * message. What 0 carries the parsed Mesg list, and what 1 signals no data; handler hides loading
 * and forwards the result to the view.
 */
package com.melvora.mariner.activity.my_message

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Mesg
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull

import java.io.IOException
import java.util.ArrayList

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
class MyMessagePresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<MyMessageContract.View>(), MyMessageContract.Presenter {

    private var mesgList: ArrayList<Mesg>? = ArrayList()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        findmessagebyid()
    }

    override fun findmessagebyid() {
        view?.showLoading()

        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val requestBody = RequestBody.create(JSON, jsonObject.toString())

        val request = Request.Builder()
                .url("http://www.service.example/message/findmessagebyid?id=" + userInteractor.user.id)
                .post(requestBody)
                .build()

        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val string = response.body()!!.string()

                try {
                    val jsonObject = JSONObject(string)
                    val code = jsonObject.getString("code")

                    // Only this exact code string leads to parsing data as a message array; any
                    // other code, like malformed JSON in the catch below, ends as what 1 and the
                    // no-data view.
                    if (code == "111111") {
                        val data = jsonObject.getString("data")
                        val jsonArray = JSONArray(data)

                        dealMesgData(jsonArray)
                    } else {
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    handler.sendEmptyMessage(1)
                }

            }
        })
    }

    /**
     * Both branches assign a fresh list, so a list already sent in a message is never cleared or
     * extended by a later response; Gson maps each array element to a Mesg.
     */
    private fun dealMesgData(jsonArray: JSONArray) {
        if (isNull(mesgList)) {
            mesgList = ArrayList()
        } else {
            mesgList = ArrayList()
        }

        val length = jsonArray.length()
        for (i in 0 until length) {
            val jsonObject1 = jsonArray.getJSONObject(i)
            val mes = Gson().fromJson(jsonObject1.toString(), Mesg::class.java)

            mesgList?.add(mes)
        }

        val message = Message()
        message.what = 0
        message.obj = mesgList
        handler.sendMessage(message)
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            view?.hideLoading()
            if (msg.what == 0) {
                @Suppress("UNCHECKED_CAST")
                fetchItemList(msg.obj as ArrayList<Mesg>)
            } else if (msg.what == 1) {
                view?.showNoData()
            }
        }
    }

    private fun fetchItemList(itemList: MutableList<Mesg>) {
        view?.hideLoading()

        // An empty data array still arrives as what 0 and ends here on the no-data view.
        if (itemList.isNotEmpty()) {
            view?.hideNoData()
            view?.onItemListReceive(itemList)
        } else {
            view?.showNoData()
        }
    }
}
