/*
 * Refreshes the stored user from the member list endpoint, then closes the screen. getUserInfo
 * enqueues an OkHttp POST, and its callback runs off the main thread. That callback saves the
 * first record of the response's data array through the UserInteractor. Both the success and
 * failure paths then send message 0 to the handler, which hides loading and closes the view on the
 * handler's thread, so the screen closes whether or not the user changed.
 */
package com.melvora.mariner.wxapi

import android.annotation.SuppressLint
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
class WXEntryPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<WXEntryContract.View>(), WXEntryContract.Presenter {

    /**
     * Read once at construction; getUserInfo ignores it and fetches the id fresh on each call.
     */
    var user = userInteractor.getUser()

    // Message 0 is sent once the user info request has been handled; it closes the screen.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            getView()?.hideLoading()
            when (msg.what) {
                0 -> getView()?.closeActivity()
            }
        }

    }


    override fun getUserInfo() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = JSONObject()
        val bodyString = body.toString()
        // The body is always the empty JSON object; the member id travels only in the query
        // string.
        val request = Request.Builder().url("https://www.app-server.example/member/memberListApi?id=" + userInteractor.getUser().id).post(RequestBody.create(JSON, bodyString)).build()
        OkHttpClient().newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(0)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseString = response.body()!!.string()
                try {
                val json = JSONObject(responseString)
                // Only this code value saves anything; any other code skips straight to closing
                // the screen.
                if(json.getString("code") == "000000"){
                    val data = json.getString("data")
                    val jsonArray = JSONArray(data)
                    val json1 = jsonArray.getJSONObject(0)
                    // Re-putting englishVipList as its string form hands Gson a string there even
                    // if the server sent a nested array or object.
                    val englishVip=json1.getString("englishVipList")
                    json1.put("englishVipList",englishVip)
                    userInteractor.saveUser(Gson().fromJson<User>(json1.toString(), User::class.java))

                }
                } catch (e: Exception) {
                }
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }

        })

    }

}
