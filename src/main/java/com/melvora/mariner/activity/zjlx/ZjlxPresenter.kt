/*
 * Fetches the current user's chapter list over HTTP and delivers it to the view through a Handler.
 * findquestionsbymeberid shows loading and enqueues an OkHttp POST whose callback runs off the
 * calling thread. On a success code, dealData parses each array element with Gson into mItems and
 * sends message 0; a failed parse or any other code sends message 1. The handler then passes
 * mItems to fetchItemList, or hides loading and shows the no-data view. mItems is shared state: it
 * is written in the network callback and read in the handler after the message arrives.
 */
package com.melvora.mariner.activity.zjlx

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

@PerActivity
class ZjlxPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<ZjlxContract.View>(), ZjlxContract.Presenter {
    /**
     * Read once when the presenter is built; its id becomes the meber_id query parameter of every
     * request.
     */
    var user: User = userInteractor.user
    var mItems: ArrayList<Chapters> = ArrayList()

    override fun findquestionsbymeberid(km: String?, zw: String?, type: Int) {
        view?.showLoading()
        // The body is an empty JSON object; all request data travels in the query string.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val jsonString = jsonObject.toString()
        // km and zw go through toString, so a null becomes the literal text null, e.g. km = null
        // and zw = "A" give subjects=null and posts=A.
        val url = HttpUrl.parse("http://www.quizserver.example/answer/findChapterslist")!!.newBuilder()
                .addQueryParameter("meber_id", user.id.toString())
                .addQueryParameter("type", "")
                .addQueryParameter("subjects", km.toString())
                .addQueryParameter("posts", zw.toString())
                .addQueryParameter("Chapters", "")
                .build()
        val request = Request.Builder().url(url).post(RequestBody.create(JSON, jsonString)).build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            // Runs on OkHttp's thread, so the error is posted to handler; this path calls
            // onRequestError and does not send message 1.
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A null body, text that is not JSON, or a missing code or data field throws
                    // into the catch below, which handles it like a non-success code.
                    val result = response.body()!!.string()
                    val jsonObject = JSONObject(result)
                    if ("000000" == jsonObject.getString("code")) {
                        val data = jsonObject.getString("data")
                        val jsonArray = JSONArray(data)
                        // getString returns data as text whether it holds a nested array or a
                        // string containing one, and JSONArray parses that text.
                        dealData(jsonArray)
                    } else {
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                } catch (e: Exception) {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }
        })
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                fetchItemList(mItems)
            } else if (msg.what == 1) {
                view?.hideLoading()
                view?.showNoData()
            }

        }
    }

    private fun dealData(jsonArray: JSONArray) {
        if (isNull(mItems)) {
            mItems = ArrayList()
        } else {
            // Clearing rather than appending means a repeated request replaces the previous
            // chapters.
            mItems.clear()
        }
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // Each element is turned back into text and mapped onto Chapters by Gson; an element
            // that is not an object throws into onResponse's catch, leaving mItems partly filled
            // and sending message 1.
            val chapters = Gson().fromJson(jsonObject.toString(), Chapters::class.java)
            mItems.add(chapters)
        }
        // Sent only after the loop, so the handler reads the complete list.
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    /**
     * Loading is hidden here, and an empty list shows the no-data view.
     */
    private fun fetchItemList(itemList: ArrayList<Chapters>) {
        view?.hideLoading()
        // A success response whose data is [] reaches here and shows the no-data view instead of
        // an empty section.
        if (!itemList.isEmpty()) {
            view?.hideNoData()
            view?.initGroupListView(itemList)
        } else {
            view?.showNoData()//无数据
        }
    }
}
