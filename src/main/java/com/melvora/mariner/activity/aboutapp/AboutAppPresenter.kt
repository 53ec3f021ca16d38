/*
 * Fetches the privacy policy and the user agreement on ON_START, sending one OkHttp POST per
 * document name. Responses arrive on an OkHttp worker thread, so results pass through handler to
 * the thread that created the presenter before they reach the view. Only a reply whose code equals
 * "000000" and whose data is non-empty is forwarded, as message 3 carrying the content field.
 * Connection failures report an error, while unparseable bodies and other codes are dropped.
 */
package com.melvora.mariner.activity.aboutapp

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melvora.mariner.di.scope.PerActivity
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
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class AboutAppPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<AboutAppContract.View>(),
        AboutAppContract.Presenter {

    /**
     * Called on each ON_START event it observes, so both texts are requested again every time the
     * screen starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        findbyname("隐私政策")
        findbyname("用户协议")
    }

    override fun findbyname(name: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The body is an empty JSON object; the document name travels only in the query string.
        val json = JSONObject().toString()
        //创建一个请求实体对象 RequestBody
        val requestBody = RequestBody.create(JSON, json)
        //创建一个请求
        val request = Request.Builder()
                .url("https://www.service.example/agreement/findbyname?name=$name")
                .post(requestBody)
                .build()
        //创建一个Call
        val call = OkHttpClient().newCall(request)
        //执行请求
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Posted to the handler's thread so the error is reported off the network thread.
                handler.post { onRequestError("获取失败！") }

            }

            override fun onResponse(call: Call, response: Response) {
                val string = response.body()!!.string()
                // If the body does not parse, the callback returns without notifying the view.
                val result = try { JSONObject(string) } catch (e: JSONException) { return }
                val code = result.optString("code")
                if (code == "000000") {
                    val data = result.getString("data")
                    if (!data.isNullOrEmpty()) {
                        // data holds the agreement as JSON text, so it is parsed a second time to
                        // read content.
                        val agreement = JSONObject(data)
                        val message = Message()
                        message.what = 3
                        message.obj = agreement.getString("content")
                        // An exact match on the privacy name sets arg1 to 0; for example, "用户协议"
                        // gives 1, which setXy routes into yincang.
                        if (name=="隐私政策"){
                            message.arg1 = 0

                        }else
                            message.arg1 = 1
                        handler.sendMessage(message)
                    }
                }
            }
        })
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                3 -> view?.setXy(msg.arg1,msg.obj.toString())
            }
        }
    }
}
