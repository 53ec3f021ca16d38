/*
 * Loads the current user's chapter list from the quiz server and deletes the user's records,
 * handing results to the view on the handler's thread. On ON_START the presenter calls view.query,
 * which calls back into findquestionsbymeberid. The OkHttp callback runs off that thread, parses
 * the data into Chapters in dealData and sends message 0. The handler stores that list in mItems
 * and shows it or the empty state. Message 1 hides loading and shows the empty state; it is sent
 * for a non-matching load code and after a matching delete code. Network, HTTP-status and parse
 * failures are posted to the handler as error dialogs.
 */
package com.melvora.mariner.activity.wdct

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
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
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

@PerActivity
class WdctPresenter @Inject
constructor(val userInteractor: UserInteractor) : ApiPresenter<WdctContract.View>(), WdctContract.Presenter {

    // The user is read once, when the presenter is built, and every request uses this instance's
    // id.
    var user : User = userInteractor.user
    // Holds the last list delivered by message 0. Each load replaces it rather than merging into
    // it.
    var mItems = ArrayList<Chapters>()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        view?.query()
    }

    override fun findquestionsbymeberid(km: String?, zw: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = JSONObject().toString()
        // Parameters are concatenated without encoding, so a null km or zw is sent as the text
        // "null". The POST body is only an empty JSON object.
        val request = Request.Builder().url("http://www.quiz-server.example/answer/findChapterslist?meber_id=" + user.id + "&type=ct&subjects=" + km + "&posts=" + zw)
                .post(RequestBody.create(JSON, body))
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The error is posted so that view calls run on the handler's thread instead of
                // OkHttp's worker thread.
                handler.post { view?.hideLoading(); onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    handler.post { view?.hideLoading(); onRequestError("获取失败！") }
                    return
                }
                try {
                    val result = response.body()!!.string()
                    val json = JSONObject(result)
                    // Only the code compared below leads to parsing data. Any other code is shown
                    // as an empty list, not as an error.
                    val code = json.getString("code")
                    if(code == "000000"){
                        val resLesson = json.getString("data")
                        dealData(JSONArray(resLesson))
                    }else{
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                } catch (e: Exception) {
                    handler.post { view?.hideLoading(); onRequestError("获取失败！") }
                }
            }
        })
    }

    // Runs on the OkHttp thread. Each array element becomes a Chapters object through Gson, and
    // the whole list goes out as message 0, so an empty array ends in showNoData.
    private fun dealData(jsonArray: JSONArray) {
        val items = ArrayList<Chapters>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val data = Gson().fromJson(jsonObject.toString(), Chapters::class.java)
            items.add(data)
        }
        val message = Message()
        message.what = 0
        message.obj = items
        handler.sendMessage(message)
    }

    // what 0: chapter list loaded, what 1: nothing to show
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Any message with another what value is ignored.
            when (msg.what) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    mItems = msg.obj as ArrayList<Chapters>
                    fetchItemList(mItems)
                }
                1 -> {
                    view?.hideLoading()
                    view?.showNoData()
                }
            }
        }
    }

    // Loading is always hidden first. A non-empty list hides the empty view before the rows are
    // built.
    private fun fetchItemList(itemList: ArrayList<Chapters>) {
        view?.hideLoading()
        if(!itemList.isEmpty()) {
            view?.hideNoData()
            view?.initGroupListView(itemList)
        }else{
            view?.showNoData()
        }
    }

    override fun delquestionCollection(type: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = JSONObject().toString()
        // Titleid is left empty, and type comes from the caller; the screen passes "ct".
        val request = Request.Builder().url("http://www.quiz-server.example/answer/delquestionCollection?meber_id=" + user.id + "&type=" + type + "&Titleid=")
                .post(RequestBody.create(JSON, body))
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { view?.hideLoading(); onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // When the code matches, the data field must be present. Message 1 then switches
                // the view to its empty state, and any other code reports a delete failure.
                val result = response.body()!!.string()
                val json = JSONObject(result)
                val code = json.getString("code")
                if(code == "000000"){
                    json.getString("data")
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }else{
                    handler.post { view?.hideLoading(); onRequestError("删除失败！") }
                }
            }
        })
    }

    // Every error path ends here and routes its message to the view's error dialog.
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
