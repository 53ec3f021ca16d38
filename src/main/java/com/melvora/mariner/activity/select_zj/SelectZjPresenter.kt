/*
 * Runs the search behind the select screen: it POSTs the keyword as a URL query parameter with
 * OkHttp, parses the JSON reply into Gs objects and passes them to the view. The OkHttp callback
 * runs off the handler's thread, so every change to itemList and every view call is posted to
 * handler. Posts and sendMessage calls from one callback queue in order, so the clear runs before
 * addAll, and the what=0 message that calls fetchItemList comes last. An empty search runs
 * whenever the view starts.
 */
package com.melvora.mariner.activity.select_zj

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
import java.io.IOException
import java.net.URLEncoder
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

/**
 * Desc: 选择企业Presenter
 *
 */
@PerActivity
class SelectZjPresenter @Inject constructor(
    val userInteractor: UserInteractor
) :
    ApiPresenter<SelectZjContract.View>(), SelectZjContract.Presenter {

    /**
     * Holds the current results; the activity also reads it by row position on taps.
     */
    var itemList = ArrayList<Gs>()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> fetchItemList(itemList)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START) // 这个装饰器方法是监听mvp view的生命周期,相当于view生命周期走完某个节点时会执行此方法
    fun onStart() {
        // An empty keyword loads the unfiltered list.
        institutionListApi("")
    }

    override fun institutionListApi(keyword: String?) {
        view?.showLoading()

        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The body is just "{}"; the keyword travels in the URL.
        val json = JSONObject().toString()
        val body2 = RequestBody.create(JSON, json)
        // 关键字需编码后再拼接到查询参数中
        val url = "http://www.api.example/institution/institutionListApi?Unit_name=" +
                URLEncoder.encode(keyword.toString(), "UTF-8") + "&type=6"
        val request = Request.Builder()
            .url(url)
            .post(body2)
            .build()
        // A new client is built for every search.
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {

                // Only code "000000" counts as success; any other code hides loading and shows an
                // error.
                val data: String = response.body()!!.string()
                val jsonObject = JSONObject(data)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val array = jsonObject.getString("data")
                    handler.post {
                        if (itemList.isNull()) {
                            itemList = ArrayList()
                        } else {
                            itemList.clear()
                        }
                    }

                    // An empty data string skips parsing: the queued clear leaves itemList empty,
                    // so fetchItemList shows the no-data message.
                    if (array.isNullOrEmpty()) {
                        val msg = Message()
                        msg.what = 0
                        handler.sendMessage(msg)
                    } else {
                        val jsonArray = JSONArray(array)
                        dealData(jsonArray)
                    }
                } else {
                    handler.post {
                        view?.hideLoading()
                        onRequestError("获取失败！")
                    }
                }

            }
        })
    }

    /**
     * 处理获取到的数据
     */
    private fun dealData(jsonArray: JSONArray) {
        // Parsing happens on the callback thread; only the finished list is posted.
        val newList = ArrayList<Gs>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject1 = jsonArray.getJSONObject(i)
            val gs = Gson().fromJson(jsonObject1.toString(), Gs::class.java)
            newList.add(gs)
        }
        // Queued after the clear posted in onResponse, so old results are gone first.
        handler.post { itemList.addAll(newList) }

        //用handler将数据传递过去
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }

    /**
     * 绑定子view
     */
    private fun fetchItemList(itemList: ArrayList<Gs>) {
        // Called from handler message 0 with the presenter's own itemList.
        view?.hideLoading()
        view?.setAdapter(itemList)
        //处理无数据显示
        if (itemList.isEmpty()) {
            view?.showNoData("暂时没有您查找的公司")
        } else {
            view?.hideNoData()
        }
    }

    /**
     * Used for both network failures and non-success codes.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
