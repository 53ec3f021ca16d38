/*
 * Fetches banner pictures, an honours list, a reset call and overall answer progress over HTTP
 * with OkHttp, and hands the results to the routine view. Each public request method enqueues an
 * asynchronous call whose callback parses the JSON reply, stores results in the presenter's fields
 * and sends a numbered Message to handler. handler then dispatches on msg.what to update the view
 * on the Looper thread it was built on. Because fields are written in callbacks and read in
 * handleMessage, each field is set before its message is sent.
 */
package com.melvora.mariner.activity.routine

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Hanswers
import com.melvora.mariner.domain.entity.Pic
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
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class RoutinePresenter @Inject constructor(
        val userInteractor: UserInteractor) :
        ApiPresenter<RoutineContract.View>(),RoutineContract.Presenter {

    /**
     * Read once when the presenter is built; its id goes into the reset and progress query
     * strings.
     */
    var user:User = userInteractor.getUser()
    /**
     * Written by dealData on the OkHttp callback thread and read by handleMessage for what 0;
     * later requests clear and refill it rather than replacing it.
     */
    var picList:ArrayList<Pic>? = null
    /**
     * Holds the honours strings from queryRyb; the view is told through what 1 but receives no
     * list argument.
     */
    var textData:ArrayList<String>? = null
    /**
     * Set from the progress reply just before the what 3 message, which passes it to
     * setWaveProgressbar.
     */
    var hanswers:Hanswers?=null
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {/* 轮播图 */
                fetchPicList(picList!!)
            } else if (msg.what == 1) {/* 荣誉榜 */
                view?.initYxbView()
            } else if (msg.what == 2) {/* 重置 */
                view?.showMsg(msg.obj.toString())
                view?.hideLoading()
            } else if (msg.what == 3) {/* 总的答题进度 */
                view?.hideLoading()
                view?.setWaveProgressbar(hanswers)
            }
        }
    }
    /**
     * On a lifecycle ON_START event, asks the view to run its query.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        view?.query()
    }
    /**
     * 获取轮播图url
     */
    override fun getPicUrl() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        // The body is an empty JSON object, {}; every parameter travels in the URL.
        val body = RequestBody.create(JSON, jsonObject.toString())
        val request = Request.Builder()
                .url("http://www.service.example/banner/getBannerByType?flag=0&type=4")
                .post(body)
                .build()
        val query_client = OkHttpClient()
        val call = query_client.newCall(request)
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, so errors are
        // posted to handler.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
            override fun onResponse(call: Call, response: Response) {
                val bodyData = response.body()!!.string()
                val jsonObject1 = JSONObject(bodyData)
                val s = jsonObject1.getString("code")
                // Only a code of "000000" leads to parsing; any other code sends no message, so
                // the view is not updated.
                if ("000000" == s) {
                    val string = jsonObject1.getString("data")
                    val jsonArray = JSONArray(string)
                    dealData(jsonArray)
                }
            }
        })
    }
    /**
     * 处理轮播图返回的数据
     */
    private fun dealData(jsonArray: JSONArray) {
        // The first call creates the list; later calls clear it, so a refresh replaces earlier
        // pictures instead of appending to them.
        if (isNull(picList)) {
            picList = ArrayList()
        } else {
            picList?.clear()
        }
        var i = 0
        val length = jsonArray.length()
        while (i < length) {
            val jsonObject = jsonArray.getJSONObject(i)
            // Each array element is turned back into a JSON string and mapped by Gson onto Pic.
            val pic = Gson().fromJson(jsonObject.toString(),Pic::class.java)
            picList?.add(pic)
            i++
        }
        // Sent only after the loop finishes, so handleMessage sees the complete list.
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }
    private fun fetchPicList(itemList:List<Pic>) {
        view?.hideLoading()
        // Loading is hidden in every case, but an empty reply does not call onItemListReceive.
        if (itemList.isNotEmpty()) {
            view?.onItemListReceive(itemList)
        }
    }

    /**
     * 荣誉榜
     */
    override fun queryRyb() {
        val request = Request.Builder()
                .url("http://www.service.example/honoursList/HonoursList")
                .build()
        val query_client = OkHttpClient()
        val call = query_client.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val bodyData = response.body()!!.string()
                val jsonObject = JSONObject(bodyData)
                val s = jsonObject.getString("code")
                if ("000000" == s) {
                    val string = jsonObject.getString("data")
                    // A data value of exactly "[]" skips parsing and sends no message, leaving
                    // textData as it was.
                    if ("[]" != string) {
                        val jsonArray = JSONArray(string)
                        if (isNull(textData)) {
                            textData = ArrayList()
                        } else {
                            textData?.clear()
                        }
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            // Each element is read as a string; for example, data ["a","b"] leaves
                            // textData as [a, b].
                            val s1 = jsonArray.getString(i)
                            textData?.add(s1)
                        }
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                } else {
                    // Any code other than "000000" reports an error through onRequestError on the
                    // handler thread.
                    handler.post { onRequestError("请检查网络！") }
                }
            }
            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * 重置
     */
    override fun reset(km:String?,zw:String?) {
        // Loading shown here is hidden when the what 2 message arrives, whichever branch sends it.
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val body = RequestBody.create(JSON, jsonObject.toString())
        val request = Request.Builder()
                .url("http://www.service.example/answer/reset"+"?meber_id="+ user.id+"&Chapters="+""+"&Subjects="+km+"&Posts="+zw)
                .post(body)
                .build()
        val query_client = OkHttpClient()
        val call = query_client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("重置失败！") }
            }
            override fun onResponse(call: Call, response: Response) {
                val bodyData = response.body()!!.string()
                val jsonObject1 = JSONObject(bodyData)
                val s = jsonObject1.getString("code")
                // Both branches send what 2; only the text in msg.obj differs.
                if ("000000" == s) {
                    val data = jsonObject1.getString("data")
                    val message = Message()
                    message.what = 2
                    message.obj = "重置成功"
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 2
                    message.obj = "重置失败，请稍后再试！"
                    handler.sendMessage(message)
                }
            }
        })
    }

    /**
     * 获取总的答题进度
     */
    override fun findExaminationrecords(subjects:String?,posts:String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val body = RequestBody.create(JSON, jsonObject.toString())
        val request = Request.Builder()
                .url("http://www.service.example/answer/findExaminationrecords"+"?meber_id="+user.id+"&Posts="+posts+"&Subjects="+subjects)
                .post(body)
                .build()
        val query_client = OkHttpClient()
        val call = query_client.newCall(request)
        call.enqueue(object : Callback {
            // Network failures go to onRequestError instead of the what 2 message.
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }
            override fun onResponse(call: Call, response: Response) {
                val bodyData = response.body()!!.string()
                // A reply that is not valid JSON, or that lacks code or data, throws
                // JSONException, which is caught and falls through to the what 2 failure message
                // below.
                try {
                    val jsonObject1 = JSONObject(bodyData)
                    val s = jsonObject1.getString("code")
                    if ("000000" == s) {
                        val string = jsonObject1.getString("data")
                        val gson = Gson()
                        hanswers = gson.fromJson(string, Hanswers::class.java)
                        val message = Message()
                        message.what = 3
                        handler.sendMessage(message)
                        // return skips the failure message, so a matching code sends only what 3.
                        return
                    }
                } catch (e: JSONException) {
                }
                // Reached on a non-matching code or a JSON error; for example, code "100" shows
                // the failure text and hides loading through what 2.
                val message = Message()
                message.what = 2
                message.obj = "获取失败！"
                handler.sendMessage(message)
            }
        })
    }

}
