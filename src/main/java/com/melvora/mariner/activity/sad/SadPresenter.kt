/*
 * Supplies this screen's data. On the lifecycle ON_START event it builds two fixed local lists and
 * pushes them to the view, then posts a form request for notice texts. The network callback parses
 * the JSON reply on a background thread and hands the result over through a Handler: a posted
 * runnable stores the texts in textData, message 0 then tells the view to build its marquee, and
 * message 1 reports an error. textData is shared state that the fragment reads directly.
 */
package com.melvora.mariner.activity.sad

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.melvora.mariner.R
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.domain.entity.Sad
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class SadPresenter
@Inject constructor(
    val userInteractor: UserInteractor
) : ApiPresenter<SadContract.View>(), SadContract.Presenter {

    // Both lists are kept across starts; they are cleared and refilled, not reallocated.
    private var mainList: ArrayList<Main>? = null
    private var sadList: ArrayList<Sad>? = null
    // Holds the latest notice texts. It is written only from the handler and stays null until the
    // first successful reply.
    var textData: ArrayList<String>? = null

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        // Built with the default constructor, so it runs on the looper of the thread that created
        // the presenter. Message 0 means the texts are stored and the view can build its marquee;
        // message 1 reports a failure with a fixed message.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0){
                view?.initView()
            } else if (msg.what == 1){
                onRequestError("获取失败！")
            }
        }
    }

    // Runs each time the observed lifecycle reaches ON_START, so the lists are rebuilt and the
    // request is sent again on every start.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setMainList()
        setSadList()
        gongxuNoticeListApi()
    }

    override fun gongxuNoticeListApi() {
        val requestBody = MultipartBody.Builder()
        requestBody.setType(MultipartBody.FORM)
        requestBody.addFormDataPart("currentPage", "")
        requestBody.addFormDataPart("size","")
        val body = requestBody.build()
        val request = Request.Builder()
            .url("http://www.shipping-jobs.example/gongxuNotice/gongxuNoticeListApi")
            .post(body)
            .build()
        // A new client is created for each call. enqueue runs the request asynchronously and calls
        // back on a background thread, which is why the results go through the handler.
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }
            override fun onResponse(call: Call, response: Response) {
                val s = response.body()!!.string()
                // A body that cannot be parsed becomes message 1 and ends the callback.
                val jsonObject = try { JSONObject(s) } catch (e: JSONException) { handler.sendEmptyMessage(1); return }
                // Code "000000" means success. data is read as a JSON array whose objects each
                // carry a content string, and these strings are collected in order.
                if (jsonObject.getString("code") == "000000") {
                    val string = jsonObject.getString("data")
                    val array = JSONArray(string)
                    val texts = ArrayList<String>()
                    for (i in 0 until array.length()) {
                        val content = array.getJSONObject(i).getString("content")
                        texts.add(content)
                    }
                    // The copy into textData is posted before message 0 is sent. Both go onto the
                    // same queue in that order, so initView always sees the new texts.
                    handler.post {
                        if (isNull(textData)){
                            textData =  ArrayList()
                        }else{
                            textData?.clear()
                        }
                        textData?.addAll(texts)
                    }
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }else{
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }
        })
    }

    // Rebuilds the three fixed entries; the ids 0 to 2 are the values that
    // SadFragment.onMainClicked switches on.
    private fun setMainList() {
        if (mainList == null) {
            mainList = ArrayList()
        } else {
            mainList?.clear()
        }
        val main1 = Main(0, R.drawable.shipowner, R.drawable.shipowner_bg, "船东招聘")
        val main2 = Main(1, R.drawable.seaman, R.drawable.seaman_bg, "船员求职")
        val main3 = Main(2, R.drawable.guarantee,R.drawable.guarantee_bg,"中介担保")
        mainList?.add(main1)
        mainList?.add(main2)
        mainList?.add(main3)
        fetchMainList(mainList!!)
    }

    // Does nothing for an empty list, and nothing when no view is attached.
    private fun fetchMainList(mainList: List<Main>) {
        if (mainList.isNotEmpty()) {
            view?.onMainListReceive(mainList)
        }
    }

    // Uses the same clear-and-rebuild pattern for the three fixed cards; only the third is built
    // with true as its last argument.
    private fun setSadList() {
        if (sadList == null) {
            sadList = ArrayList()
        } else {
            sadList?.clear()
        }
        val sad1 = Sad(
            "1",
            "了解船东招聘信息",
            "船东招聘介绍",
            "http://pic.90sjimg.com/back_pic/qk/back_origin_pic/00/02/33/dff394d093b64a077533aadd67e01f83.jpg",
            "相关信息介绍", false
        )
        val sad2 = Sad(
            "2",
            "了解船员求职信息",
            "船员求职介绍",
            "http://pic.90sjimg.com/back_pic/qk/back_origin_pic/00/02/72/dd504267808b04af016e8a7e5c5e33b9.jpg",
            "相关信息介绍", false
        )
        val sad3 = Sad(
            "3",
            "了解中介担保信息",
            "中介担保介绍",
            "http://bpic.588ku.com/back_pic/05/70/95/875ba5b9626e017.jpg",
            "相关信息介绍", true
        )
        sadList?.add(sad1)
        sadList?.add(sad2)
        sadList?.add(sad3)
        fetchSadList(sadList!!)
    }

    private fun fetchSadList(sadList: List<Sad>) {
        if (sadList.isNotEmpty()) {
            view?.onSadListReceive(sadList)
        }
    }

    // Hides the base loading indicator and shows the message as an error; handler message 1 routes
    // here.
    override fun onRequestError(errorMessage: String?) {
        view?.run {
            hideLoading()
            showError(errorMessage)
        }
    }
}
