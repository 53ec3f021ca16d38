/*
 * Fetches one page of news over HTTP with OkHttp, parses the JSON array into News objects with
 * Gson and keeps one list accumulated across pages. OkHttp's callback runs off the handler's
 * thread, so both the merge into newsList and the delivery to the view go through handler, which
 * orders them on one looper. Page 1 replaces the list and later pages append to it. A failed call
 * or a non-success code goes to onRequestError and then to the view's showError.
 */
package com.melvora.mariner.activity.news_list

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

@PerActivity
class NewsListPresenter @Inject constructor(val userInteractor: UserInteractor)
    : ApiPresenter<NewsListContract.View>(), NewsListContract.Presenter {

    /**
     * The accumulated list is changed only inside handler.post, and this same object is passed to
     * the view on every delivery.
     */
    private var newsList: ArrayList<News>? = ArrayList<News>()

    // hands the parsed list to the view on the main thread
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                fetchNewsList(newsList!!)
            }
        }
    }

    private fun setNewsList(jsonArray: JSONArray, page: Int?) {
        val pageList = ArrayList<News>()
        for (i in 0 until jsonArray.length()) {
            val jsonObjectTemp = jsonArray.getJSONObject(i)
            // Each array entry is turned back into a string and mapped onto News by a new Gson
            // instance.
            val news: News = Gson().fromJson<News>(jsonObjectTemp.toString(), News::class.java)
            pageList.add(news)
        }
        // The merge is posted before the message is sent, so on the same looper it runs first and
        // handleMessage sees the updated list; for page 1, a refresh that returns 5 items leaves
        // exactly those 5.
        handler.post {
            if (page != null && page == 1) {
                newsList?.clear()
            }
            newsList?.addAll(pageList)
        }
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    private fun fetchNewsList(newsList: List<News>) {
        // An empty list is passed on too, so the adapter is notified and the refresh spinner stops.
        view?.onNewsListReceive(newsList)
    }

    override fun lawsRegulationsListApi(page: Int?) {
        val url = "https://www.maritime-portal.example/lawsRegulations/lawsRegulationsListApi?currentPage=$page"
        val request = Request.Builder().url(url).build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Posted so that the view is called on the handler's looper rather than on
                // OkHttp's thread.
                handler.post { onRequestError("请检查网络！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                val json = JSONObject(result)
                // Only this exact code string counts as success; any other value takes the error
                // path.
                if (json.getString("code") == "000000") {
                    val data = json.getString("data")
                    // An empty data string still produces an empty page, so page 1 clears the list
                    // and the view is still notified.
                    if (data.isNullOrEmpty()) {
                        val jsonArray = JSONArray()
                        setNewsList(jsonArray, page)
                    } else {
                        val jsonArray = JSONArray(data)
                        setNewsList(jsonArray, page)
                    }
                } else {
                    handler.post { onRequestError("请检查网络！") }
                }
            }

        })
    }

    /**
     * Reached on the handler's looper for both network failures and non-success codes.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
