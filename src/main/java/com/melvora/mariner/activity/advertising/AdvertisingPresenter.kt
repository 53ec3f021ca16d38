/*
 * Fetches advertisements, notices and a picture URL over HTTP with OkHttp and passes the parsed
 * results to the view. Each request method builds a fresh OkHttpClient, enqueues an asynchronous
 * call and parses the JSON envelope on the OkHttp callback thread. It then moves the results to
 * the handler, either with post or with a numbered Message. The fields advertisingList, noticeList
 * and advertisingPic are state that the callbacks fill and the handler code reads. The ON_START
 * lifecycle event loads the first advertisement page, and the view triggers the other fetches
 * through the contract.
 */
package com.melvora.mariner.activity.advertising

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Advertising
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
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
import java.io.IOException
import javax.inject.Inject

@PerActivity
class AdvertisingPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<AdvertisingContract.View>(), AdvertisingContract.Presenter {

    /**
     * Accumulates advertisement pages across queryData and detailData; both of those recreate it
     * when it is null.
     */
    private var advertisingList: ArrayList<Advertising>? = ArrayList()
    /**
     * Stays null until dealGgData first runs; later runs clear it, so it holds only the most
     * recent notice response.
     */
    private var noticeList: ArrayList<Notice>? = null

    /**
     * Holds the url of the last element dealTpData read.
     */
    private var advertisingPic: String? = null

