/*
 * On each ON_START the presenter requests the splash image list and, if the stored user has an id,
 * that user's member record. Both requests are asynchronous OkHttp POSTs with an empty JSON body.
 * The image reply fills count and url, and a Handler message with what 2 then sets the view's
 * picture and saves count under "vCount". The member reply is parsed into a User with Gson and
 * saved through userInteractor. Network failures and JSON errors are dropped without any report.
 */
package com.melvora.mariner.activity.welcome

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter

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
class WelcomePresenter @Inject constructor(val userInteractor: UserInteractor) : BasePresenter<WelcomeContract.View>(), WelcomeContract.Presenter {
    /**
     * Written on the OkHttp callback thread and read later when the handler message is processed.
     */
    var count:String="0"
    var url:String=""
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        findbytype()
        val id = userInteractor.getUser().id
        // Without a stored id there is no member to look up, so only the image request is made.
        if (!id.isNullOrEmpty()){
            getUserInfo()
        }
    }

    /**
     * OkHttp callbacks run on worker threads, so the view update is passed through this Handler to
     * the looper of the thread that built the presenter.
     */
    private var handler:Handler= object : Handler() {
        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                2->{
                    // msg.obj carries the url string set in dealTpData.
                    view?.setWelcomePic(msg.obj.toString())
                    userInteractor.saveString("vCount",count)
                }
            }
            super.handleMessage(msg)
        }
    }
    override fun findbytype() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The body is always an empty JSON object; the image type is selected by the query
        // parameter.
        val body = JSONObject().toString()
        var request = Request.Builder().url("http://www.backend.example/provideimg/findbytype?type=app背景")
                .post(RequestBody.create(JSON, body)).build()
        var client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                var results = response.body()!!.string()
                try {
                val jsonObject: JSONObject = JSONObject(results)
                val code = jsonObject.getString("code")
                // Any other code value skips parsing, so the view keeps its default image.
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    // getString turns a numeric count into text, such as 5 becoming "5".
                    count=jsonObject.getString("count")
                    val jsonArray = JSONArray(data)
                    dealTpData(jsonArray)
                }
                } catch (e: JSONException) {
                }
            }
        })
    }
    private fun dealTpData(jsonArray: JSONArray) {
        var tplength = jsonArray.length()
        // An empty array gives the empty range 0..-1, so url keeps its earlier value, which is
        // initially empty and is then ignored by setWelcomePic.
        for (j in 0..tplength-1){
            val jsonObject: JSONObject = jsonArray.getJSONObject(0)
            val name = jsonObject.getString("name")
            url = jsonObject.getString("url")
        }
        val message=Message()
        // The value 2 matches the only branch in handleMessage.
        message.what=2
        message.obj=url
        handler.sendMessage(message)
    }
    override fun getUserInfo() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = JSONObject().toString()
        // The member is selected by the id in the query string, and the body stays empty.
        var request = Request.Builder().url("http://www.backend.example/member/memberListApi?id=" + userInteractor.getUser().id)
                .post(RequestBody.create(JSON, body)).build()
        var client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                var results = response.body()!!.string()
                try {
                val jsonObject: JSONObject = JSONObject(results)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    if (!data.isNullOrEmpty()){
                        val jsonArray = JSONArray(data)
                        // Only the first record is read; an empty array throws JSONException,
                        // which the catch below absorbs.
                        val childJSONObject = jsonArray.getJSONObject(0)
                        // getString returns the text form of a nested value, so Gson receives
                        // englishVipList as a JSON string rather than an array or object.
                        childJSONObject.put("englishVipList", childJSONObject.getString("englishVipList"))
                        val user=Gson().fromJson<User>(childJSONObject.toString(), User::class.java)
                        userInteractor.saveUser(user)
                    }
                }
                } catch (e: JSONException) {
                }
            }
        })
    }

}
