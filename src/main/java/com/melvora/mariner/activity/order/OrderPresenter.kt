/*
 * Loads a user's orders page by page and deletes orders over HTTP with OkHttp, then reports to the
 * view. OkHttp callbacks run on background threads, so every result is passed to handler, which
 * makes all view calls. Each list page is parsed into itemList by a Runnable posted to handler and
 * then announced with message 0. A delete ends in message 2 on success, which makes the view
 * reload page 1, or in message 1 on failure. onStart begins the first load when the lifecycle
 * reaches ON_START.
 */
package com.melvora.mariner.activity.order

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Order
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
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
import org.json.JSONObject

@PerActivity
class OrderPresenter @Inject
constructor(val userInteractor: UserInteractor) : ApiPresenter<OrderContract.View>(), OrderContract.Presenter {

    // Orders gathered across pages; the view gets this same instance on every delivery. Page 1
    // clears it and later pages append to it.
    private var itemList: ArrayList<Order>? = ArrayList()

    // 0: list loaded, 1: delete failed, 2: delete succeeded
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            // A failed list request also sends code 0, so the view gets whatever itemList already
            // holds.
            if (msg.what == 0) {
                fetchItemList(itemList!!)
            } else if (msg.what == 1) {
                view?.showToast()
            }else if (msg.what == 2) {
                view?.reloadList()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        view?.showLoading()
        orderListApi(1)
    }

    override fun orderListApi(page: Int?) {
        // The posted body is an empty JSON object; the user id and the page go in the query
        // string.
        val jsonType = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val body = RequestBody.create(jsonType, jsonObject.toString()) //构建请求body
        val userId = userInteractor.user.id
        val request = Request.Builder().url("http://www.api.example/order/orderListApi?userId=$userId&currentPage=$page").post(body).build()

        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                val jsonObject = JSONObject(result)
                val code = jsonObject.getString("code")
                // Success means exactly the code string 000000; any other code is treated like a
                // network failure.
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    val jsonArray: JSONArray
                    // An empty data string becomes an empty array, so the page gives no orders
                    // rather than a parse error.
                    if (data.isEmpty())
                        jsonArray = JSONArray()
                    else
                        jsonArray = JSONArray(data)
                    // Parsing is posted to handler so that itemList is changed only on the thread
                    // that reads it.
                    handler.post { setItemList(jsonArray, page) }
                } else {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
            }
        })
    }

    private fun setItemList(jsonArray: JSONArray, page: Int?) {
        // Only page 1 replaces the list; any other page appends, e.g. page 2 with 5 orders on top
        // of 10 leaves 15.
        if (page == 1)
            itemList?.clear()
        for (i in 0..jsonArray.length() - 1) {
            val jsonObject = jsonArray.getJSONObject(i)
            // Each array element is turned back into JSON text and mapped onto Order by Gson.
            val order = Gson().fromJson(jsonObject.toString(), Order::class.java)
            itemList?.add(order)
        }

        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    private fun fetchItemList(itemList: List<Order>) {
        view?.hideLoading()

        // An empty list still reaches onItemListReceive, so the adapter refreshes while the
        // empty-state view shows.
        if (itemList.isNotEmpty())
            view?.hideNoData()
        else {
            view?.showNoData()
        }
        view?.onItemListReceive(itemList)
    }

    override fun delorder(id: String?) {
        val jsonType = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val body = RequestBody.create(jsonType, jsonObject.toString()) //构建请求body
        // Only the order id in the query selects what is deleted; the body is again an empty JSON
        // object.
        val request = Request.Builder().url("http://www.api.example/order/delorder?id=$id").post(body).build()

        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                val jsonObject = JSONObject(result)
                val code = jsonObject.getString("code")
                // Success sends 2 so the view reloads page 1; any other code, like an IO failure,
                // sends 1 for the failure toast.
                if (code == "000000") {
                    val message = Message()
                    message.what = 2
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }
        })
    }
}