    // Delivers results from the OkHttp threads: 0 = advertisements, 1 = notices, 2 = picture
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                0 -> {
                    // Sent by detailData; forwards the whole accumulated list, which
                    // fetchAdvertisingList drops silently when it is empty.
                    fetchAdvertisingList(advertisingList!!)
                }
                1 -> {
                    // Sent by dealGgData after it has refilled noticeList.
                    fetchNoticeList(noticeList!!)
                }
                2 -> {
                    // The url string travels in msg.obj and may be null.
                    view?.setAdvertisingPic(msg.obj as String?)
                }

            }
            super.handleMessage(msg)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Requests page 1, which clears the list before adding results, so each restart of the
        // lifecycle replaces the advertisements instead of appending to them.
        queryData(1)
    }

    /**
     * Data is used only when the envelope's code field equals "000000". Any other code, malformed
     * JSON or a network failure all report the same fixed message through onRequestError on the
     * handler.
     */
    override fun queryData(page: Int?) {
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
                .url("http://www.backend.example/advertisement/advertisementListApi?currentPage=" + page)
                .build()
        val call = okHttpClient.newCall(request)

        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {

                // string() reads the entire body into memory at once.
                val ss = response.body()!!.string()

                try {
                    val jsonObject = JSONObject(ss)
                    val code = jsonObject.getString("code")
                    if (code == "000000") {
                        val data = jsonObject.getString("data")
                        val jsonArray = JSONArray(data)
                        // A JSONException thrown while building the items lands in the catch below
                        // and is reported as an error.
                        setAdvertisingList(jsonArray, page)
                    } else {
                        handler.post { onRequestError("请检查网络！") }
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("请检查网络！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("请检查网络！") }
            }
        })
    }

    @Throws(JSONException::class)
    fun setAdvertisingList(jsonArray: JSONArray, page: Int?) {
        val gson = Gson()
        val items = ArrayList<Advertising>()

        for (x in 0 until jsonArray.length()) {
            val advertising = gson.fromJson(jsonArray.getJSONObject(x).toString(), Advertising::class.java)
            advertising.page = page
            items.add(advertising)
        }
        handler.post {
            if (advertisingList == null) {
                advertisingList = ArrayList()
            }
            // Page 1 resets the list and later pages append. For example, page 1 with 10 items and
            // then page 2 with 10 items gives 20 entries, and requesting page 1 again brings it
            // back to 10.
            if (page == 1) {
                advertisingList!!.clear()
            }
            advertisingList!!.addAll(items)
            // The view receives the same list instance every time, so later merges change the list
            // it already holds.
            getView()?.onAdvertisingListReceive(advertisingList!!)
        }
    }


    /**
     * Parsing and merging are deferred to detailData on the handler; a failed call produces no
     * callback at all.
     */
    override fun getData(page: Int?) {
        val okHttpClient = OkHttpClient()

        val request = Request.Builder()
                .url("http://gank.io/api/data/福利/10/" + page)
                .get()
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val ss = response.body()!!.string()
                handler.post { detailData(ss) }
            }

        })

    }

    /**
     * Takes the "results" array from the response. It replaces advertisingList when the list is
     * null or empty and appends otherwise, then sends message 0. An empty body skips parsing but
     * still sends the message.
     */
    private fun detailData(json: String) {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            var results: String? = null
            try {
                val jsonObject = JSONObject(json)
                results = jsonObject.getString("results")

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Assigning the parsed list directly avoids copying it when there is nothing to merge
            // with.
            if (advertisingList == null || advertisingList!!.isEmpty()) {
                advertisingList = gson.fromJson(results, object : TypeToken<List<Advertising>>() {}.type) as ArrayList<Advertising>?
            } else {
                val list = gson.fromJson<List<Advertising>>(results, object : TypeToken<List<Advertising>>() {}.type)
                advertisingList!!.addAll(list)
            }
            Log.e("TAG", advertisingList!!.size.toString())
        }
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    private fun fetchAdvertisingList(items: MutableList<Advertising>) {
        if (items.isEmpty())
            return

        view?.onAdvertisingListReceive(items)
    }

    private fun fetchNoticeList(items: List<Notice>) {
        if (items.isEmpty())
            return

        view?.onNoticeListReceive(items)
    }

    override fun getGg() {
        // The request body is always an empty JSON object, "{}"; the notice type is chosen only by
        // the query string.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val jsonStr = jsonObject.toString()

        val okHttpClient = OkHttpClient()


        val request = Request.Builder()
                .url("http://www.backend.example/NoticeApi/getNoticeByType?type=6")
                .post(RequestBody.create(JSON, jsonStr))
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val ss = response.body()!!.string()
                try {
                    val jsonObject = JSONObject(ss)
                    val code = jsonObject.getString("code")
                    // A code other than "000000" ends the callback without notifying the view.
                    if (code == "000000") {
                        val data = jsonObject.getString("data")
                        val jsonArray = JSONArray(data)
                        dealGgData(jsonArray)
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    @Throws(JSONException::class)
    private fun dealGgData(array: JSONArray) {
        // The first call creates the list, and later calls clear it, so notices from earlier
        // responses never pile up.
        if (isNull(noticeList)) {
            noticeList = ArrayList<Notice>()
        } else {
            noticeList?.clear()
        }
        // Each array element is converted to a Notice through its JSON text, and a malformed
        // element aborts the loop with a JSONException.
        for (x in 0 until array.length()) {
            val `object` = array.getJSONObject(x)
            val bean = Gson().fromJson<Notice>(`object`.toString(), Notice::class.java)
            noticeList?.add(bean)
        }
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }

    override fun findbytype() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val jsonStr = jsonObject.toString()

        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
                .url("http://www.backend.example/provideimg/findbytype?type=5")
                .post(RequestBody.create(JSON, jsonStr))
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val ss = response.body()!!.string()
                try {
                    val jsonObject = JSONObject(ss)
                    val code = jsonObject.getString("code")
                    if (code == "000000") {
                        val data = jsonObject.getString("data")
                        val jsonArray = JSONArray(data)
                        dealTpData(jsonArray)
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    @Throws(JSONException::class)
    private fun dealTpData(array: JSONArray) {
        // Every element stores its url and sends its own what-2 message. With three elements, the
        // view gets setAdvertisingPic three times and advertisingPic ends up holding the third
        // url.
        for (x in 0 until array.length()) {
            val `object` = array.getJSONObject(x)
            `object`.getString("name")
            advertisingPic = `object`.getString("url")

            val message = Message()
            message.what = 2
            message.obj = advertisingPic
            handler.sendMessage(message)
        }
    }

    /**
     * The callbacks reach this through handler.post, so showError is called from the handler's
     * thread.
     */
    override fun onRequestError(errorMessage: String?) {
        getView()?.showError(errorMessage)
    }
}
