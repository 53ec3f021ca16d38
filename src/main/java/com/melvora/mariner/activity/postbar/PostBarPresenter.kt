/*
 * Fetches the current user from the server, stores it and tells the view when to continue.
 * getUserInfo posts to the member endpoint with the user's id. OkHttp invokes the callback off the
 * constructing thread, so success and failure are both routed through handler back to the thread
 * that built the presenter. On success, the first record is parsed into a User and saved via
 * userInteractor, and message 0 makes the view run setView. Failures reach the view as an error.
 */
package com.melvora.mariner.activity.postbar

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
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
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class PostBarPresenter @Inject constructor(val userInteractor: UserInteractor) :
        ApiPresenter<PostBarContract.View>(), PostBarContract.Presenter {

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> view?.setView()
            }
        }
    }

    override fun getUserInfo() {

        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The request body is the empty object {}; the id travels in the query string.
        val `object` = JSONObject()
        val json = `object`.toString()
        val requestBody = RequestBody.create(JSON, json)
        val request = Request.Builder().url("https://www.service.example/member/memberListApi?id=" + userInteractor.getUser().id)
                .post(requestBody)
                .build()
        val client = OkHttpClient()

        val call = client.newCall(request)

        call.enqueue(object : Callback {

            // Runs on an OkHttp worker thread, so onRequestError is posted to the handler's thread.
            override fun onFailure(call: Call, e: IOException) {
                // handle failure
                handler.post { onRequestError("获取失败！") }
            }

            @kotlin.Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseText = response!!.body()!!.string()

                val json: JSONObject
                try {
                json = JSONObject(responseText)
                val code = json.getString("code")
                // Any other code is reported as an error. Only the first element of data is
                // read; an empty array throws at getJSONObject(0) and is reported as an error.
                if (code == "000000") {
                    // getString returns the array's JSON text whether data is stored as a string
                    // or as an array, so JSONArray can parse it either way.
                    val data: String = json.getString("data")
                    val stuData = JSONArray(data)
                    val stu = stuData.getJSONObject(0)
                    // Putting englishVipList back as its string form hands it to Gson as a JSON
                    // string rather than a nested value. A missing key throws JSONException, which
                    // is reported as an error.
                    val englishVipList = stu.getString("englishVipList")
                    stu.put("englishVipList", englishVipList)
                    val gson = Gson()
                    val user = gson.fromJson(stu.toString(), User::class.java)

                    userInteractor.saveUser(user)
                    // handle successful request

                    val message: Message = Message()
                    // 0 is the only code handleMessage acts on.
                    message.what = 0
                    handler.sendMessage(message)

                } else {
                    handler.post { onRequestError("获取失败！") }
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }

            }
        })

    }

    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
