/*
 * Loads guarantee log pages over HTTP for the current user and hands the accumulated list to the
 * view. getGuaranteeLogList enqueues an OkHttp request, and its callback parses the JSON.
 * setItemList then clears the list for page 1 or appends to it for later pages. It posts a message
 * to the handler, which delivers the list to the view. Errors go through the same handler to
 * onRequestError, and page 1 is requested on the lifecycle ON_START event.
 */
package com.melvora.mariner.activity.my_db

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.MyDb
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import javax.inject.Inject

@PerActivity
class MyDbPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<MyDbContract.View>(), MyDbContract.Presenter {

    /**
     * Holds items across pages, and page 1 resets it. The same object is passed to the view on
     * each delivery.
     */
    private var itemList: ArrayList<MyDb>?=ArrayList()
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> fetchItemList(itemList!!)

                else -> {
                }
            }
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        getGuaranteeLogList(1)
    }

    private fun setItemList(jsonArray: JSONArray, page: Int?) {
        // Example: page 2 with 10 items after a page 1 with 10 leaves 20, while a new page 1 with
        // 10 leaves 10.
        if(page==1){
            itemList?.clear()
        }
        for(i in 0 until jsonArray.length()){
            val jsonObject = jsonArray.getJSONObject(i)

            val db =
                Gson().fromJson<MyDb>(
                    jsonObject.toString(),
                    MyDb::class.java
                )
            itemList?.add(db)
        }
        val message=Message()
        message.what=0
        handler.sendMessage(message)
    }

    private fun fetchItemList(itemList: List<MyDb>) {
        // An empty list is not sent, so the view is not called when the first page has no items.
        if (!itemList.isEmpty()) {
            //itemList就是要显示的一个个item项
            view?.onItemListReceive(itemList)
        }
    }

    override fun getGuaranteeLogList(page: Int?) {
        val request = Request.Builder()
                .url("http://www.guarantee-app.example/institution/getGuaranteeLogList?currentPage=$page&memType=${userInteractor.getUser().type}&member_id=${userInteractor.getUser().id}")
                .build()
        // enqueue runs the callback on an OkHttp background thread, which is why results and
        // errors hop through the handler.
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject=JSONObject(responseData)
                if(jsonObject.getString("code")=="000000"){
                    val data=jsonObject.getString("data")
                    // A JSON null makes getString return the text "null", which JSONArray cannot
                    // parse, so it is treated like an empty string and yields an empty page.
                    if(data.isNullOrEmpty() || jsonObject.isNull("data")){
                        setItemList(JSONArray(), page)
                    }else{
                        val jsonArray=JSONArray(data)
                        setItemList(jsonArray,page)
                    }
                }else{
                    // Any other code gets the same message as a network failure.
                    handler.post { onRequestError("请检查网络！") }
                }
            }
            override fun onFailure(
                call: Call,
                e: IOException
            ) {
                handler.post { onRequestError("请检查网络！") }
            }
        })
    }

    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
