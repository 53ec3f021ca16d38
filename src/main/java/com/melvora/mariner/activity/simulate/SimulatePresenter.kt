/*
 * Fetches exam info over HTTP with OkHttp and parses it into a KsInfo. The result is handed to the
 * view on the handler's thread. Network and parse callbacks run off that thread, so each outcome
 * is routed through handler: a failure is posted to onRequestError, and success sends message 0,
 * which delivers item to setView. It also holds the user record the activity uses for its VIP
 * check.
 */
package com.melvora.mariner.activity.simulate

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

@PerActivity
class SimulatePresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<SimulateContract.View>(), SimulateContract.Presenter {

    /**
     * Written on the OkHttp callback thread and read in handleMessage. It is never cleared, so a
     * later empty response delivers the previous value.
     */
    var item:KsInfo?= null

    /**
     * Read once, when the presenter is constructed. The VIP check sees this snapshot.
     */
    var user: User = userInteractor.getUser()

    override fun getAnswerTestInfo(km: String?,zw: String?) {
        getView()?.showLoading()
        // type is fixed at "0". A null km or zw is sent as the literal text "null" because of the
        // string templates.
        val url = HttpUrl.parse("http://www.api-host.example/answer/getAnswerTestInfo")!!.newBuilder()
                .addQueryParameter("type", "0")
                .addQueryParameter("Subjects", "$km")
                .addQueryParameter("Posts", "$zw")
                .build()
        val request = Request.Builder().url(url).build()
        // A new client is built for every call. enqueue returns at once, and the callbacks run on
        // an OkHttp background thread.
        val call = OkHttpClient().newCall(request)
        //执行
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                // Any exception inside this try, such as a missing body or key or malformed JSON,
                // goes to the catch block.
                val json = response.body()!!.string()

                val jsonObject = JSONObject(json)
                val code = jsonObject.getString("code")
                // Only "000000" triggers parsing. Any other code still falls through to message 0,
                // which delivers the unchanged item.
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    if (data != null && data.isNotEmpty()) {
                        val array = JSONArray(data)
                        // item is overwritten on each pass, so with two elements only the second
                        // is kept.
                        for (i in 0 until array.length()) {
                            val obj = array.getJSONObject(i)
                            val gson = Gson()
                            item = gson.fromJson(obj.toString(), KsInfo::class.java)
                        }
                    }
                }
                } catch (e: Exception) {
                    handler.post { onRequestError("获取失败！") }
                    // Returning here means that after a failure only the error path runs, not the
                    // success message.
                    return
                }
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }
        })
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            getView()?.hideLoading()
            when (msg.what) {
                0 -> getView()?.setView(item)
            }

        }
    }

    /**
     * Only stops the progress bar. errorMessage is not shown to the user.
     */
    override fun onRequestError(errorMessage: String?) {
        getView()?.hideLoading()
    }


}
