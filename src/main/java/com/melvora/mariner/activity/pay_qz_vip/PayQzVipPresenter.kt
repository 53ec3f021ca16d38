/*
 * Loads the VIP plan list for type "2" on each lifecycle start and hands it to the view.
 * memberVipList posts an empty JSON body through OkHttp. On code "000000", setVipList decodes the
 * data array with Gson and queues a list swap and then a what=0 message on handler, whose thread
 * hides loading and passes a non-empty list to setAdapter. Network failures, other codes and
 * malformed JSON send what=1, which only hides loading.
 */
package com.melvora.mariner.activity.pay_qz_vip

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.VipQz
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
class PayQzVipPresenter @Inject constructor(
        val userInteractor: UserInteractor) : ApiPresenter<PayQzVipContract.View>(), PayQzVipContract.Presenter {

    /**
     * Null until the first successful response; within this class it is written and read only on
     * handler's thread.
     */
    var vipList:ArrayList<VipQz>?=null
    /**
     * Runs on every ON_START, so coming back to the screen fetches the list again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        memberVipList("2")
    }

    override fun memberVipList(type: String?) {
        view?.showLoading()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val data = JSONObject()
        val jsonStr = data.toString()
        val url = "https://www.vipservice.example/memberVip/memberVipList?type=$type"
        val requestBody = RequestBody.create(mediaType, jsonStr)
        val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // what=1 has no branch in handleMessage, so it only ends the loading indicator.
                handler.sendEmptyMessage(1)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = JSONObject(response.body()!!.string())
                    val msg = json.getString("msg")
                    val code = json.getString("code")
                    // Only code "000000" counts as success; data is then parsed as a JSON array,
                    // and a non-array value ends in the JSONException branch.
                    if (code == "000000") {
                        val dataStr = json.getString("data")
                        val jArray = JSONArray(dataStr)
                        setVipList(jArray)

                    } else {
                        handler.sendEmptyMessage(1)
                    }
                } catch (e: JSONException) {
                    handler.sendEmptyMessage(1)
                }

            }


        })
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            when (msg.what) {
                0 -> fetchVipList(vipList!!)
            }
        }
    }

    private fun setVipList(jsonArray: JSONArray){
        // Reuses one list and replaces the previous response's items on the main thread.
        val list = ArrayList<VipQz>()
        // Example: a data array of two objects gives two VipQz items, which replace the whole
        // previous list.
        for(i in 0 until jsonArray.length()){
            val vip: VipQz = Gson().fromJson(jsonArray.getJSONObject(i).toString(), VipQz::class.java)
            list.add(vip)
        }
        // Posted before the what=0 message below, so on the same queue the swap runs first and
        // vipList is non-null when handleMessage reads it.
        handler.post {
            if(vipList.isNull()) vipList = ArrayList()
            else vipList?.clear()
            vipList?.addAll(list)
        }
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }

    private fun fetchVipList(vipList:List<VipQz>){
        // An empty array makes no view call beyond the earlier hideLoading.
        if(vipList.isNotEmpty()) view?.setAdapter(vipList)
    }
}
