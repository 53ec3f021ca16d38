/*
 * Loads a member's past resume entries and manages whether the current user has collected that
 * resume, through four asynchronous OkHttp POST calls. Each call sends an empty JSON body and puts
 * its parameters in the query string. Its callback, which runs off the main thread, turns the
 * outcome into a Message with a what code. The handler reads those codes on the thread that built
 * the presenter, hides loading and calls the matching view method. dealData fills itemList inside
 * the callback, and the handler reads it, so message 1 is posted only after filling ends.
 */
package com.melvora.mariner.activity.resume_info

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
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
import java.io.IOException
import javax.inject.Inject

@PerActivity
class ResumeInfoPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<ResumeInfoContract.View>(),
    ResumeInfoContract.Presenter {

    /**
     * Read once when the presenter is built; every collection request puts this user's id in
     * com_id, so a later change of user is not picked up here.
     */
    var user: User = userInteractor.getUser()
    /**
     * Holds the parsed entries of the last successful mallListApi response, at most five; dealData
     * rebuilds it, and message 1 hands it to the view.
     */
    var itemList= arrayListOf<Seniority>()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Loading is hidden for every code, including 0, which the callbacks send for network,
            // server or parsing failures and which does nothing else.
            view?.hideLoading()
            if (msg.what == 1) {
                view?.setAdapter(itemList)
            } else if (msg.what == 2) {
                // Code 2 follows a failed collect; its false flag separates it from code 3, a
                // failed uncollect, which passes true.
                view?.showView(msg.obj.toString(),false)
            }else if (msg.what == 3) {
                view?.showView(msg.obj.toString(),true)
            }else if (msg.what == 4) {
                // Code 4 carries the collection state as the text true or false and is sent after
                // a successful collect, uncollect or status query.
                view?.collect(msg.obj.toString())
            }
        }
    }

    /**
     * Posts to mallListApi with the member id in the query. A success code with non-empty data is
     * parsed as an array and passed to dealData; every other outcome sends code 0.
     */
    override fun mallListApi(id:String?) {
        view?.showLoading()
        // The body is always the empty JSON object, so all request data travels in the URL; the
        // other three requests follow the same pattern.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val formBody = JSONObject()
        val requestBody = RequestBody.create(JSON, formBody.toString())

        val request =
            Request.Builder().url("http://www.mariner-api.example/resumeExperience/mallListApi?member_id=${id}")
                .post(requestBody).build()
        // A new client is built for every call; enqueue returns at once, and the callbacks run on
        // an OkHttp worker thread.
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }
            override fun onResponse(call: Call, response: Response) {
                // A missing code or data field, or data that is not an array, throws JSONException
                // and ends in code 0.
                try {
                val jsonObject = JSONObject(response.body()!!.string())
                // Only a code field equal to 000000 counts as success; any other value is treated
                // as failure without reading data.
                if (jsonObject.getString("code") == "000000") {
                    var data = jsonObject.getString("data")
                    // An empty data string is reported as failure before JSONArray is tried.
                    if (data.isNotEmpty()) {
                        val jsonArray = JSONArray(data)
                        dealData(jsonArray)
                    } else {
                        val message = Message()
                        message.what = 0
                        handler.sendMessage(message)
                    }
                } else {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
                } catch (e: JSONException) {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
            }
        })
    }

    /**
     * Rebuilds itemList from the response array and keeps only the first five objects. With 8
     * entries, indices 0 to 4 become Seniority objects through Gson and 5 to 7 are skipped. Code 1
     * is posted once the list is complete.
     */
    private fun dealData(jsonArray: JSONArray) {
        // Both branches leave itemList empty before filling, so entries from an earlier response
        // never mix with new ones.
        if (isNull(itemList)) {
            itemList = ArrayList()
        } else {
            itemList!!.clear()
        }
        val length = jsonArray.length()
        for (i in 0 until length) {
            if (i < 5) {
                val jsonObject = jsonArray.getJSONObject(i)
                // Each object is turned back into a string and mapped by Gson onto Seniority.
                val seniority = Gson().fromJson(jsonObject.toString(), Seniority::class.java)
                itemList!!.add(seniority)
            }
        }
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }

    /**
     * Marks the member's resume as collected by the current user. Success sends code 4 with true;
     * a network failure or a non-success code sends code 2 with a fixed failure text.
     */
    override fun resumeCollection(id:String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val formBody = JSONObject()
        val requestBody = RequestBody.create(JSON, formBody.toString())

        val request =
            Request.Builder().url("http://www.mariner-api.example/resumesubmission/resumeCollection?member_id=${id}&com_id=${user.id}")
                .post(requestBody).build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 2
                message.obj = "收藏失败"
                handler.sendMessage(message)
            }
            override fun onResponse(call: Call, response: Response) {
                // msg is read from the reply, but only code decides which message is sent.
                val jsonObject = JSONObject(response.body()!!.string())
                val code = jsonObject.getString("code")
                val msg = jsonObject.getString("msg")
                if (code == "000000") {
                    val message = Message()
                    message.what = 4
                    message.obj = "true"
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 2
                    message.obj = "收藏失败"
                    handler.sendMessage(message)
                }
            }
        })
    }

    /**
     * Removes the collection, mirroring resumeCollection. Success sends code 4 with false; a
     * network failure or a non-success code sends code 3, so the view receives true as its flag.
     */
    override fun delResumeCollection(id:String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val formBody = JSONObject()
        val requestBody = RequestBody.create(JSON, formBody.toString())

        val request =
            Request.Builder().url("http://www.mariner-api.example/resumesubmission/delResumeCollection?member_id=${id}&com_id=${user.id}")
                .post(requestBody).build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 3
                message.obj = "取消收藏失败"
                handler.sendMessage(message)
            }
            override fun onResponse(call: Call, response: Response) {
                val jsonObject = JSONObject(response.body()!!.string())
                val code = jsonObject.getString("code")
                val msg = jsonObject.getString("msg")
                if (code == "000000") {
                    val message = Message()
                    message.what = 4
                    message.obj = "false"
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 3
                    message.obj = "取消收藏失败"
                    handler.sendMessage(message)
                }
            }
        })
    }

    /**
     * Asks whether the current user has already collected this resume. On success,
     * collectionStatus 0 is sent as false and 1 as true in a code 4 message; a network failure or
     * a non-success code sends code 0, which only hides loading.
     */
    override fun isResumeCollection(id:String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val formBody = JSONObject()
        val requestBody = RequestBody.create(JSON, formBody.toString())

        val request =
            Request.Builder().url("http://www.mariner-api.example/resumesubmission/isResumeCollection?member_id=${id}&com_id=${user.id}")
                .post(requestBody).build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }
            override fun onResponse(call: Call, response: Response) {
                val jsonObject = JSONObject(response.body()!!.string())
                val code = jsonObject.getString("code")
                val msg = jsonObject.getString("msg")
                var status = ""
                if (code == "000000") {
                    var data = jsonObject.getString("data")
                    // data arrives as a string and is parsed a second time to reach
                    // collectionStatus.
                    status = JSONObject(data).getString("collectionStatus")
                    if (status == "0") {
                        val message = Message()
                        message.what = 4
                        message.obj = "false"
                        handler.sendMessage(message)
                    } else if (status == "1") {
                        val message = Message()
                        message.what = 4
                        message.obj = "true"
                        handler.sendMessage(message)
                    }
                } else {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
            }
        })
    }
}
