/*
 * Fetches pages of Wd items over HTTP with OkHttp and delivers the accumulated list to the view on
 * the handler's thread. richTextListApi enqueues the request. On a success code, setWdList parses
 * the JSON data array with Gson, posts the list update and then a what=0 message whose handling
 * calls fetchWdList. Every failure path posts onRequestError, which only hides the loading
 * indicator.
 */
package com.melvora.mariner.activity.wd_list

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class WdListPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<WdListContract.View>(),
    WdListContract.Presenter {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    /**
     * The one list instance kept across pages and passed to the view on every delivery.
     */
    private var wdList: java.util.ArrayList<Wd>? = arrayListOf()
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    fetchWdList(wdList!!)
                }
            }
        }
    }

    /**
     * Runs on OkHttp's callback thread; parsing happens there, and only the list mutation moves to
     * the handler.
     */
    private fun setWdList(jsonArray: JSONArray, page: Int?) {
        val newItems = arrayListOf<Wd>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val wd = Gson().fromJson(jsonObject.toString(), Wd::class.java)
            newItems.add(wd)
        }
        // Posted before the message below, so the handler applies the clear and add before
        // fetchWdList reads the list; page 1 replaces the list and later pages append to it.
        handler.post {
            if (page == 1) wdList?.clear()
            wdList?.addAll(newItems)
        }
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    private fun fetchWdList(wdList: java.util.ArrayList<Wd>) {
        view?.hideLoading()
        view?.onWdListReceive(wdList)
    }

    override fun richTextListApi(page: Int?) {
        val url = "http://api.service.example/richText/richTextListApi?type=学习问答&currentPage=$page&size=30"
        val request = Request.Builder().url(url).build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()!!.string()
                try {
                    val jsonObject = JSONObject(data)
                    val code = jsonObject.getString("code")
                    if (code == "000000") {
                        val array = jsonObject.getString("data")
                        // Empty data still goes through setWdList, so page 1 clears the list to
                        // empty and the view is still updated.
                        if (array.isNullOrEmpty()) {
                            val jsonArray = JSONArray()
                            setWdList(jsonArray, page)
                        } else {
                            val jsonArray = JSONArray(array)
                            setWdList(jsonArray, page)
                        }
                    } else {
                        // Any response code other than the success one is handled like a network
                        // error.
                        handler.post { onRequestError("请检查网络！") }
                    }
                } catch (e: JSONException) {
                    // Reached when the body is not valid JSON or lacks the code or data field.
                    handler.post { onRequestError("请检查网络！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("请检查网络！") }
            }
        })
    }

    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
    }
}
