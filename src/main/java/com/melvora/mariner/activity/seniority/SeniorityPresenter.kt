/*
 * Loads a member's Seniority entries from the server and passes them to SeniorityContract.View.
 * mallListApi posts the request with OkHttp, and the callback parses the JSON on OkHttp's thread.
 * Results reach the view only through handler messages, which run on the handler's thread.
 * itemList is shared with the view's adapter and with the activity's item click, so it is replaced
 * only on the handler's thread.
 */
package com.melvora.mariner.activity.seniority

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Seniority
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
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class SeniorityPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<SeniorityContract.View>(), SeniorityContract.Presenter{
    var itemList = arrayListOf<Seniority>()
    // what == 0: no data, what == 1: itemList has been refreshed
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0) {
                view?.showNoData("请添加您的工作经历")
            } else if (msg.what == 1) {
                view?.setAdapter(itemList)
                if (itemList.isEmpty()) {
                    view?.showNoData("请添加您的工作经历")
                } else {
                    view?.hideNoData()
                }
            }
        }
    }

    /**
     * Marked for ON_START, so when it is registered as an observer it refetches on each start, for
     * example after returning from the add screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        mallListApi(userInteractor.getUser().id)
    }


    override fun mallListApi(id: String?) {
        view?.showLoading()

        // The body is an empty JSON object; the member id travels only in the query string, and a
        // null id is appended as the text null.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        var temp = json.toString();
        var body = RequestBody.create(JSON, temp);
        var request = Request.Builder().url("https://www.app-server.example/resumeExperience/mallListApi?member_id=" + id)
                .post(body)
                .build()
        var okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            // Runs on OkHttp's worker thread, so every view update goes through handler.
            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body()!!.string()
                try {
                var jsonObject = JSONObject(responseText)
                // Any other code, or an empty data string, ends as what 0. A data value of "[]"
                // passes both checks, so it reaches dealData and ends as what 1 with an empty
                // list, which still shows the no-data text.
                if("000000" == jsonObject.getString("code")){
                    var data = jsonObject.getString("data")
                    if(!data.isNullOrEmpty()) {
                        var jsonArray = JSONArray(data);
                        dealData(jsonArray)
                    } else {
                        var msg = Message()
                        msg.what = 0
                        handler.sendMessage(msg)
                    }
                }else{
                    var msg = Message()
                    msg.what = 0
                    handler.sendMessage(msg)
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
        })
    }

    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showError(errorMessage)
    }

    /**
     * Each array element is parsed with Gson into a fresh list off the handler's thread; only the
     * swap into itemList is posted.
     */
    private fun dealData(jsonArray: JSONArray){
        val newItems = arrayListOf<Seniority>()
        var len = jsonArray.length();
        for(i in 0..len-1) {
            var jsonObject = jsonArray.getJSONObject(i)
            var seniority = Gson().fromJson<Seniority>(jsonObject.toString(), Seniority::class.java)
            newItems.add(seniority)
        }
        // The adapter holds itemList, so it changes on the handler's thread only.
        handler.post {
        if(isNull<Seniority>(itemList)) {
            itemList = arrayListOf<Seniority>();
        }else{
            itemList.clear();
        }
        itemList.addAll(newItems)
        }
        // This is queued on the same handler after the post above, so by the time what 1 is
        // handled, itemList already holds the new items.
        var msg = Message()
        msg.what = 1
        handler.sendMessage(msg)
    }


}
