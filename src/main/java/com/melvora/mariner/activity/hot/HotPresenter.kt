package com.melvora.mariner.activity.hot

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
import org.json.JSONException
import org.json.JSONObject

/**
 * Presenter for the {@link HotFragment}.
 * <p>
 * On start, this presenter requests the first page of hot posts and displays the result using
 * the attached {@link HotContract.View}.
 *
 * @see ApiPresenter
 * @see HotFragment
 */
@PerActivity
class HotPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<HotContract.View>(), HotContract.Presenter {

    var page:Int=1
    private var tbList:ArrayList<TbNew>? = ArrayList()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0){
                if (msg.arg1 == 1){
                    tbList?.clear()
                }
                @Suppress("UNCHECKED_CAST")
                val newList = msg.obj as List<TbNew>
                tbList?.addAll(newList)
                if (msg.arg1 == 1 && tbList!!.isEmpty()) {
                    view?.onTbListReceive(tbList!!)
                }
                fetchTbList(tbList!!)
            }

        }
    }
    /**
     * Resets the page and requests the first page of the list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        page=1
        postList(page)
    }
    override fun postList(page: Int?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val obj = JSONObject()
        // The body is an empty JSON object; all parameters travel in the query string.
        val body = RequestBody.create(JSON,obj.toString())
        val request = Request.Builder()
                .url("http://www.service-host.example/post/postListApi?is_hot=1&type=1&currentPage=${page}")
                .post(body)
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object :Callback{
            override fun onResponse(call: Call, response: Response) {
                val responseString=response.body()!!.string()
                try {
                val obj=JSONObject(responseString)
                val msg=obj.getString("msg")
                val code=obj.getString("code")
                // Only code 000000 updates the list; other codes leave both the list and the
                // loading state unchanged.
                if (code == "000000") {
                    val jsonArray = JSONArray(obj.getString("data"))
                    // Passes the requested page rather than the field, so a later change to the
                    // field cannot turn this result into a clear.
                    setTbList(jsonArray,page)
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
        })

    }

    /**
     * A failed page is asked for again by the next scroll, so the page counter steps back.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        if (page > 1) page--
        view?.showError(errorMessage)
    }

    private fun setTbList(jsonArray: JSONArray, page: Int?) {

        // Page 1 replaces the list; other pages append, e.g. 10 items plus a 10-item page 2 gives
        // 20.
        val newList = ArrayList<TbNew>()
        for (position in 0 until jsonArray.length()) {
            val jsonObject: JSONObject = jsonArray.getJSONObject(position)
            val tb: TbNew = Gson().fromJson(jsonObject.toString(),TbNew::class.java)
          newList.add(tb)
        }
        var message = Message()
        message.what = 0
        message.arg1 = page ?: 0
        message.obj = newList
        handler.sendMessage(message)
    }

    /**
     * If the given {@link List} is not empty, update the View to display it.
     *
     * @param tbList a {@link List} of created {@link TbNew}s.
     */
    private fun fetchTbList(tbList: List<TbNew>) {
        if (tbList.isNotEmpty()) {
            view?.onTbListReceive(tbList)
        }
    }
}
