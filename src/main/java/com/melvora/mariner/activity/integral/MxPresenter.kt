/*
 * Loads the current member's order list from the server each time the lifecycle owner starts and
 * hands it to the view. orderList sends the request with OkHttp, and the callback runs on an
 * OkHttp worker thread. That thread fills itemList through setItemList and then sends message 0 to
 * handler. Handler runs on the thread whose Looper it was created on and passes the list to
 * fetchItemList. Parse and network errors are posted to the same handler and end in
 * onRequestError.
 */
package com.melvora.mariner.activity.integral

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Integral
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
class MxPresenter @Inject
internal constructor(val userInteractor: UserInteractor) : ApiPresenter<MxContract.View>(), MxContract.Presenter {

    // Shows the loading indicator first; the list message and onRequestError both hide it again.
    override fun orderList() {
        view?.showLoading()
        // The body is an empty JSON object; the member id travels only in the query string.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val json = jsonObject.toString()
        //创建一个请求对象
        val request = Request.Builder().url("http://www.server.example/particulars/orderList?member_id=${userInteractor.user.id}")
                .post(RequestBody.create(JSON, json))
                .build()
        //发送请求获取响应
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Reads the whole body as text while still on the OkHttp worker thread.
                val string = response.body()!!.string()
                try {
                val jsonObject1  = JSONObject(string)
                // totalRows is compared as a string. With "0", itemList is left unchanged, so the
                // view gets what it last held, which is an empty list on the first load.
                if (jsonObject1.getString("totalRows") != "0"){
                    // The "list" value is read as text and parsed again as an array.
                    val string1 = jsonObject1.getString("list")
                    val jsonArray = JSONArray(string1)
                    setItemList(jsonArray)
                }else{
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
                } catch (e: JSONException) {
                    // A missing totalRows or list key, or malformed JSON, ends up here.
                    handler.post { onRequestError("获取失败！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
        })
    }

    // Refills itemList in place on the worker thread, turning each array element into an Integral
    // with Gson.
    private fun setItemList(jsonArray: JSONArray) {

        if (itemList == null) {
            itemList = ArrayList()
        } else{
            itemList?.clear()
        }

        //遍历JSONArray
        for (i in 0..jsonArray.length() -1){
            val jsonObject = jsonArray.getJSONObject(i)
            val jsonObjectString = jsonObject.toString()
            val integral = Gson().fromJson(jsonObjectString,Integral::class.java)
            itemList?.add(integral)
        }

        // Sent only after the loop, so the handler reads a fully built list.
        val message = Message()
        message.what = 0
        handler.sendMessage(message)


    }

    // Every message hides loading; only what 0 delivers itemList.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0) {
                fetchItemList(itemList!!)
            }
        }
    }


    // Runs on every ON_START, so returning to the screen fetches again.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        orderList()
    }

    // Written by the worker thread in setItemList and read by handler.
    private var itemList: ArrayList<Integral>? = ArrayList()

    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showError(errorMessage)
    }

    // toMutableList hands the view a copy, so a later clear() in setItemList does not change the
    // list the view holds.
    private fun fetchItemList(list: List<Integral>) {
        view?.hideLoading()
        if (list.isNotEmpty()) {
            view?.hideNoData()
        } else {
            view?.showNoData()
        }
        view?.onItemListReceive(list.toMutableList())
    }
}
