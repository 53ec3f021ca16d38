/*
 * Presenter for the main screen: on creation it loads the authenticated user through the base
 * class's fetch and opens the home fragment, and on destruction it clears the interactor's cache.
 * Three request methods each POST an empty JSON object through a new OkHttpClient, with their
 * arguments in the query string. Their callbacks parse the reply and either save a user or post a
 * numbered message to handler, which turns the number into a dialog call on the view.
 */
package com.melvora.mariner.activity.main

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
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
import org.json.JSONObject

@PerActivity
class MainPresenter @Inject
constructor(userInteractor: UserInteractor) : ApiPresenter<MainContract.View>(), MainContract.Presenter {

    val userInteractor: UserInteractor = userInteractor
    // Read once at construction; onPresenterCreate replaces it both in the fetch callback and
    // right after, from the interactor's cached user.
    var user: User? = userInteractor.user
    var index: Int? = 0

    // Created without an explicit looper, so it binds to the looper of the thread that constructs
    // the presenter. OkHttp runs enqueue callbacks on its own worker threads, so they post a
    // Message here instead of touching the view. what 0 shows the dialog, 1 sets the IMEI and 2
    // shows the download dialog.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> view?.showDialog()
                1 -> view?.setIMEI()
                2 -> view?.showDownloagDialog()
            }
        }
    }
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val user = this.user
    }

    override fun onPresenterCreate() {
        super.onPresenterCreate()

        // The lambda stores the user that fetch delivers; the next line separately takes whatever
        // user the interactor caches at that moment.
        fetch(userInteractor.authenticatedUser) {
            this.user = it
        }
        user = userInteractor.user
        view?.openHomeFragment()
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        userInteractor.clearCache()
    }

    override fun getUserInfo(phone: String) {
        // json为String类型的json数据
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val j = JSONObject()
        val json: String = j.toString()
        // The body is always the text {} because j is never filled; the phone travels only in the
        // query string.
        val body = RequestBody.create(JSON, json)
        val url = "http://www.harbor-api.example/member/memberListApi?phone=$phone"
        val request = Request.Builder().url(url).post(body).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                try {
                val js = JSONObject(str)
                val code = js.getString("code")
                if (code == "000000") {
                    val data = js.getString("data")
                    if (!data.isNullOrEmpty()) {
                        val array = JSONArray(data)
                        // Only the first element of the data array is used; on an empty array
                        // getJSONObject(0) throws, the catch absorbs it, and nothing is saved.
                        val userData = array.getJSONObject(0);
                        // getString replaces the nested englishVipList array with its JSON text,
                        // e.g. [{"type":"3"}] becomes the string "[{\"type\":\"3\"}]".
                        // MyPresenter.setVipView later parses that text back with JSONArray.
                        userData.put("englishVipList", userData.getString("englishVipList"))
                        val user = Gson().fromJson(userData.toString(), User::class.java)
                        userInteractor.saveUser(user)
                    }
                }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    override fun isLoginingUser(imei: String?) {
        // json为String类型的json数据
        var JSON = MediaType.parse("application/json; charset=utf-8")
        val j = JSONObject()
        val json: String = j.toString()
        val body = RequestBody.create(JSON, json)
        // String concatenation writes the text null into the query when the cached user or its
        // phone is null; imei is appended the same way.
        val url = "http://www.harbor-api.example/login/isLoginingUser" + "?phone=" + userInteractor.user?.phone + "&IMEI=" + imei
        val request = Request.Builder().url(url).post(body).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                try {
                    val js = JSONObject(str)
                    val code = js.getString("code")
                    if (code == "000000") {
                        val data = js.getString("data")
                        if (!data.isNullOrEmpty()) {
                            // Only an exact data value of "0" posts message 0, which makes the
                            // handler call showDialog. Any other value, a code that does not match
                            // or a parse error leaves the view untouched.
                            if (data == "0") {
                                val msg = Message()
                                msg.what = 0
                                handler.sendMessage(msg)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    override fun software() {
        // json为String类型的json数据
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val j = JSONObject()
        val json: String = j.toString()
        val body = RequestBody.create(JSON, json)
        val url = "http://www.harbor-api.example/software/software"
        val request = Request.Builder().url(url).post(body).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                try {
                val js = JSONObject(str)
                val code = js.getString("code")
                val msg = Message()
                if (code == "000000") {
                    val data = js.getString("data")
                    if (!data.isNullOrEmpty()) {
                        val js = JSONObject(data)
                        // data is itself JSON object text, parsed again here under a name that
                        // shadows the outer js. A versions value above 25, e.g. 26, posts message
                        // 2 so the download dialog appears; 25 or less posts nothing.
                        if (js.getInt("versions") > 25) {
                            msg.what = 2
                            handler.sendMessage(msg)
                        }
                    }
                }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

}
