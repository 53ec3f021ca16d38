/*
 * Loads a member's resume and up to five experience entries over HTTP and hands the results to the
 * view. Each request runs on an OkHttp worker thread, stores parsed data in the shared apply or
 * itemList fields, then posts a Message whose what code the handler turns into a view call after
 * hiding the loading indicator. onStart starts two loads at once, so the two responses arrive in
 * no fixed order and each drives its own view update. Saving a status shows a result text and then
 * reloads the resume.
 */
package com.melvora.mariner.activity.my_resume_list

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.Seniority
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
import org.json.JSONObject

@PerActivity
class MyResumeListPresenter @Inject constructor(
        val userInteractor: UserInteractor
) : ApiPresenter<MyResumeListContract.View>(), MyResumeListContract.Presenter {
    /**
     * Last resume parsed by findcesumebyid or mysaveresume; written on the OkHttp thread and read
     * by the handler when what is 2, so it must be set before that message is sent.
     */
    var apply: Apply? = null
    /**
     * Experience entries from mallListApi, which dealData clears and refills before the handler
     * passes this same list to setAdapter.
     */
    var itemList = ArrayList<Seniority>()

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter. Codes:
     * 1 list ready, 2 resume ready, 5 save outcome with its text in obj, 0 failure or empty
     * result, which only hides loading.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 1) {
                view?.setAdapter(itemList)
            } else if (msg.what == 2) {
                view?.setView(apply)
            } else if (msg.what == 5) {
                view?.showMsg(msg.obj.toString())
                // Runs for both the success text and the failure text, so the view is refreshed
                // from the server after any save attempt.
                findcesumebyid()
            }
        }
    }

    /**
     * Fires each time the observed owner reaches ON_START, so coming back to the screen reloads
     * both the resume and the list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        findcesumebyid()
        mallListApi()
    }

    override fun mallListApi() {
        view?.showLoading()
        val mJSONObject = JSONObject()
        // The JSON body is an empty object; the member id travels only in the query string.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJSONObject.toString())
        val request = Request.Builder()
                .url("http://www.mariner.example/resumeExperience/mallListApi?member_id=${userInteractor.user.id}")
                .post(body)
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(0)
            }

            override fun onResponse(call: Call, response: Response) {
                val resData = response.body()!!.string()
                val mJSONObject = JSONObject(resData)
                // Only the exact code string "000000" counts as success; any other code sends what
                // 0 and leaves itemList as it was.
                if (mJSONObject.getString("code") == "000000") {
                    val data = mJSONObject.getString("data")
                    // An empty data string also sends what 0, so the adapter keeps its previous
                    // items.
                    if (data == null || data.isEmpty()) {
                        val handMsg = Message()
                        handMsg.what = 0
                        handler.sendMessage(handMsg)
                    } else {
                        val jsonArray = JSONArray(data)
                        // dealData runs on this worker thread and posts what 1 itself once the
                        // list is filled.
                        dealData(jsonArray)
                    }
                } else {
                    val handMsg = Message()
                    handMsg.what = 0
                    handler.sendMessage(handMsg)
                }
            }
        })
    }

    /**
     * 对返回结果进行处理
     */
    private fun dealData(jsonArray: JSONArray) {
        if (itemList.isNull()) {
            itemList = ArrayList<Seniority>()
        } else {
            itemList.clear()
        }
        // The loop visits every index but parses only the first five: a 7-element array gives
        // items 0 to 4 and skips 5 and 6.
        for (i in 0 until jsonArray.length()) {
            if (i < 5) {
                val item = jsonArray.getJSONObject(i)
                val gson = Gson()
                // A new Gson is created for each item; each element is re-serialized to a string
                // before mapping to Seniority.
                val p: Seniority = gson.fromJson(item.toString(), Seniority::class.java)
                itemList.add(p)
            }
        }
        val handMsg = Message()
        handMsg.what = 1
        handler.sendMessage(handMsg)
    }

    override fun findcesumebyid() {
        view?.showLoading()
        val request = Request.Builder()
                .url("http://www.mariner.example/resume/findcesumebyid?member_id=${userInteractor.user.id}")
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(0)
            }

            override fun onResponse(call: Call, response: Response) {
                val resData = response.body()!!.string()
                val mJSONObject = JSONObject(resData)
                if (mJSONObject.getString("code") == "000000") {
                    val data = mJSONObject.getString("data")
                    // Non-empty data is mapped to Apply; empty data means no resume was found, so
                    // the flow falls through to mysaveresume instead.
                    if (data != null && data.isNotEmpty()) {
                        val gson = Gson()
                        val p = gson.fromJson(data, Apply::class.java)
                        apply = p
                        val handMsg = Message()
                        handMsg.what = 2
                        handler.sendMessage(handMsg)
                    } else {
                        // Called from the OkHttp callback thread, so mysaveresume starts its own
                        // request from there.
                        mysaveresume()
                    }
                } else {
                    val handMsg = Message()
                    handMsg.what = 0
                    handler.sendMessage(handMsg)
                }
            }
        })
    }

    override fun mysaveresume() {
        view?.showLoading()
        val request = Request.Builder()
                .url("http://www.mariner.example/resume/mysaveresume?member_id=${userInteractor.user.id}")
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(0)
            }

            override fun onResponse(call: Call, response: Response) {
                val resData = response.body()!!.string()
                val mJSONObject = JSONObject(resData)
                if (mJSONObject.getString("code") == "000000") {
                    // Unlike findcesumebyid, the data string is parsed here without an empty
                    // check.
                    apply = Gson().fromJson(mJSONObject.getString("data"), Apply::class.java)
                    // Same effect as building a Message with what 2, as the other branches do.
                    handler.sendEmptyMessage(2)
                } else {
                    val handMsg = Message()
                    handMsg.what = 0
                    handler.sendMessage(handMsg)
                }
            }
        })
    }

    /**
     * status is inserted into the query string as is; a null status becomes the text null through
     * the string template.
     */
    override fun saveresume(status: String?) {
        view?.showLoading()
        val mJSONObject = JSONObject()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJSONObject.toString())
        val request = Request.Builder()
                .url("http://www.mariner.example/resume/saveresume?member_id=${userInteractor.user.id}&status=${status}")
                .post(body)
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            // A network failure posts the same text as a non-success code, so the view shows one
            // message and the resume reloads either way.
            override fun onFailure(call: Call, e: IOException) {
                val handMsg = Message()
                handMsg.what = 5
                handMsg.obj = "操作失败，请稍后再试！"
                handler.sendMessage(handMsg)
            }

            override fun onResponse(call: Call, response: Response) {
                val resData = response.body()!!.string()
                val mJSONObject = JSONObject(resData)
                if (mJSONObject.getString("code") == "000000") {
                    val handMsg = Message()
                    handMsg.what = 5
                    handMsg.obj = "操作成功！"
                    handler.sendMessage(handMsg)
                } else {
                    val handMsg = Message()
                    handMsg.what = 5
                    handMsg.obj = "操作失败，请稍后再试！"
                    handler.sendMessage(handMsg)
                }
            }
        })
    }
}
