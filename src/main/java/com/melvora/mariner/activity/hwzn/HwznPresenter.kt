/*
 * Fetches two lists from the backend over OkHttp and hands them to the view: picker entries by
 * type (findnawsbytype into dataAptitudeList) and filtered Hwzn records (findbytiaojan into
 * hwznList). OkHttp runs enqueue callbacks on its own worker threads, so each callback parses the
 * JSON into a field and then sends a Message to handler. handleMessage hides loading and, only for
 * what 0, pushes hwznList to the view. Failures and JSON errors go through handler.post to
 * onRequestError. A list must be filled before its Message is sent, since handleMessage reads it
 * on the handler's thread.
 */
package com.melvora.mariner.activity.hwzn

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Aptitude
import com.melvora.mariner.domain.entity.Hwzn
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

@PerActivity
class HwznPresenter @Inject constructor(
        val userInteractor: UserInteractor
) : ApiPresenter<HwznContract.View>(), HwznContract.Presenter {

    /**
     * Holds the last filtered result; setHwznList refills it and handleMessage reads it with !!,
     * so it must be non-null whenever a what 0 message arrives.
     */
    private var hwznList: ArrayList<Hwzn>? = ArrayList()
    /**
     * Picker entries rebuilt by dealDict on an OkHttp thread, with a prompt entry at index 0; they
     * are complete before the what 1 message is sent.
     */
    var dataAptitudeList: ArrayList<Aptitude>? = ArrayList()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0) {
                // hwznList is non-null here because setHwznList creates it if needed before
                // sending what 0.
                fetchMainList(hwznList!!)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Runs on every ON_START, so mPickerViewData is called again each time the screen comes
        // back to the foreground.
        view?.mPickerViewData()
    }

    /**
     * POSTs an empty JSON object with type in the query. On code 000000 the data array goes to
     * dealDict. Any other code only sends what 1 and shows no error.
     */
    override fun findnawsbytype(type: String?) {
        //设置类型
        val JSON = MediaType.parse("application/json; charset=utf-8")
        //凭借json
        val json = JSONObject().toString()
        //获取RequestBody
        val body = RequestBody.create(JSON, json)
        //设置Request
        val request = Request.Builder()
                .url("http://www.backend.example/" + "naturalendowments/findnawsbytype?type=" + type)
                .post(body)
                .build()
        //新建OkHttpClient
        val okHttpClient = OkHttpClient()
        //发送请求，异步执行
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body and can throw IOException, which is why onResponse
                // declares it.
                val jsonString = response.body()!!.string()
                try {
                val jsonObject = JSONObject(jsonString)
                if (jsonObject.getString("code") == "000000") {
                    val jsondata = jsonObject.getString("data")
                    val jsonArray = JSONArray(jsondata)
                    dealDict(jsonArray, type)
                } else {
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    private fun dealDict(listArray: JSONArray?, type: String?) {
        dataAptitudeList!!.clear()
        // Index 0 is a fixed prompt entry carrying the requested type, so response entries start
        // at index 1; an empty data array leaves only this entry.
        dataAptitudeList!!.add(Aptitude("", "请选择", type))
        val gson = Gson()
        for (i in 0 until listArray!!.length()) {
            val `object` = listArray.getJSONObject(i)
            // Each element is turned back into text and mapped by Gson onto Aptitude by field
            // name.
            val aptitude = gson.fromJson(`object`.toString(), Aptitude::class.java)
            dataAptitudeList?.add(aptitude)
        }
        val msg = Message()
        msg.what = 1
        handler.sendMessage(msg)
    }


    /**
     * Loading starts here, and every outcome later hides it, through either handleMessage or
     * onRequestError.
     */
    override fun findbytiaojan(type: String?, Unit_address: String?, news: String?) {
        view?.showLoading()
        //设置类型
        val JSON = MediaType.parse("application/json; charset=utf-8")
        //凭借json
        val json = JSONObject().toString()
        //获取RequestBody
        val body = RequestBody.create(JSON, json)
        var url = ""
        // Both filters are always present in the query and left blank when null or empty, e.g.
        // type=A, empty news and Unit_address=X give findbytiaojan?type=A&news=&Unit_address=X.
        if (Unit_address.isNullOrEmpty() && news.isNullOrEmpty()) {
            url = "http://www.backend.example/" + "institution/findbytiaojan?type=" + type + "&" + "news=" + "&" + "Unit_address="
        } else if (Unit_address.isNullOrEmpty()) {
            url = "http://www.backend.example/" + "institution/findbytiaojan?type=" + type + "&" + "news=" + news + "&" + "Unit_address="
        } else if (news.isNullOrEmpty()) {
            url = "http://www.backend.example/" + "institution/findbytiaojan?type=" + type + "&" + "news=" + "&" + "Unit_address=" + Unit_address
        } else {
            url = "http://www.backend.example/" + "institution/findbytiaojan?type=" + type + "&" + "news=" + news + "&" + "Unit_address=" + Unit_address
        }
        //设置Request
        val request = Request.Builder()
                .url(url)
                .post(body)
                .build()
        //新建OkHttpClient
        val okHttpClient = OkHttpClient()
        //发送请求，异步执行
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val jsonString = response.body()!!.string()
                try {
                val jsonObject = JSONObject(jsonString)
                // A missing code or data key throws JSONException and ends in the catch, with the
                // same message as a non-000000 code.
                if (jsonObject.getString("code") == "000000") {
                    val jsondata = jsonObject.getString("data")
                    val jsonArray = JSONArray(jsondata)
                    setHwznList(jsonArray)
                } else {
                    handler.post { onRequestError("获取失败！") }
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    /**
     * Reached through handler.post, so the view is touched on the handler's thread rather than an
     * OkHttp thread.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showError(errorMessage)
    }

    private fun setHwznList(listArray: JSONArray) {
        // Only a null field gets a new list; otherwise the existing list is cleared and refilled.
        if (hwznList == null) {
            hwznList = ArrayList()
        } else {
            hwznList!!.clear()
        }
        for (i in 0 until listArray.length()) {
            val `object` = listArray.getJSONObject(i)
            val hwzn = Gson().fromJson(`object`.toString(), Hwzn::class.java)
            hwznList?.add(hwzn)
        }
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }

    /**
     * An empty result shows the no-data state instead of an empty list; loading is hidden here as
     * well as in handleMessage.
     */
    private fun fetchMainList(hwznList: List<Hwzn>) {
        view?.hideLoading()
        if (hwznList.isNotEmpty()) {
            view?.hideNoData()
            view?.onHwznListReceive(hwznList)
        } else view?.showNoData()
    }

}
