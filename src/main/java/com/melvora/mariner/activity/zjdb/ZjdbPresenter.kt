/*
 * Fetches guarantee-related data over HTTP with OkHttp and feeds it to the view. Each request is
 * enqueued asynchronously, so its callbacks run on OkHttp background threads. Results come back to
 * the view through the shared handler, either as a Message whose what code selects the view call,
 * or as a posted block. The item list and the text data are filled before their messages are sent,
 * so the handler reads them only after parsing has finished. onStart starts the requests when the
 * lifecycle reaches ON_START.
 */
package com.melvora.mariner.activity.zjdb

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Dbjl
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The class is scoped per activity by the injection graph and gets its user source through
 * constructor injection.
 */
@PerActivity
class ZjdbPresenter @Inject constructor(
        val userInteractor: UserInteractor
) : ApiPresenter<ZjdbContract.View>(), ZjdbContract.Presenter {
    var itemList = ArrayList<Wd>()
    /**
     * This is read once, at construction, and onStart later checks its type. The request methods
     * instead call getUser again for the id each time they build a URL.
     */
    var user: User = userInteractor.getUser()
    var textData: ArrayList<Dbjl>? = ArrayList()

    /**
     * Three requests start here. The guarantee check runs only when user.type equals the string
     * "2", so for type "1" only the rich text and records requests go out.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        richTextMessage("4")
        guaranteeRecordsListApi()
        if (user.type == "2") {
            comIsOpenGuarantee()
        }
    }

    /**
     * This runs on the handler's thread after a what 0 message. Loading is hidden in every case,
     * but the view gets the list only when it holds at least one Wd.
     */
    private fun fetchItemList(itemList: ArrayList<Wd>) {
        // Stop loading
        view?.hideLoading()

        if (!itemList.isEmpty()) {
            view?.onWdListReceive(itemList)
        }
    }

    /**
     * The request body is always an empty JSON object, so the only input the server receives is
     * the type value in the query string.
     */
    override fun richTextMessage(type: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val body = RequestBody.create(JSON, jsonObject.toString())
        val request = Request.Builder().
                url("http://www.server.example/richText/richTextMessage?type=$type").
                post(body).
                build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object :Callback{
            override fun onFailure(call:Call, e:IOException):Unit{
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call:Call,  response:Response) {
                try {
                    val jsonString= response.body()!!.string()
                    val json =JSONObject(jsonString)
                    val code =json.getString("code")

                    // Only code "000000" counts as success. Any other code just hides the spinner
                    // and reports no error.
                    if(code=="000000"){
                        val dataString =json.getString("data")
                        val dataJson =JSONArray(dataString)
                        dealData(dataJson)
                    } else {
                        handler.post { view?.hideLoading() }
                    }
                } catch (e: JSONException) {
                    handler.post {
                        view?.hideLoading()
                        onRequestError("获取失败！")
                    }
                }
            }
        })
    }
    /**
     * This runs on the OkHttp callback thread. The list is reused in place, through clear, instead
     * of being replaced, so the reference that fetchItemList later receives is the one filled
     * here.
     */
    @Throws(JSONException::class)
    private fun dealData(data: JSONArray){
        //第一步，对数据集进行初始化。
        itemList = when(isNull(itemList)){
            true -> ArrayList()
            else -> {
                itemList.clear()
                itemList
            }
        }
        //第二步，对数据进行解析。
        for(i in 0 until data.length()){
            val jsonObject = data.getJSONObject(i)
            val wd=Gson().fromJson(jsonObject.toString(),Wd::class.java)
            itemList.add(wd)

        }
        //第三步，发送到主线程。
        val message=Message()
        message.what=0
        handler.sendMessage(message)

    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter.
     * Everything sent or posted to it runs there, outside the network threads.
     */
    @SuppressLint("HandlerLeak")
    internal var handler:Handler=object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Codes 0, 2, 3 and 4 are the ones this presenter sends, and each selects one view
            // reaction.
            when (msg.what) {
                0 -> fetchItemList(itemList)
                2 -> view?.initView()
                3 ->view?.setSign(msg.obj.toString())
                4->{
                    view?.openActivity()
                }
            }
        }

    }

    /**
     * The paging fields are sent as empty form parts.
     */
    override fun guaranteeRecordsListApi() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("currentPage", "")
        builder.addFormDataPart("size", "")
        val body = builder.build()
        val request = Request.Builder().
                url("http://www.server.example/guaranteeRecords/guaranteeRecordsListApi?id=").
                post(body).
                build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val jsonString = response.body()!!.string()
                val msg = Message()
                val json = JSONObject(jsonString)
                if (json.getString("code") == "000000") {
                    val aString = json.getString("data")
                    // An empty data string skips parsing, but the what 2 message is still sent, so
                    // initView runs with the earlier textData.
                    if (aString.isNotEmpty()) {
                        val dateArray = JSONArray(aString)
                        val records = ArrayList<Dbjl>()
                        for (i in 0 until dateArray.length()) {
                            val dbjl = Gson().fromJson(dateArray.getJSONObject(i).toString(), Dbjl::class.java)
                            records.add(dbjl)
                        }
                        // textData is replaced inside a posted block rather than on the network
                        // thread. The what 2 message is sent right after it, to the same queue, so
                        // initView runs after the update.
                        handler.post {
                            textData = when (isNull(textData)) {
                                true -> ArrayList<Dbjl>()
                                else -> {
                                    textData?.clear()
                                    textData
                                }
                            }
                            textData?.addAll(records)
                        }
                    }
                    msg.what = 2
                    handler.sendMessage(msg)
                } else {
                    msg.what = 1
                    handler.sendMessage(msg)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }

        })
    }

    /**
     * This is a plain GET. The raw code string from the response becomes the message object, and
     * the handler passes it to setSign without checking it.
     */
    override fun comIsOpenGuarantee() {
        val request = Request.Builder()
                .url("http://www.server.example/institution/comIsOpenGuarantee?member_id=${userInteractor.getUser().id}")
                .build()

        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val jsonString = response.body()!!.string()
                val json = JSONObject(jsonString)
                val sign = json.getString("code")
                val msg = Message()
                msg.what = 3
                msg.obj = sign
                handler.sendMessage(msg)
            }

            override fun onFailure(call: Call, e: IOException) {
            }

        })
    }

    /**
     * Only code "1" counts as success here and opens the activity through what 4. Any other code
     * shows the server's msg text as the error.
     */
    override fun memIsOpenGuarantee() {
        val request = Request.Builder()
                .url("http://www.server.example/institution/memIsOpenGuarantee?member_id=${userInteractor.getUser().id}")
                .build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val jsonString = response.body()!!.string()
                val json = JSONObject(jsonString)
                val code = json.getString("code")
                val msg = json.getString("msg")
                if (code == "1") {
                    val message = Message()
                    message.what = 4
                    handler.sendMessage(message)
                } else {
                    handler.post { onRequestError(msg) }

                }

            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

        })
    }

    /**
     * This mirrors memIsOpenGuarantee, except that success is code "0". Both methods lead to the
     * same openActivity call.
     */
    override fun comOpenIsCan() {
        val request = Request.Builder().
                url("http://www.server.example/institution/comOpenIsCan?member_id=${userInteractor.getUser().id}").
                build()

        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val jsonString = response.body()!!.string()
                val json = JSONObject(jsonString)
                val code = json.getString("code")
                val msg = json.getString("msg")
                if (code == "0") {
                    val message = Message()
                    message.what = 4
                    handler.sendMessage(message)                } else {
                    handler.post { onRequestError(msg) }

                }

            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

        })
    }

    /**
     * Every error path funnels through this method to the view's showError. Callers post it to the
     * handler, so it runs on the handler's thread.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }

}
