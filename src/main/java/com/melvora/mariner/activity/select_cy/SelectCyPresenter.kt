/*
 * Loads the crew list from a remote institution endpoint and feeds it to the view.
 * institutionListApi posts an OkHttp request whose callback runs on an OkHttp thread, parses the
 * JSON, and hands view work and list changes to a Handler bound to the thread that built the
 * presenter. A message with what 0 makes the handler push the shared itemList to the view and
 * toggle the no-data panel. The activity's adapter and click listener read that same itemList, so
 * it is refilled in place.
 */
package com.melvora.mariner.activity.select_cy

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

@PerActivity
class SelectCyPresenter
@Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<SelectCyContract.View>(),SelectCyContract.Presenter {
    var itemList = ArrayList<Gs>()

    // Built without a Looper argument, so it runs on the Looper of the thread that creates the
    // presenter; what 0 is the only message it acts on.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                fetchItemList(itemList)
            }
        }
    }

    // Runs on each ON_START, so returning to the screen reloads the full list with an empty unit
    // name.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        //初始化界面数据
        institutionListApi("")
    }

    private fun fetchItemList(itemList :ArrayList<Gs>) {
        view?.hideLoading()
        view?.setAdapter(itemList)
        // An empty list still goes to setAdapter first, so the adapter exists before the no-data
        // panel appears.
        if (itemList.isEmpty()){
            view?.showNoData("暂时没有您查找的船员")
        }else{
            view?.hideNoData()
        }
    }

    override fun institutionListApi(UnitName: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val mRequestBody = jsonObject.toString()
        // The posted body is always the empty JSON object {}; the name travels in the query
        // string, where URLEncoder turns "a b" into a+b.
        val encodedUnitName = UnitName?.let { URLEncoder.encode(it, "UTF-8") }
        val request = Request.Builder()
                .url("https://www.app-host.example/institution/institutionListApi?Unit_name=$encodedUnitName&type=6")
                .post(RequestBody.create(JSON, mRequestBody))
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                // The worker thread has no Looper, so the error is reported on the handler's thread.
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!
                val responseStr = body.string()
                val responseObject = JSONObject(responseStr)
                // Any code other than 000000 hides the loading indicator and reports an error.
                val code = responseObject.getString("code")
                if (code == "000000") {
                    val data = responseObject.getString("data")
                    // A null or empty data field leaves itemList untouched, so the view gets
                    // whatever the list already holds.
                    if (data.isNullOrEmpty()){
                        val msg = Message()
                        msg.what = 0
                        handler.sendMessage(msg)
                    }else{
                        val dataObject = JSONArray(data)
                        dealData(dataObject)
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

    // Parsing runs on the OkHttp thread; itemList is cleared and refilled on the handler's thread
    // rather than replaced, so the instance first given to setAdapter is the one that changes.
    private fun dealData(jsonArray: JSONArray) {
        val parsed = ArrayList<Gs>()
        val length = jsonArray.length()
        for (i in 0..length-1){
            val jsonObject = jsonArray.getJSONObject(i)
            val gs = Gson().fromJson<Gs>(jsonObject.toString(), Gs::class.java)
            parsed.add(gs)
        }
        // The refill is queued before the what-0 message on the same handler, so it runs first and
        // fetchItemList sees the new items.
        handler.post {
            if (isNull(itemList)){
                itemList = ArrayList()
            }else{
                itemList.clear()
            }
            itemList.addAll(parsed)
        }
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }

    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
