/*
 * Fetches and clears a member's collected questions with two OkHttp POST calls and pushes the
 * results to the view. Both callbacks run off the UI thread, so they hand their results to a
 * Handler: message 0 shows the parsed mItems, and message 1 hides loading and shows the empty
 * state. dealData fills mItems on the network thread before it sends message 0, and fetchItemList
 * reads the list only when that message is handled.
 */
package com.melvora.mariner.activity.sctk

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class SctkPresenter @Inject constructor(val userInteractor: UserInteractor)
    : ApiPresenter<SctkContract.View>(), SctkContract.Presenter {
    /**
     * Read once at construction, so user.id in both request URLs is the user stored at that
     * moment.
     */
    var user: User = userInteractor.getUser()
    var mItems = ArrayList<Chapters>()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    fetchItemList(mItems)
                }
                // Sent both for a non-success fetch code and after a successful delete, so either
                // case ends in the empty-state view.
                1 -> {
                    view?.hideLoading()
                    view?.showNoData()
                }
            }
        }
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        view?.query()
    }

    override fun findquestionsbymeberid(km: String?, zw: String?) {
        view?.showLoading()
        // All parameters travel in the query string, and the POST body is an empty JSON object; a
        // null km or zw is concatenated as the text "null".
        val type = MediaType.parse("application/json; charset=utf-8")
        val requestBody = JSONObject().toString()
        val request = Request.Builder().url("http://www.quiz-server.example/answer/findChapterslist?meber_id=" + user.id + "&type=sct&subjects=" + km + "&posts=" + zw)
                .post(okhttp3.RequestBody.create(type, requestBody))
                .build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    // Only a JSONException is caught; the code field decides between parsing data
                    // as a chapter array and sending the empty-state message.
                    val body = response.body()!!.string()
                    val jb = JSONObject(body)
                    val errCode = jb.getString("code")
                    if (errCode == "000000") {
                        val result = jb.getString("data")
                        val titleArray = JSONArray(result)
                        dealData(titleArray)
                    } else {
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg);
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    private fun dealData(jsonArray: JSONArray) {
        // Emptying the list first stops repeated fetches from piling up old chapters.
        if (mItems.isNull()) {
            mItems = ArrayList()
        } else {
            mItems.clear()
        }

        val size = jsonArray.length()
        for (i in 0 until size) {

            // Gson maps each array element to Chapters by field name; an empty array still sends
            // message 0, and fetchItemList then shows the empty state.
            val mModel = Gson().fromJson(jsonArray.getJSONObject(i).toString(), Chapters::class.java)
            mItems.add(mModel)
        }
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg);
    }

    private fun fetchItemList(itemList: ArrayList<Chapters>) {
        view?.hideLoading()
        if (itemList.isNotEmpty()) {
            view?.hideNoData()
            view?.initGroupListView(itemList)
        } else {
            view?.showNoData()
        }
    }

    override fun delquestionCollection(type: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val data = JSONObject().toString()
        // Titleid is left empty and type is sent as given, which the activity passes as "sct"; the
        // member id is added as in the fetch.
        val request = Request.Builder().url("http://www.quiz-server.example/answer/delquestionCollection?meber_id="+user.id+"&type="+type+"&Titleid=").post(RequestBody.create(JSON, data)).build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!.string()

                val jb = JSONObject(body)
                val errCode = jb.getString("code")
                // Only a success code sends message 1, which reuses the fetch path's empty-state
                // handling to end the loading indicator.
                if (errCode == "000000") {
                    jb.getString("data")
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg);
                }
            }
        })
    }


}
