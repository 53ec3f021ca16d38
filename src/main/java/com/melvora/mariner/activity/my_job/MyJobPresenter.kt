/*
 * Loads paged job records for the signed-in member from one of two HTTP endpoints, deletes
 * submissions, and reports results to the view through a Handler. viewInfomation enqueues an
 * OkHttp call. Its callback parses the JSON and hands the items to setSadInfoList, which converts
 * each one with Gson, posts the merge into the shared sadInfoList and sends message 0. The handler
 * maps message codes to view actions: 0 shows the list, 1 shows a toast and 2 triggers a reload.
 * Every message hides loading first.
 */
package com.melvora.mariner.activity.my_job

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.SadInfo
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
class MyJobPresenter @Inject
constructor(private val userInteractor: UserInteractor) : ApiPresenter<MyJobContract.View>(), MyJobContract.Presenter {
    // Holds the records accumulated across pages. It is changed and read only inside handler
    // callbacks, so all access stays on the handler's thread.
    private var sadInfoList = ArrayList<SadInfo>()

    // Runs on the ON_START lifecycle event, so the list is requested again each time the screen
    // starts.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        view?.reloadList()
    }

    // A type of "0" selects the submissions endpoint and marks the items; any other value,
    // including null, selects the collection endpoint. The page is sent as currentPage, and page 1
    // replaces the list instead of appending to it.
    override fun viewInfomation(type: String?, page: Int) {
        view?.showLoading()
        var url = ""
        if (type == "0")
            url = "http://api.example/resumesubmission/findpositionbyid?member_id=" + userInteractor.getUser().id + "&currentPage=" + page


        else
            url = "http://api.example/collect/collectListApi?member_id=" + userInteractor.getUser().id + "&currentPage=" + page

        val request = Request.Builder()
                .url(url)
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        // The callbacks run on an OkHttp worker thread, so results reach the view only through
        // handler messages.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure still sends code 0, so loading is hidden and the existing list
                // is shown unchanged.
                handler.sendEmptyMessage(0)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                val responseJson = response.body()!!.string()

                val responseJsonObject: JSONObject
                responseJsonObject = JSONObject(responseJson)

                // Success depends only on the code field. Any other code also ends with message 0,
                // which leaves the list as it was.
                val isOk = responseJsonObject.getString("code") == "000000"
                if (isOk) {
                    var dataJsonArray: JSONArray?
                    if (responseJsonObject.getString("data").isNullOrEmpty()) {
                        dataJsonArray = JSONArray()
                        setSadInfoList(dataJsonArray, page, type)

                    } else {
                        dataJsonArray = JSONArray(responseJsonObject.getString("data"))
                        setSadInfoList(dataJsonArray, page, type)

                    }
                } else {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
                } catch (e: JSONException) {
                    // Malformed JSON is handled the same way as a failed request.
                    handler.sendEmptyMessage(0)
                }

            }
        })
    }
    // Runs on the OkHttp thread: parsing happens here, but changes to sadInfoList are posted to
    // the handler. The post is queued before message 0 on the same handler, so the merge finishes
    // before fetchSadInfoList reads the list. Example: page 1 with 10 items leaves 10 records,
    // then page 2 with 8 more gives 18.
    private fun setSadInfoList(dataJsonArray: JSONArray, page: Int, type: String?) {
        val newSadInfoList = ArrayList<SadInfo>()
        for (i in 0 until dataJsonArray.length()) {
            val jsonObject = dataJsonArray.getJSONObject(i)


            val sadInfo = Gson().fromJson(jsonObject.toString(), SadInfo::class.java)
            // Items from the submissions endpoint get both flags set; items from the collection
            // endpoint keep the values Gson parsed.
            if (type == "0") {
                sadInfo.sign = true
                sadInfo.index = true
            }
            newSadInfoList.add(sadInfo)

        }
        handler.post {
            if (page == 1) {
                sadInfoList.clear()
            }
            sadInfoList.addAll(newSadInfoList)
        }
        val message = Message()
        message.what = 0
        handler.sendMessage(message)

    }

    // Switches the empty state on or off, then hands the view the presenter's own list instance,
    // which later pages keep changing.
    private fun fetchSadInfoList(sadInfoMutableList: MutableList<SadInfo>) {
        if (sadInfoMutableList.isNotEmpty()) {
            view?.hideNoData()
        } else {
            view?.showNoData()
        }
        view?.onSadInfoListReceive(sadInfoMutableList)
    }

    // Sends the id as a query parameter with an empty JSON object as the body. Success sends
    // message 2, so the view reloads; a non-success code or a network failure sends 1, which shows
    // a toast.
    override fun delresumeSubmission(id: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val requestBody = RequestBody.create(JSON, jsonObject.toString())
        val request = Request.Builder()
                .url("http://api.example/resumesubmission/delresumeSubmission?id=" + id)
                .post(requestBody)
                .build()
        val client = OkHttpClient()
        val call: Call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(1)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseJson = response.body()!!.string()

                val responseJsonObject: JSONObject
                responseJsonObject = JSONObject(responseJson)
                val msg = responseJsonObject.getString("msg")
                val isOk = responseJsonObject.getString("code") == "000000"
                if (isOk) {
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

    // Created with the no-argument constructor, so it is bound to the looper of the thread that
    // constructs the presenter, and the view calls in handleMessage run on that thread.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            when (msg.what) {
                0 ->
                    // update UI
                    fetchSadInfoList(sadInfoList)
                1 ->
                    view?.showToast()
                2 ->
                    view?.reloadList()
            }
        }
    }
}
