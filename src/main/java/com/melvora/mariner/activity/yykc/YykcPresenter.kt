/*
 * Fetches chapter names and question counts over HTTP, and resets English practice, then reports
 * the results to the view. OkHttp callbacks run off the main thread, so they fill mItems and hand
 * results to handler. The handler's what code picks the outcome: 0 hands the items to the view, 1
 * shows no data, and 2 shows the text in obj as a toast. Each request calls showLoading first, and
 * each handler branch hides it.
 */
package com.melvora.mariner.activity.yykc

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Chapters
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
class YykcPresenter @Inject constructor(
        val userInteractor: UserInteractor
) : ApiPresenter<YykcContract.View>(), YykcContract.Presenter{
    /**
     * This list is filled inside the network callback and read by the handler when message 0
     * arrives. It is cleared or replaced before each fill, so results never pile up across loads.
     */
    var mItems: ArrayList<Chapters> = arrayListOf()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    fetchItemList(mItems)
                }
                1-> {
                    view?.hideLoading()
                    view?.showNoData()
                }
                2-> {
                    view?.hideLoading()
                    view?.showMsg((msg.obj).toString())
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    /**
     * Sends an empty JSON body and puts zw in the Posts query parameter. In Kotlin string
     * concatenation, a null zw becomes the text "null".
     */
    override fun findanswerbyegls(zw:String?){
        view?.showLoading()
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString())
        val request = Request.Builder().url("http://www.mariner.example/answer/findanswerbyegls?Posts=" + zw).post(requestBody).build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The failure path is posted to the handler so that onRequestError touches the
                // view on the handler's thread.
                handler.post { onRequestError("获取失败！") }
            }
            override fun onResponse(call: Call, response: Response) {
                val responseString = response.body()!!.string()
                val responseJson = try {
                    JSONObject(responseString)
                } catch (e: JSONException) {
                    // A body that is not a JSON object is treated as no data, through message 1.
                    handler.sendEmptyMessage(1)
                    return
                }
                // Only a code field equal to this exact string counts as success. Any other code
                // sends message 1.
                if (responseJson.getString("code") == "000000"){
                    val data = responseJson.getString("data")
                    // data is itself a JSON object. For example, {"Unit 1":"12","Unit 2":"0"}
                    // yields two chapters, and the second shows only a toast when tapped.
                    val dataJson = JSONObject(data)
                    if (isNull(mItems)){
                        mItems = arrayListOf()
                    }else {
                        mItems.clear()
                    }
                    // each key is a chapter name, its value the chapter's question count
                    var keys: Iterator<String> = dataJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val chapters = Chapters(name = key, count = dataJson.getString(key))
                        mItems.add(chapters)
                    }
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }else {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }

            }
        })
    }

    /**
     * Builds the chapters from a JSON array instead, with Gson parsing each element into a
     * Chapters object. An empty array gives the range 0..-1, so message 0 delivers an empty list
     * and the view shows no data.
     */
    private fun dealData(jsonArray : JSONArray) {
        if (isNull(mItems)){
            mItems = arrayListOf()
        }else {
            mItems.clear()
        }
        for (i in 0..(jsonArray.length()-1)){
            val jsonObject = jsonArray.getJSONObject(i)
            val message = Gson().fromJson<Chapters>(jsonObject.toString(),Chapters::class.java)
            mItems.add(message)
        }
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    /**
     * Passes the items to the view and shows or hides the no-data layout
     */
     private fun fetchItemList(itemList: ArrayList<Chapters>) {
        view?.hideLoading()
        // The list view is rebuilt even for an empty list, so rows from an earlier load are
        // removed.
        view?.initGroupListView(itemList)
        if (itemList.isNotEmpty()) {
            view?.hideNoData()
        } else {
            view?.showNoData()
        }
    }


    /**
     * The error text is not shown. Any request failure ends with the spinner hidden and the
     * no-data layout visible.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showNoData()
   }



   /**
    * Sends the current user's id as meber_id. Success and failure both go through message 2 with
    * different toast texts, and the chapter list is not reloaded, so the counts shown stay as they
    * are until the next load.
    */
   override fun reset(){
       view?.showLoading()
       val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
       val jsonObject = JSONObject()
       val requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString())
       val request = Request.Builder().url("http://www.mariner.example/answer/resetEnglish?meber_id="+userInteractor.user.id).post(requestBody).build()
       val client = OkHttpClient()
       client.newCall(request).enqueue(object: Callback {
           override fun onFailure(call: Call, e: IOException) {
               // obtainMessage(2, text) builds the same message that the onResponse branches
               // assemble by hand.
               handler.sendMessage(handler.obtainMessage(2, "重置失败！"))
           }
           override fun onResponse(call: Call, response: Response) {
               val responseString = response.body()!!.string()
               val responseJson = JSONObject(responseString)
               if (responseJson.getString("code") == "000000"){
                   responseJson.getString("data")
                   val message = Message()
                   message.what = 2
                   message.obj = "重置成功"
                   handler.sendMessage(message)
               }else {
                   val message = Message()
                   message.what = 2
                   message.obj = "重置失败，请稍后再试！"
                   handler.sendMessage(message)
               }
           }
       })
   }
}
