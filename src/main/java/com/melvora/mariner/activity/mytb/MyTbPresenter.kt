/*
 * Loads pages of posts and deletes posts over HTTP with OkHttp, then hands results to the view on
 * the handler's thread. postList sends member id, tab and page as query parameters. When the JSON
 * reply has code "000000", it posts setTbList, which merges the batch into tbList and sends
 * message 0 so fetchTbList toggles the empty view and delivers the list. delpost reports back
 * through messages 1 and 2, and message 2 makes the view reload from page 1.
 */
package com.melvora.mariner.activity.mytb

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.TbNew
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
class MyTbPresenter @Inject constructor(
    val userInteractor: UserInteractor
) : ApiPresenter<MyTbContract.View>(),MyTbContract.Presenter{
    /**
     * Items accumulated across pages. The list is cleared when page 1 arrives and is handed to the
     * view as the same instance on each delivery.
     */
    private var tbList: ArrayList<TbNew>? = null
    /**
     * Built without a looper argument, so it runs on the thread that creates the presenter. OkHttp
     * callbacks run off that thread and route view updates through this handler. Messages handled
     * here hide the loading indicator first, then what 0 delivers tbList, 1 shows the toast and 2
     * reloads.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            view?.hideLoading()
            if (msg.what == 0) {
                fetchTbList(tbList!!)
            }else if (msg.what == 1) {
                view?.showToast()

            }else if (msg.what == 2) {
                view?.query()
            }
        }
    }

    init {
        tbList = ArrayList()
    }

    /**
     * The request body is an empty JSON object, and all parameters travel in the query string. A
     * null page or tab is appended as the text null.
     */
    override fun postList(page: Int?,tab:String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        val jsonString = json.toString()
        val request = Request.Builder()
            .url("http://www.forum-service.example/post/postListApi?member_id="+userInteractor.user.id+"&type="+tab+"&currentPage="+page)
            .post(RequestBody.create(JSON, jsonString))
            .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                handler.post { view?.hideLoading(); view?.showError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject = JSONObject(responseData)
                val msg = jsonObject.getString("msg")
                // Only code "000000" leads to list handling. Any other code shows the server's msg
                // as an error.
                if (jsonObject.getString("code")=="000000"){
                    val data = jsonObject.getString("data")
                    // An empty data string becomes an empty array, so on page 1 the list ends up
                    // cleared and the view shows its no-data state.
                    if (data.isEmpty()){
                        val array = JSONArray()
                        handler.post { setTbList(array,page) }
                    }else{
                        val array = JSONArray(data)
                        handler.post { setTbList(array,page) }
                    }
                }else{
                    handler.post { view?.hideLoading(); view?.showError(msg) }
                }
            }
        })
    }
    /**
     * Runs on the handler's thread. For page 1 the old items are dropped before appending, while a
     * later page is appended, so 10 items plus a 10-item page 2 gives 20.
     */
    private fun setTbList(dataList:JSONArray,page:Int?){
        if (page!=null){
            if (page == 1){
                tbList?.clear()
            }
        }

        for (i in 0 until dataList.length()) {
            val jsonObj = dataList.getJSONObject(i)
            val item = Gson().fromJson<TbNew>(jsonObj.toString(),TbNew::class.java)
            item.sign = true
            tbList?.add(item)
        }
        // Delivery goes through message 0 so that the loading indicator is hidden as well.
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }

    private fun fetchTbList(tbList: List<TbNew>) {
        if (tbList.isNotEmpty()) {
            view?.hideNoData()
        }else{
            view?.showNoData("暂无您要查找的数据")
        }
        view?.onTbListReceive(tbList)
    }

    /**
     * Sends the same empty-body POST with the id in the query. No list state changes here, and a
     * deletion shows up only through the reload triggered by message 2.
     */
    override fun delpost(id: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        val jsonString = json.toString()
        val request = Request.Builder()
            .url("http://www.forum-service.example/post/delpost?id="+id)
            .post(RequestBody.create(JSON, jsonString))
            .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                handler.sendEmptyMessage(1)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject = JSONObject(responseData)
                val msg = jsonObject.getString("msg")
                // Code "000000" sends message 2, making the view call query and refetch page 1.
                // Any other code, like a network failure, sends message 1 for the toast.
                if (jsonObject.getString("code")=="000000"){
                    val msg = Message()
                    msg.what = 2
                    handler.sendMessage(msg)

                }else{
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)
                }
            }
        })
    }

}
