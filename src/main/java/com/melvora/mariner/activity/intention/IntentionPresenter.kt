/*
 * Saves the member's job-intention fields and loads option lists for two choice dialogs. Both
 * requests run on OkHttp worker threads and report back by sending numbered messages to handler.
 * handler hides loading and maps each number to a view call. releaseSettingListApi parses results
 * through moreSign. moreSign swaps signList's contents on the handler's thread before dispatching,
 * so the dialog receives the new options.
 */
package com.melvora.mariner.activity.intention

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.net.Uri
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Sign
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
import org.json.JSONObject

@PerActivity
class IntentionPresenter @Inject
internal constructor(val userInteractor: UserInteractor) : ApiPresenter<IntentionContract.View>(), IntentionContract.Presenter {

    /**
     * 添加求职意向
     */
    override fun saveresume(expected: String?, ship: String?, shipSite: String?, salary: String?, tonnage: String?) {
        // Every field is URL-encoded into the query string, and the JSON body is empty.
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val json = jsonObject.toString()
        //创建一个请求对象
        val request = Request.Builder().url("http://www.server.example/resume/saveresume?member_id=${userInteractor.user.id}&expected=${Uri.encode(expected)}" +
                "&ship=${Uri.encode(ship)}&shipSite=${Uri.encode(shipSite)}&salary=${Uri.encode(salary)}&tonnage=${Uri.encode(tonnage)}")
                .post(RequestBody.create(JSON, json))
                .build()
        //发送请求获取响应
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val string = response.body()!!.string()
                // Only this exact code leads to message 0, which closes the activity. Any other
                // code sends 1, which shows a "save failed, try again later" message.
                if (JSONObject(string).getString("code") == "000000"){
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }else{
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }

            // A network failure is reported the same way as a rejected save.
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }
        })
    }

    /**
     * 获取发布设置列表
     */
    override fun releaseSettingListApi(level1: String?, type: String?) {
        // No method is set on the builder, so this request is a GET.
        view?.showLoading()
        //创建一个请求对象
        val request = Request.Builder().url("http://www.server.example/releaseSetting/releaseSettingListApi?Level1=${Uri.encode(level1)}&type=${Uri.encode(type)}")
                .build()
        //发送请求获取响应
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val string = response.body()!!.string()
                val jsonObject = JSONObject(string)
                // A different code, an empty data string and a network failure all send 4, which
                // only hides loading.
                if (jsonObject.getString("code") == "000000"){
                    //判断返回数据是否为空
                    val string1 = jsonObject.getString("data")
                    // getString returns an array's text, so an empty array "[]" still passes this
                    // check and yields an empty list.
                    if (string1.isNotEmpty()){
                        val jsonArray = JSONArray(string1)
                        moreSign(jsonArray,level1)
                    } else {
                        val message = Message()
                        message.what = 4
                        handler.sendMessage(message)
                    }
                }else{
                    val message = Message()
                    message.what = 4
                    handler.sendMessage(message)
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 4
                handler.sendMessage(message)
            }
        })
    }
    
    // Runs on the worker thread and builds the Sign list there, away from signList.
    private fun moreSign(jsonArray: JSONArray, level1: String?){

        val signs = ArrayList<Sign>()

        val gson = Gson()
        //遍历JSONArray
        for (i in 0..jsonArray.length() -1){
            val jsonObject = jsonArray.getJSONObject(i)
            val jsonObjectString = jsonObject.toString()
            val sign = gson.fromJson(jsonObjectString,Sign::class.java)
            signs.add(sign)
        }

        val message = Message()
        // The "expected ship type" label selects message 2 for the multi-choice dialog. The "ship
        // tonnage" label selects 3 for the tonnage dialog.
        if (level1 == "期望船型"){
            message.what = 2
        }else if (level1 == "船舶吨位"){
            message.what = 3
        }

        // signList is replaced inside the posted runnable. dispatchMessage then calls
        // handleMessage directly in the same run, so the dialog sees the new contents.
        handler.post {
            if (signList == null) {
                signList = ArrayList()
            } else{
                signList?.clear()
            }
            signList?.addAll(signs)
            handler.dispatchMessage(message)
        }
    }

    // Asks the view to prepare its picker data each time the screen starts.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        view?.mPickerViewData()
    }

    // Hides loading for every message; 4 has no branch of its own.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0){
                view?.closeActivity()
            }else if (msg.what == 1){
                view?.showMsg("保存失败，请稍后重试！")
            }else if (msg.what == 2){
                view?.showNumerousMultiChoiceDialog(signList!!)
            }else if (msg.what == 3){
                view?.showTonnageDialog(signList!!)
            }
        }
    }

    // The view gets this same instance, not a copy, so the next moreSign changes it.
    var signList: ArrayList<Sign>? = ArrayList()

}
