/*
 * Loads paged lists of Apply records from one of three HTTP endpoints and deletes submissions,
 * then reports the results to the view. OkHttp callbacks never touch the view directly. They post
 * work or send a numbered message to the handler, which hides loading and then shows the list, a
 * toast or a reload. Items build up in applyList across pages: setApplyList fills it and
 * fetchApplyList hands it to the view.
 */
package com.melvora.mariner.activity.apply

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

@PerActivity
class ApplyPresenter @Inject
constructor(val userInteractor: UserInteractor) : ApiPresenter<ApplyContract.View>(), ApplyContract.Presenter {
    // This list is shared across pages. Page 1 clears it, other pages append to it, and the
    // handler passes this same list to the view on message 0.
    private var applyList: ArrayList<Apply>? = ArrayList()
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            getView()?.hideLoading()
            when (msg.what) {
                0 -> fetchApplyList(applyList!!)
                1 -> getView()?.showToast()
                2 -> getView()?.reloadList()

            }
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        getView()?.reloadList();
    }

    override fun viewInfomation(position: String?, kind: String?, area: String?, type: String?, page: Int?) {
        getView()?.showLoading()
        var url = ""
        // type picks the endpoint. "0" queries with the user's id as release_id and "1" with it as
        // com_id. Any other value, including null (Kotlin's nullable equals returns false), runs
        // the search with position, kind and area.
        if (type.equals("0")) {
            url = "http://www.host.example/resumesubmission/findresumebyid?release_id=${userInteractor.user.id}&currentPage=$page"
        }
        else if (type.equals("1")) {
            url = "http://www.host.example/resumesubmission/getResumeCollection?com_id=${userInteractor.user.id}&currentPage=$page"
        }
        else {
            url = "http://www.host.example/resume/resumeListApi?position=$position&kind=$kind&area=$area&currentPage=$page"
        }
        val request = Request.Builder()
                .url(url)
                .build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: Response) {
                val json = JSONObject(response.body()!!.string())
                // Any code other than 000000 sends message 0, so the view gets the current
                // applyList unchanged.
                if (json.getString("code").equals("000000")) {
                    val data = String(json.getString("data").toByteArray())
                    // Empty data becomes an empty array; on page 1 that still clears the list and
                    // leads to the no-data state.
                    if (data.isNullOrEmpty()) {
                        handler.post { setApplyList(JSONArray(), page, type) }
                    } else {
                        val array = JSONArray(data)
                        handler.post { setApplyList(array, page, type) }
                    }
                } else {
                    val msg = Message()
                    msg.what = 0
                    handler.sendMessage(msg)
                }
            }

            override fun onFailure(call: Call, e: IOException) { handler.sendEmptyMessage(0) }
        })
    }

    // Example: page 2 with type "0" keeps the earlier items and appends each new one with sign
    // set. Type "1" sets neither flag, and any other type sets indexSign.
    private fun setApplyList(jsonArray: JSONArray, page: Int?, type: String?) {
        if (page == 1) applyList?.clear()
        for (i in 0 until jsonArray.length()) {
            var json = jsonArray.getJSONObject(i);
            val item = Gson().fromJson(json.toString(), Apply::class.java)
            if (type.equals("0")) { //用于判断数据是否已投递
                item.sign = true
            }
            if (!type.equals("0")&&!type.equals("1")) {
                item.indexSign = true
            }
            applyList?.add(item)
        }
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }



    // Always gives the list to the view, then chooses the no-data state only from whether the list
    // is empty.
    private fun fetchApplyList(applyList: List<Apply>) {
        getView()?.onApplyListReceive(applyList)
        if (applyList.isNotEmpty()) {
            getView()?.hideNoData()
        } else {
            getView()?.showNoData()
        }
    }



    // The id goes in the query string and the body is an empty JSON object. Code 000000 sends 2 to
    // reload the list; any other code or a network failure sends 1 for a toast.
    override fun delresumeSubmission(id: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val JsonObject = JSONObject()
        val request = Request.Builder()
                .url("http://www.host.example/resumesubmission/delresumeSubmission?id=${id}")
                .post(RequestBody.create(JSON, JsonObject.toString()))
                .build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseStr = response.body()!!.string()
                val responseJson = JSONObject(responseStr)
                val msg = responseJson.getString("msg")
                if (responseJson.getString("code").equals("000000")) {
                    val msg = Message()
                    msg.what = 2
                    handler.sendMessage(msg)
                } else {
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)
                }
            }
            override fun onFailure(call: Call, e: IOException) { handler.sendEmptyMessage(1) }
        })

    }
}
