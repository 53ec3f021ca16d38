/*
 * Builds the content of a menu screen and hands it to an MVP view: a fixed menu is made locally,
 * while pictures, notices and news come from OkHttp requests. Each network response arrives on an
 * OkHttp worker thread. It is parsed with org.json and Gson into one of the shared list fields,
 * and then a Message is sent to the handler. The handler reads that list back on its own thread
 * and calls the view. Errors are posted through the same handler to onRequestError.
 */
package com.melvora.mariner.activity.fingerpost

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.R
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.domain.entity.Pic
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
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class FingerpostPresenter @Inject constructor(
    val userInteractor: UserInteractor
) : ApiPresenter<FingerpostContract.View>(), FingerpostContract.Presenter {
    /**
     * Filled by dealData on the OkHttp callback thread and read by the handler when message 0
     * arrives; unlike the other lists it is publicly visible.
     */
    var picList: ArrayList<Pic>? = null
    /**
     * Once created, each list is reused: the deal and set methods clear and refill it rather than
     * assigning a new one.
     */
    private var noticeList: ArrayList<Notice>? = null
    private var newsList: ArrayList<News>? = null
    private var mainList: ArrayList<Main>? = null

    /**
     * Created without an explicit Looper, so it delivers on the Looper of the thread that
     * constructs the presenter. Message codes are 0 for pictures, 1 for notices and 2 for news.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each branch dereferences its list with !!, relying on the matching deal or set
            // method having assigned it before sending that code.
            if (msg.what == 0) {
                // 更新UI
                fetchPicList(picList!!)
            } else if (msg.what == 1) {
                fetchNoticeList(noticeList!!)
            } else if (msg.what == 2) {
                fetchNewsList(newsList!!)
            }
        }
    }

    /**
     * Runs each time the observed lifecycle reaches ON_START, so the menu is rebuilt and news is
     * requested again on every start; pictures and notices load only when the view calls getPicUrl
     * or getGg.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setMainList()
        lawsRegulationsListApi()
    }

    /**
     * Synchronous: it builds seven fixed entries with ids 0 to 6, an icon, a background drawable
     * and a label, then gives them to the view directly, without going through the handler.
     */
    private fun setMainList() {
        if (mainList == null) {
            mainList = ArrayList()
        } else {
            mainList!!.clear()
        }
        val main0 = Main(0, R.drawable.labour, R.drawable.labour_bg, "劳务公司")
        val main1 = Main(1, R.drawable.cultivate, R.drawable.cultivate_bg, "培训机构")
        val main2 = Main(2, R.drawable.physical, R.drawable.physical_bg, "体检机构")
        val main3 = Main(3, R.drawable.dispatch, R.drawable.dispatch_bg, "外派机构")
        val main4 = Main(4, R.drawable.handling, R.drawable.handling_bg, "办证机构")
        val main5 = Main(5, R.drawable.grade, R.drawable.grade_bg, "成绩查询")
        val main6 = Main(6, R.drawable.certificate, R.drawable.certificate_bg, "证书查询")
        mainList?.add(main0)
        mainList?.add(main1)
        mainList?.add(main2)
        mainList?.add(main3)
        mainList?.add(main4)
        mainList?.add(main5)
        mainList?.add(main6)
        fetchMainList(mainList!!)
    }

    /**
     * An empty list is skipped, but the seven entries from setMainList always pass the check.
     */
    private fun fetchMainList(mainList: List<Main>) {
        if (mainList.isNotEmpty()) {
            view?.onMainListReceive(mainList)
        }
    }

    /**
     * Runs on the OkHttp thread; getJSONObject throws if an element is not an object, and the
     * caller catches that.
     */
    @Throws(JSONException::class)
    private fun setNewsList(jsonArray: JSONArray) {
        if (newsList == null) {
            newsList = ArrayList()
        } else {
            newsList!!.clear()
        }

        for (i in 0 until jsonArray.length()) {
            // Keeps only the first five items. With an 8-element array, indices 0 to 4 are parsed
            // and 5 to 7 are skipped, though the loop still walks the whole array.
            if (i < 5) {
                val jsonObject = jsonArray.getJSONObject(i)
                val gson = Gson()
                val item = gson.fromJson<News>(jsonObject.toString(), News::class.java)
                newsList?.add(item)
            }
        }

        // The list is complete before the message is sent, so the handler reads the finished list
        // on its own thread.
        val msg = Message() // 消息
        msg.what = 2 // 标志是哪个线程传数据
        handler.sendMessage(msg)
    }

    /**
     * An empty result leaves the view untouched, and unlike the picture and notice paths, loading
     * is not hidden here.
     */
    private fun fetchNewsList(newsList: List<News>) {
        if (newsList.isNotEmpty()) {
            view?.onNewsListReceive(newsList)
        }
    }

    // ------------------------ picList ----------------------
    override fun getPicUrl() {
        // Sends a POST whose body is an empty JSON object, "{}".
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val params = JSONObject()
        val url = "https://www.portal.example/banner/getBannerByType?flag=0&type=2"
        val body = RequestBody.create(JSON, params.toString())
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        // A new client is created for every request.
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        // enqueue runs these callbacks on an OkHttp worker thread, which is why the error is
        // posted to the handler.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseBody = response.body()
                    val str1 = responseBody!!.string()
                    val object1 = JSONObject(str1)
                    val code = object1.getString("code") // 返回值
                    // Only the code "000000" counts as success. The data field is read as a string
                    // and parsed a second time as a JSON array; any other code produces no view
                    // callback.
                    if (code == "000000") {
                        val data1 = object1.getString("data")
                        val jsonArray = JSONArray(data1)
                        dealData(jsonArray)
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    /**
     * Unlike setNewsList, every element of the array is kept.
     */
    @Throws(JSONException::class)
    private fun dealData(jsonArray: JSONArray) {
        if (isNull(picList)) {
            picList = ArrayList()
        } else {
            picList?.clear()
        }
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val gson = Gson()
            val item = gson.fromJson(jsonObject.toString(), Pic::class.java)
            picList?.add(item)
        }

        val msg = Message() // 消息
        msg.what = 0 // 标志是哪个线程传数据
        handler.sendMessage(msg)
    }

    /**
     * hideLoading comes before the emptiness check, so an empty result still clears the loading
     * state.
     */
    private fun fetchPicList(itemList: List<Pic>) {
        view?.hideLoading()

        if (itemList.isNotEmpty()) {
            view?.onItemListReceive(itemList)
        }
    }

    // ------------------------ picList ----------------------

    // ------------------------ noticeList ----------------------
    private fun fetchNoticeList(itemList: List<Notice>) {
        view?.hideLoading()
        if (itemList.isNotEmpty()) {
            view?.onNoticeListReceive(itemList)
        }
    }

    /**
     * Same request shape as getPicUrl against the notice endpoint. On success it fills noticeList
     * through dealGgData, which signals the handler with code 1.
     */
    override fun getGg() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val params = JSONObject()
        val url = "https://www.portal.example/NoticeApi/getNoticeByType?type=2"
        val body = RequestBody.create(JSON, params.toString())
        //2. 创建Request,是OkHttp中访问的请求,Builder是辅助类
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        // 2. 创建Call,是一个 准备好的 可执行的请求
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        //3.执行call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val string = responseBody!!.string()
                val jsonObject1 = JSONObject(string)
                val code = jsonObject1.getString("code")
                if (code == "000000") {
                    val data = jsonObject1.getString("data")
                    val jsonArray = JSONArray(data)
                    dealGgData(jsonArray)
                }
            }
        })
    }

    /**
     * Mirrors dealData for notices: clear or create the list, parse every element with Gson, then
     * send code 1.
     */
    @Throws(JSONException::class)
    private fun dealGgData(jsonArray: JSONArray) {
        if (isNull(noticeList)) {
            noticeList = ArrayList()
        } else {
            noticeList?.clear()
        }
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val gson = Gson()
            val item = gson.fromJson(jsonObject.toString(), Notice::class.java)
            noticeList?.add(item)
        }
        val msg = Message() // 消息
        msg.what = 1 // 标志是哪个线程传数据
        handler.sendMessage(msg)
    }

    // ------------------------ noticeList ----------------------

    // ------------------------ newsList ----------------------
    private fun lawsRegulationsListApi() {
        // A GET request, since no method is set on the builder. The response uses the same code
        // and data envelope, and setNewsList trims the result to five items before signalling code
        // 2.
        val url = "https://www.portal.example/lawsRegulations/lawsRegulationsListApi"
        val request = Request.Builder()
            .url(url)
            .build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // 在子线程
                try {
                    val str: String = response.body()!!.string()
                    val jsonObject = JSONObject(str)
                    val code = jsonObject.getString("code")
                    if (code == "000000") {
                        val data = jsonObject.getString("data")
                        val jsonArray = JSONArray(data)
                        setNewsList(jsonArray)
                    } else {
                        // A non-success code is reported on the handler's thread with a message
                        // asking the user to check the network.
                        handler.post { onRequestError("请检查网络！") }
                    }
                } catch (e: JSONException) {
                    // Parse failures get the same message as a non-success code.
                    handler.post { onRequestError("请检查网络！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }
    // ------------------------ newsList ----------------------
}
