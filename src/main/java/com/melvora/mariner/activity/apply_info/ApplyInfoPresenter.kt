/*
 * Runs the actions behind an Apply detail screen: submitting, adding or removing a collection
 * entry, checking whether the user's record on the resume endpoint is complete, and asking whether
 * a position is already collected. Each method builds a request with the user's id in the query
 * and enqueues it on a new OkHttpClient. The outcome comes back through the handler: 0 and 1
 * become success or failure messages, 4 carries the collection state, and parse or network errors
 * are posted to onRequestError. findcesumebyid reports nothing to the view and only records its
 * outcome in status.
 */
package com.melvora.mariner.activity.apply_info

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.User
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

import org.json.JSONException
import org.json.JSONObject

@PerActivity
class ApplyInfoPresenter @Inject constructor(userInteractor: UserInteractor) : ApiPresenter<ApplyInfoContract.View>(), ApplyInfoContract.Presenter {
    //user对象，用于获取到ID

    var status = false

    /**
     * Taken from userInteractor once, when the presenter is built; every request uses its id as
     * member_id.
     */
    var user: User = userInteractor.user
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == 0 -> {
                    getView()?.showMsg("操作成功");
                }
                msg.what == 1 -> {
                    getView()?.showMsg("操作失败");
                }
                msg.what == 4 -> {
                    // obj holds the text "true" or "false" set by isResumeCollection and is passed
                    // on as a string.
                    getView()?.collect("${msg.obj}");
                }
            }
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    //一键投递
    override fun mysaveresumeSubmission(release_id: String?, position_id: String?) {
        getView()?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val JsonObject = JSONObject()
        // The user id and both ids go in the query string; the POST body is only an empty JSON
        // object.
        val request = Request.Builder()
                .url("http://www.host.example/resumesubmission/mysaveresumeSubmission?member_id=${user.id}&release_id=${release_id}&position_id=${position_id}")
                .post(RequestBody.create(JSON, JsonObject.toString()))
                .build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseStr = response.body()!!.string()
                    val responseJson = JSONObject(responseStr)
                    // Only the code string 000000 counts as success. Any other code ends in the
                    // failure message, and a missing code or malformed body ends in
                    // onRequestError.
                    if (responseJson.getString("code").equals("000000")) {
                        val msg = Message()
                        msg.what = 0
                        handler.sendMessage(msg)
                    } else {
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    // Posted so that onRequestError runs on the handler's thread, not on OkHttp's
                    // callback thread.
                    handler.post { onRequestError("获取失败！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
        })
    }

    override fun savecollectOrmydelcollect(position_id: String?, isCollect: Boolean) {
        getView()?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val JsonObject = JSONObject()
        // If isCollect is true the position is added to the collection; if false it is removed.
        // Both paths report through messages 0 and 1.
        var path = if (isCollect) "http://www.host.example/collect/savecollect?member_id=${user.id}&position_id=${position_id}"
        else "http://www.host.example/collect/mydelcollect?member_id=${user.id}&position_id=${position_id}"
        val request = Request.Builder()
                .url(path)
                .post(RequestBody.create(JSON, JsonObject.toString()))
                .build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseStr = response.body()!!.string()
                    val responseJson = JSONObject(responseStr)
                    if (responseJson.getString("code").equals("000000")) {
                        val msg = Message()
                        msg.what = 0
                        handler.sendMessage(msg)
                    } else {
                        val msg = Message()
                        msg.what = 1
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

    override fun findcesumebyid() {
        getView()?.showLoading()
        val request = Request.Builder()
                .url("http://www.host.example/resume/findcesumebyid?member_id=${user.id}")
                .build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseStr = response.body()!!.string()
                    val responseJson = JSONObject(responseStr)
                    if (responseJson.getString("code").equals("000000")) {
                        val data = String(responseJson.getString("data").toByteArray())
                        // Empty data sets status without any parsing.
                        if (data.isNullOrEmpty()) {
                            status = true
                        } else {
                            val item = Gson().fromJson(data, Apply::class.java)
                            // Example: salary and ship filled but menber_name empty leaves status
                            // true, while all three non-empty leaves status as it was.
                            if (!item.salary.isNullOrEmpty()
                                && !item.menber_name.isNullOrEmpty()
                                && !item.ship.isNullOrEmpty()) {

                            } else{
                                status = true
                            }
                        }
                    } else {
                        status = true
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

    override fun isResumeCollection(id: String?) {
        getView()?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val JsonObject = JSONObject()
        val request = Request.Builder()
                .url("http://www.host.example/resumesubmission/isRecruitCollection?member_id=${user.id}&position_id=${id}")
                .post(RequestBody.create(JSON, JsonObject.toString()))
                .build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseStr = response.body()!!.string()
                    val responseJson = JSONObject(responseStr)
                    val code = responseJson.getString("code")
                    // Because msg is read here, a response without that field throws JSONException
                    // and goes to onRequestError, even when the code is a success.
                    val msg = responseJson.getString("msg")
                    if (code.equals("000000")) {
                        val data = responseJson.getString("data")
                        val dataJson = JSONObject(data)
                        val collectionStatus = dataJson.getString("collectionStatus")
                        // collectionStatus "0" sends "false" and "1" sends "true" under what 4.
                        // Any other value, or a non-success code, sends nothing to the view.
                        if (collectionStatus.equals("0")) {
                            val message = Message()
                            message.what = 4
                            message.obj = "false"
                            handler.sendMessage(message)
                        } else if (collectionStatus.equals("1")) {
                            val message = Message()
                            message.what = 4
                            message.obj = "true"
                            handler.sendMessage(message)
                        }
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
        // Shows the error through the view property. Callers in this class reach it through
        // handler.post.
        view?.showError(errorMessage)
    }
}
