/*
 * Loads the store screen's data over HTTP and delivers it to the view. Each request is an OkHttp
 * POST with an empty JSON body. A response whose code is "000000" has its data array parsed with
 * Gson into Pic or TbNew objects on the OkHttp callback thread. Results reach the view through
 * handler: message what 0 delivers picList and what 1 delivers the accumulated tbList. Network
 * failures post onRequestError, which forwards to the view's showError.
 */
package com.melvora.mariner.activity.store

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.domain.entity.TbNew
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
class StorePresenter @Inject constructor(val userInteractor: UserInteractor) :
        ApiPresenter<StoreContract.View>(),
        StoreContract.Presenter {
    /**
     * Banner pictures from the latest getPicUrl response, refilled on each response and read by
     * handler for message 0.
     */
    var picList: ArrayList<Pic>? = null
    /**
     * All store items loaded so far across pages; page 1 clears it, and later pages append to it.
     */
    private var tbList: ArrayList<TbNew> = arrayListOf()

    override fun mymallListApi(page: Int?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        val requestBody: RequestBody = RequestBody.create(JSON, json.toString())
        // page is concatenated as is, so a null page puts the text null into the query.
        val http = "http://www.store-api.example/post/postListApi?is_hot=0&type=2&currentPage=" + page
        val request: Request = Request.Builder().url(http).post(requestBody).build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val resultData = response.body()!!.string()
                val jsonObject = JSONObject(resultData)
                jsonObject.getString("msg")
                // Responses with any other code produce no view callback.
                if ( jsonObject.getString("code") == "000000") {
                    val list = jsonObject.getString("data")
                    val jsonArray = JSONArray(list)
                    setStoreList(jsonArray,page)
                }
            }
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

        })
    }
    /**
     * Parsing runs on the callback thread, but the list mutation is posted to handler, so tbList
     * changes only on the handler's thread.
     */
    private fun setStoreList(jsonArray : JSONArray,page:Int?){
        val items = ArrayList<TbNew>()
        val size = jsonArray.length()
        for (i in 0 until size){
            val dataObj = jsonArray.getJSONObject(i)
            val gson = Gson()
            val tb: TbNew = gson.fromJson(dataObj.toString(), TbNew::class.java)
            items.add(tb)
        }
        // This post is queued before the message below on the same handler, so the clear and
        // append finish before message 1 delivers tbList.
        handler.post {
            if (page == 1){
                tbList.clear()
            }
            tbList.addAll(items)
        }
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }

    /**
     * An empty accumulated list is never passed on, and view? skips delivery when view is null.
     */
    private fun fetchTbList(storeList: List<TbNew>) {
        if (storeList.isNotEmpty()) {
            view?.onTbListReceive(storeList)
        }
    }

    @SuppressLint("HandlerLeak")
    internal var handler:Handler =object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0){
                fetchPicList(picList!!)
            }
            if (msg.what == 1){
                fetchTbList(tbList)
            }
        }
    }

    override fun getPicUrl() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        val requestBody: RequestBody = RequestBody.create(JSON, json.toString())
        val request: Request = Request.Builder().url("http://www.store-api.example/banner/getBannerByType?flag=0&type=3")
            .post(requestBody).build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
            override fun onResponse(call: Call, response: Response) {
                val resultData = response.body()!!.string()
                val jsonObject = JSONObject(resultData)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    val array = JSONArray(data)
                    dealData(array)
                }

            }
        })
    }

    /**
     * Refills picList in place on the callback thread before message 0 asks the handler to deliver
     * it; an empty array leaves an empty list, so nothing is delivered.
     */
    private fun dealData(jsonArray:JSONArray) {
        if (isNull(picList)) {
            picList = ArrayList()
        } else {
            picList?.clear()
        }
        val length = jsonArray.length()
        for (i in 0..(length -1)) {
            val dataObj = jsonArray.getJSONObject(i)
            val gson = Gson()
            val picEntity: Pic = gson.fromJson(dataObj.toString(), Pic::class.java)
            picList?.add(picEntity)
        }
        val message = Message()
        message.what = 0
        handler.sendMessage(message)

    }

    private fun fetchPicList(itemList: List<Pic>) {
        if (itemList.isNotEmpty()) {
            view?.onItemListReceive(itemList)
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {}

    /**
     * Forwards to the view's showError, which in the fragment also resets the paging flag and the
     * refresh spinner.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
