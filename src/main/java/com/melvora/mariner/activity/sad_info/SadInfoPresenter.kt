/*
 * Loads a paged list of SadInfo records from a remote list endpoint and deletes single records,
 * reporting the results to the view. viewInfomation builds a URL and enqueues an OkHttp call. Its
 * response is parsed into the shared sadInfoList through setSadInfoList, which then sends message
 * 0 to handler. delrecruitInformation sends 1 or 2 instead. After network work, the view is
 * touched only from handler, which hides loading before it dispatches on the message code.
 */
package com.melvora.mariner.activity.sad_info

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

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
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class SadInfoPresenter
@Inject constructor(val userInteractor: UserInteractor)
    : ApiPresenter<SadInfoContract.View>(), SadInfoContract.Presenter {
    // Pages accumulate across calls: page 1 clears the list and later pages append. For example,
    // page 1 and then page 2 of 10 rows each leave 20 entries.
    private var sadInfoList : ArrayList<SadInfo> = arrayListOf()
    // 0: list ready, 1: delete failed, 2: delete succeeded
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        // hideLoading runs for every message code before dispatch. Code 0 covers both a loaded
        // list and a failed list request, so after a failure the view receives the previous list
        // contents again.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            when (msg.what) {
                0 -> fetchSadInfoList(sadInfoList)
                1 -> view?.showToast()
                2 -> view?.reloadList()
            }
        }
    }


    // Each ON_START asks the view to reload its list.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        view?.reloadList()
    }

    // With type "0", the list is filtered by the current user's id as release_id, and position,
    // kind and area are ignored. Any other type, including null, filters by those three encoded
    // fields. page is appended as it stands, so a null page becomes the text "null".
    override fun viewInfomation(position: String?, kind:String?, area: String?, type: String?, page:Int?) {
        view?.showLoading()
        val url = if(type == "0"){
            "http://www.api-host.example/recruitInformation/recruitInformationListApi?release_id="+userInteractor.user.id+"&currentPage="+page
        }else {
            "http://www.api-host.example/recruitInformation/recruitInformationListApi?position=" + encode(position) + "&kind=" + encode(kind) + "&area=" + encode(area) + "&currentPage=" + page
        }
        val request = Request.Builder()
                .url(url)
                .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // OkHttp runs this callback on a background thread, so results reach the view
                // through handler rather than directly.
                val body = response.body()!!.string()
                try {
                    val jsonObject = JSONObject(body)
                    val code = jsonObject.getString("code")
                    // Any other code, a JSON parse error or an I/O failure still sends 0 and
                    // leaves sadInfoList unchanged.
                    if (code == "000000") {
                        val data = jsonObject.getString("data")
                        // An empty data string is treated as an empty page: with page 1 it clears
                        // the list, and with any other page it leaves the list as is.
                        if(data.isNullOrEmpty()){
                            val dataarray = JSONArray()
                            setSadInfoList(dataarray,type,page)
                        }else{
                            val dataArray = JSONArray(data)
                            setSadInfoList(dataArray,type,page)
                        }
                    } else {
                        val msg = Message()
                        msg.what = 0
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    handler.sendEmptyMessage(0)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(0)
            }
        })
    }

    // Each array element is converted to SadInfo with Gson. Rows from the type "0" query get sign
    // set to true, while other rows keep whatever Gson produced.
    private fun setSadInfoList(jsonArray: JSONArray, type: String?, page: Int?) {
        // Only page 1 resets the list; a null page or any other number appends.
        if(page == 1){
            sadInfoList.clear()
        }
        val size = jsonArray.length()
        val gson = Gson()
        for (i in 0 until size) {
            val childInfo = jsonArray.getJSONObject(i)
            val gsonChildInfo = gson.fromJson(childInfo.toString(), SadInfo::class.java)
            if(type == "0") {
                gsonChildInfo.sign = true
            }
            sadInfoList.add(gsonChildInfo)
        }
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }

    // The no-data state is toggled from the list size, and then the presenter's own list instance
    // is passed to the view, not a copy.
    private fun fetchSadInfoList(sadInfoList: List<SadInfo>) {
        if (sadInfoList.isNotEmpty()) {
            view?.hideNoData()
        } else {
            view?.showNoData()
        }
        view?.onSadInfoListReceive(sadInfoList)
    }

    // A null value becomes the text "null" before encoding, because toString on a null String?
    // yields that.
    private fun encode(value: String?): String = URLEncoder.encode(value.toString(), "UTF-8")

    // The POST body is an empty JSON object; the id travels only in the query string.
    override fun delrecruitInformation(id: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        val body = RequestBody.create(JSON, json.toString())
        val request = Request.Builder()
                .url("http://www.api-host.example/recruitInformation/delrecruitInformation?id=" + id)
                .post(body)
                .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!.string()
                val jsonObject = JSONObject(body)
                jsonObject.getString("msg")
                val code = jsonObject.getString("code")
                // Code 2 makes the handler call reloadList on the view, and code 1 shows a toast.
                // An I/O failure also sends 1.
                if (code == "000000") {
                    val msg = Message()
                    msg.what = 2
                    handler.sendMessage(msg)
                }else{
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(1)
            }
        })
    }
}
