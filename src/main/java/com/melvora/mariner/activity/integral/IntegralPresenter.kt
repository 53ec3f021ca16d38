/*
 * Fetches the user's count from the server when the screen starts and pushes it to the view.
 * finbbyid posts an empty JSON body with the user's id in the query through OkHttp, whose callback
 * runs off the main thread. The callback stores the parsed count in count and through
 * userInteractor, then sends message 0 to handler, which calls view.setCount on the thread that
 * created the handler.
 */
package com.melvora.mariner.activity.integral

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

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
class IntegralPresenter @Inject constructor(val userInteractor: UserInteractor) :
        BasePresenter<IntegralContract.View>(), IntegralContract.Presenter {

    /**
     * Read once at construction, so every request uses this object's id.
     */
    var user: User = userInteractor.getUser()
    /**
     * Starts at "0", so the view shows "0" if the first reply has no entries.
     */
    var count: String? = "0"

    // Delivers the fetched count to the view on the main thread
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                view?.setCount(count)
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        finbbyid()
    }

    override fun finbbyid() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val datajson = JSONObject()
        val okHttpClient = OkHttpClient()
        val request = Request.Builder().url("http://api.example/integral/finbbyid?meber_id="+user.id)
                .post(RequestBody.create(JSON, datajson.toString())).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                try {
                val JsonStr = JSONObject(responseData)
                // Only a code equal to this literal is handled. data holds a JSON array encoded as
                // a string, so it is parsed a second time: for data [{"count":"12"}], count
                // becomes "12" and is saved and shown. An empty array still sends the message and
                // shows the previous count, while a parsing error updates nothing.
                if (JsonStr.getString("code") == "000000") {
                    val jsonArray = JSONArray(JsonStr.getString("data"))
                    if (jsonArray.length() > 0) {
                        count = jsonArray.getJSONObject(0).getString("count")
                        userInteractor.saveString("count", count!!)
                    }
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
                } catch (e: JSONException) {
                }
            }
        })
    }

}
