/*
 * Loads paged news items over HTTP and hands them to the view on the handler's thread. postList
 * enqueues an OkHttp request for one page. The background callback parses the JSON reply into
 * TbNew objects in setTbList and posts them as a message, and failures post a message as well.
 * handleMessage then replaces the accumulated list on page 1 or appends later pages, and forwards
 * the result to the view. On a network failure it rolls back the page counter that NewsFragment
 * sets or increments before each request.
 */
package com.melvora.mariner.activity.news

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.TbNew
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
class NewsPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<NewsContract.View>(), NewsContract.Presenter {

    /**
     * Holds all items loaded since the last first-page reply.
     */
    private var tbList: ArrayList<TbNew>? = ArrayList()
    /**
     * Chosen by NewsFragment; only the failure branch of handleMessage decrements it.
     */
    var page: Int = 1


    /**
     * Handler() without a looper binds to the thread that creates the presenter, so view calls run
     * there instead of on OkHttp's callback thread. In the messages, what 0 carries parsed items
     * in obj, with arg1 set to 1 for a first page. What 1 is a network failure, with the requested
     * page in arg1. What 2 is a reply whose code was not success.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0) {
                @Suppress("UNCHECKED_CAST")
                val received = msg.obj as List<TbNew>
                if (msg.arg1 == 1) {
                    // Page 1 replaces the list; any other page is appended.
                    tbList?.clear()
                }
                tbList?.addAll(received)
                if (msg.arg1 == 1) {
                    // A first page is forwarded even when empty, so the view drops its old items.
                    view?.onTbListReceive(tbList!!)
                } else {
                    // Later pages reach the view only when the accumulated list is non-empty.
                    fetchTbList(tbList!!)
                }
            } else {
                // Only a failure for the current page rolls back. If page 3 fails while page is
                // still 3, page becomes 2, so the next scroll to the end asks for 3 again. Page 1
                // is never decremented, and a failure for an older page changes nothing.
                if (msg.what == 1 && msg.arg1 > 1 && page == msg.arg1) {
                    page--
                }
                // Every non-success message shows the same fixed error text.
                view?.showError("获取失败！")
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        page=1
        postList(page)
    }

    /**
     * The request body is an empty JSON object. The page number goes in the query string, and a
     * null page is written there as "null".
     */
    override fun postList(cpage: Int?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val jsonStr = jsonObject.toString()
        val request = Request.Builder()
                .url("https://www.news-board.example/post/postListApi?is_hot=0&type=1&currentPage=" + cpage)
                .post(RequestBody.create(JSON, jsonStr))
                .build()
        val okHttpClient = OkHttpClient()
        val call: Call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A null page is reported as 0, which the arg1 > 1 rollback check ignores.
                handler.obtainMessage(1, cpage ?: 0, 0).sendToTarget()
            }
            override fun onResponse(call: Call, response: Response) {
                val string: String = response.body()!!.string()
                val jobj = JSONObject(string)
                var msg: String = jobj.getString("msg");
                // Only code "000000" counts as success; any other code leaves the list
                // untouched.
                if (jobj.getString("code") == "000000") {
                    val string: String = jobj.getString("data");
                    val jsonArray = JSONArray(string)
                    setTbList(jsonArray, cpage)
                } else {
                    handler.sendEmptyMessage(2)
                }
            }
        })
    }

    private fun setTbList(jsonArray: JSONArray, cpage: Int?) {
        val message = Message()
        // Only an explicit page 1 marks the message as a first page; null is handled like a later
        // page.
        if (cpage!= null && cpage == 1) {
            message.arg1 = 1
        }
        val parsed = ArrayList<TbNew>()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val jsonObject = jsonArray.getJSONObject(i)
            // Each array element is turned back into a JSON string and mapped onto TbNew fields by
            // Gson.
            val tn: TbNew = Gson().fromJson(jsonObject.toString(), TbNew::class.java)
            parsed.add(tn)
        }
        message.what = 0
        message.obj = parsed
        handler?.sendMessage(message)
    }

    private fun fetchTbList(tbList: List<TbNew>) {
        if (tbList.isNotEmpty()) {
            view?.onTbListReceive(tbList)
        }
    }
}
