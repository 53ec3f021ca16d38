/*
 * Presenter for a study screen: it loads banner pictures, notices, Q&A items, two named images and
 * course-type lists from a remote service, and on start it filters the stored user's VIP records.
 * Each fetch method POSTs an empty JSON object, enqueues the call on a new OkHttpClient and parses
 * the reply on OkHttp's worker thread. Pictures, notices, Q&A items and the two images are stored
 * in fields, then a message with what 0 to 4 is sent to handler, which passes the stored value to
 * the view on the handler's thread. Course-type results go only into the public lists zwList,
 * kmList and videoList, and no view callback follows. Network failures are posted through handler
 * to onRequestError.
 */
package com.melvora.mariner.activity.research

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.util.Constant
import java.io.IOException
import java.util.Date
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
 * Scoped per activity; userInteractor is used here only to read the current user's VIP data in
 * setVipView.
 */
@PerActivity
class ResearchPresenter @Inject constructor(
        val userInteractor: UserInteractor) : ApiPresenter<ResearchContract.View>(), ResearchContract.Presenter {

    @Volatile
    private var picList: ArrayList<Pic>? = null
    /**
     * Unlike picList, this list and noticeList are reused: later responses clear and refill the
     * same instance on the worker thread.
     */
    private var wdList: ArrayList<Wd>? = null
    private var noticeList: ArrayList<Notice>? = null
    /**
     * Position names from queryZw, one string per element of the response's data array.
     */
    var zwList: ArrayList<String>? = ArrayList()
    /**
     * Course names for one position, filled by queryKm.
     */
    var kmList: ArrayList<String>? = ArrayList()
    private var videoPic: String? = null
    private var eCodePic: String? = null
    /**
     * The "position" value of each object in the queryVideoZw response.
     */
    var videoList: ArrayList<String>? = ArrayList()
    /**
     * Rebuilt from scratch by setVipView on every ON_START.
     */
    var vipList: ArrayList<OpenVip> = ArrayList()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                fetchPicList(picList!!)
            } else if (msg.what == 1) {
                fetchNoticeList(noticeList!!)
            } else if (msg.what == 2) {
                fetchWdList(wdList!!)
            } else if (msg.what == 3) {
                getView()?.setVideoPic(videoPic)
            } else if (msg.what == 4) {
                getView()?.setEcodePic(eCodePic)
            }
        }
    }

    /**
     * Runs each time the observed lifecycle reaches ON_START, so the VIP filter is applied again
     * whenever the screen comes back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setVipView()
    }

    /**
     * Parses englishVipList as a JSON array and keeps entries whose type is neither "1" nor "2"
     * and whose endTime has not passed. For example, type "3" with a future end time is kept, type
     * "1" is dropped, and any entry with an empty endTime is dropped.
     */
    private fun setVipView() {
        vipList.clear()
        val vip = userInteractor.getUser().englishVipList
        if (!vip.isNullOrEmpty()) {
            // A value that is not a valid JSON array throws JSONException here, and nothing in
            // this method catches it.
            val array = JSONArray(vip)
            val len = array.length()
            for (i in 0 until len) {
                val obj = array.getJSONObject(i)
                val v = obj.toString()
                val vipObj = Gson().fromJson(v, OpenVip::class.java)
                if (vipObj.type != "1" && vipObj.type != "2") {
                    // index is set before the end-time check, so rejected entries get it too.
                    vipObj.index = 1
                    val endTime = vipObj.endTime
                    if (!endTime.isNullOrEmpty()) {
                        val endTimeMills = Constant.strDateToHm(endTime!!)
                        // The check uses >=, so an entry whose end time equals the current
                        // millisecond is still kept.
                        if (endTimeMills >= Date().time) {
                            vipList.add(vipObj)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for banners with flag=0 and type=1; the body is the empty JSON object "{}".
     */
    override fun getPicUrl() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.service.example/banner/getBannerByType?flag=0&type=1")
                .post(RequestBody.create(JSON, jsonObject))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The worker thread has no Looper of its own, so the error is reported on the
                // main thread through handler.
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory and closes it; a null body fails at
                // the !!.
                val data = response.body()!!.string()
                try {
                    val obj = JSONObject(data)
                    val code = obj.getString("code")
                    // Only a code of "000000" is handled. Any other code is ignored without a call
                    // to the view, and a missing "code" or "data" key makes JSONObject throw, which
                    // is caught below and reported as a failure.
                    if (code == "000000") {
                        val d = obj.getString("data")
                        val jsonArray = JSONArray(d)
                        dealData(jsonArray)
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    /**
     * Runs on the worker thread.
     */
    private fun dealData(jsonArray: JSONArray) {
        // A new list is filled for each response and only then stored, so a list already handed
        // to the view is never changed.
        val list = ArrayList<Pic>()
        val length = jsonArray.length()
        //获得数据配置list
        for (i in 0 until length) {
            val temp = jsonArray.getJSONObject(i)
            val pic = Gson().fromJson(temp.toString(), Pic::class.java)
            list.add(pic)
        }
        picList = list
        // The message is sent only after picList is assigned, so handleMessage never sees the old
        // list for this response.
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    /**
     * Loading is hidden even for an empty list, but the view gets no item callback in that case.
     */
    private fun fetchPicList(itemList: List<Pic>) {
        getView()?.hideLoading()
        if (!itemList.isEmpty()) {
            getView()?.onItemListReceive(itemList)
        }
    }


    /**
     * Same contract as fetchPicList, applied to notices.
     */
    private fun fetchNoticeList(itemList: List<Notice>) {
        getView()?.hideLoading()
        if (!itemList.isEmpty()) {
            getView()?.onNoticeListReceive(itemList)
        }
    }

    /**
     * Unlike the picture and notice paths, this one never calls hideLoading.
     */
    private fun fetchWdList(itemList: List<Wd>) {
        if (!itemList.isEmpty()) {
            getView()?.onWdListReceive(itemList)
        }
    }

    /**
     * Notices of type 1. Unlike getPicUrl, onResponse has no JSONException handler, so a malformed
     * reply never reaches onRequestError.
     */
    override fun getGg() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.service.example/NoticeApi/getNoticeByType?type=1")
                .post(RequestBody.create(JSON, jsonObject))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()!!.string()
                val obj = JSONObject(data)
                val code = obj.getString("code")
                if (code == "000000") {
                    val d = obj.getString("data")
                    val jsonArray = JSONArray(d)
                    dealGgData(jsonArray)
                }
            }
        })
    }

    /**
     * Fills noticeList on the worker thread, then sends what 1.
     */
    private fun dealGgData(jsonArray: JSONArray) {
        if (isNull(noticeList)) {
            noticeList = ArrayList()
        } else {
            noticeList?.clear()
        }
        val length = jsonArray.length()
        //获得数据配置list
        for (i in 0 until length) {
            val temp = jsonArray.getJSONObject(i)
            val notice = Gson().fromJson(temp.toString(), Notice::class.java)
            noticeList?.add(notice)
        }
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }

    /**
     * Rich-text Q&A list, filtered by the type query parameter.
     */
    override fun getWd() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.service.example/richText/richTextListApi?type=学习问答")
                .post(RequestBody.create(JSON, jsonObject))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()!!.string()
                val obj = JSONObject(data)
                val code = obj.getString("code")
                if (code == "000000") {
                    val d = obj.getString("data")
                    val jsonArray = JSONArray(d)
                    dealWdData(jsonArray)
                }
            }
        })
    }

    /**
     * Same reuse-and-refill pattern as dealGgData, then sends what 2.
     */
    private fun dealWdData(jsonArray: JSONArray) {
        if (isNull(wdList)) {
            wdList = ArrayList()
        } else {
            wdList?.clear()
        }
        val length = jsonArray.length()
        //获得数据配置list
        for (i in 0 until length) {
            val temp = jsonArray.getJSONObject(i)
            val wd = Gson().fromJson(temp.toString(), Wd::class.java)
            wdList?.add(wd)
        }
        val message = Message()
        message.what = 2
        handler.sendMessage(message)
    }

    /**
     * type is inserted into the URL as given.
     */
    override fun findbytype(type: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.service.example/provideimg/findbytype?type=$type")
                .post(RequestBody.create(JSON, jsonObject))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()!!.string()
                val obj = JSONObject(data)
                val code = obj.getString("code")
                if (code == "000000") {
                    val d = obj.getString("data")
                    val jsonArray = JSONArray(d)
                    dealTpData(jsonArray)
                }
            }
        })
    }

    /**
     * Only entries named "k1" or "k2" are used, and each match sends its own message. The field is
     * read when the message is handled, so two "k1" entries can both deliver the second url if the
     * second assignment runs before the first message is handled. An entry without "name" or "url"
     * throws JSONException.
     */
    private fun dealTpData(jsonArray: JSONArray) {
        val length = jsonArray.length()
        for (i in 0 until length) {
            val temp = jsonArray.getJSONObject(i)
            val name = temp.getString("name")
            val url = temp.getString("url")
            if (name == "k1") {
                videoPic = url
                val message = Message()
                message.what = 3
                handler.sendMessage(message)
            } else if (name == "k2") {
                eCodePic = url
                val message = Message()
                message.what = 4
                handler.sendMessage(message)
            }
        }
    }

    /**
     * The result is stored in zwList only. The view is not notified, so callers must read zwList
     * after the call completes.
     */
    override fun queryZw() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.service.example/courseType/courseTypeListApi")
                .post(RequestBody.create(JSON, jsonObject))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()!!.string()
                val obj = JSONObject(data)
                val code = obj.getString("code")
                if (code == "000000") {
                    val d = obj.getString("data")
                    val jsonArray = JSONArray(d)
                    dealZwData(jsonArray)
                }
            }
        })
    }

    /**
     * Runs on the worker thread; each element is read with getString, so non-string values are
     * converted to their string form.
     */
    private fun dealZwData(jsonArray: JSONArray) {
        zwList?.clear()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val temp = jsonArray.getString(i)
            zwList?.add(temp)
        }
    }

    /**
     * zw is the position, inserted into the URL as given. The result replaces kmList.
     */
    override fun queryKm(zw: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.service.example/courseType/courseTypeByPositionList?position=$zw")
                .post(RequestBody.create(JSON, jsonObject))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()!!.string()
                val obj = JSONObject(data)
                val code = obj.getString("code")
                if (code == "000000") {
                    val d = obj.getString("data")
                    val jsonArray = JSONArray(d)
                    dealKmData(jsonArray)
                }
            }
        })
    }

    private fun dealKmData(jsonArray: JSONArray) {
        kmList?.clear()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val temp = jsonArray.getString(i)
            kmList?.add(temp)
        }
    }

    /**
     * Unlike the other endpoints, this reply is parsed as a bare JSON array with no code/data
     * wrapper.
     */
    override fun queryVideoZw() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val request = Request.Builder()
                .url("https://www.service.example/courseType/findCourseTypePositionList")
                .post(RequestBody.create(JSON, jsonObject))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()!!.string()
                // An empty body becomes an empty array, which still clears videoList.
                if (data.isNullOrEmpty()) {
                    val jsonArray = JSONArray()
                    dealVideoZwData(jsonArray)
                } else {
                    val jsonArray = JSONArray(data)
                    dealVideoZwData(jsonArray)
                }

            }
        })
    }

    /**
     * Each element must be an object with a "position" string, or JSONException is thrown partway
     * through, leaving videoList partly filled.
     */
    private fun dealVideoZwData(jsonArray: JSONArray) {
        videoList?.clear()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val temp = jsonArray.getJSONObject(i)
            val bean = temp.getString("position")
            videoList?.add(bean)
        }
    }
}
