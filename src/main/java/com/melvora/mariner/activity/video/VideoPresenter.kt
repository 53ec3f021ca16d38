/*
 * Loads one page of videos for an id and type name over HTTP and hands the growing list to the
 * view. boutiqueVideoListApi enqueues the request, and its callback runs off the handler's thread.
 * On success the callback parses the data array in setItemList, which posts the list change and
 * then a 0x00 message to handler. On failure the callback sends 0x01 instead. handler hides both
 * indicators and then either passes itemList to fetchItemList or shows the no-data state.
 */
package com.melvora.mariner.activity.video

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message
import android.util.Log

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Video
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
class VideoPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<VideoContract.View>(), VideoContract.Presenter {
    /**
     * Read once when the presenter is built, and its id is sent as the member parameter of every
     * request.
     */
    var user:User = userInteractor.getUser()
    private var itemList: ArrayList<Video>? = ArrayList()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            view?.hideLoading()
            view?.hideNoData()
            if (msg.what == 0x00) {
                fetchItemList(itemList!!)
            } else if (msg.what == 0x01) {
                view?.showNoData()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.e("USER_ID", user!!.id.toString())
    }

    /**
     * Maps each JSON object to a Video with Gson off the handler's thread, then queues the list
     * change ahead of the 0x00 message. Because the same handler runs them in that order,
     * fetchItemList sees the updated list. Page 1 replaces the list, while any other page or null
     * appends: ten items on page 1 and then eight on page 2 give 18.
     */
    private fun setItemList(jsonArray: JSONArray, page: Int?) {

        val newItems = ArrayList<Video>()
        var jsonObj: JSONObject
        val jsonNum = jsonArray.length()
        for (k in 0 until jsonNum) {
            jsonObj = jsonArray.getJSONObject(k)

            newItems.add(Gson().fromJson(jsonObj.toString(), Video::class.java)!!)

        }
        handler.post {
            if (page != null&&page==1) {
                itemList?.clear()
            }
            itemList?.addAll(newItems)
        }
        val msg = Message()
        msg.what = 0x00
        handler.sendMessage(msg)
    }

    private fun fetchItemList(videoList: List<Video>) {
        view?.hideLoading()
        if (videoList.isNotEmpty()) {
            view?.hideNoData()
        } else {
            view?.showNoData()
        }

        view?.onItemListReceive(videoList)
    }

    override fun boutiqueVideoListApi(id: String, typeName: String, page: Int?) {
        view?.showLoading()
        val url = HttpUrl.parse("http://www.video-service.example/boutiqueVideo/boutiqueVideoListApi")!!
                .newBuilder()
                .addQueryParameter("id", id)
                .addQueryParameter("typeName", typeName)
                .addQueryParameter("member", user.id.toString())
                .addQueryParameter("currentPage", page.toString())
                .build()
        val request = Request.Builder()
                .url(url)
                .build()

        val client = OkHttpClient()
        // Callbacks run on an OkHttp worker thread, so results go back through handler. A network
        // failure, a missing body and unparseable JSON all end in message 0x01.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val msg = Message()
                msg.what = 0x01
                handler.sendMessage(msg)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val resposeText = response.body()!!.string()
                    val responseJson = JSONObject(resposeText)
                    // Only this code value leads to parsing data. Any other code, or an empty data
                    // string, goes through setItemList with an empty array. Then page 1 clears the
                    // list and shows no data, while a later page leaves the list unchanged.
                    if (responseJson.getString("code") == "000000") {
                        val datas = responseJson.getString("data")
                        if (datas.isNotEmpty()) {
                            val itemArray = JSONArray(datas)
                            setItemList(itemArray, page)
                        } else {
                            val itemArray = JSONArray()
                            setItemList(itemArray, page)
                        }
                    } else {
                        val itemArray = JSONArray()
                        setItemList(itemArray, page)
                    }
                } catch (e: Exception) {
                    val msg = Message()
                    msg.what = 0x01
                    handler.sendMessage(msg)
                }
            }

        })

    }

}
