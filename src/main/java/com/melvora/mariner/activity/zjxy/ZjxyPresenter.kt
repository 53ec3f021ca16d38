/*
 * Fetches agreement texts and opens the guarantee service over HTTP with OkHttp, then passes the
 * results to the view through the handler. The network callbacks run off the main thread, so they
 * store text in content or conText and send a message whose what code picks the view call. Errors
 * are posted as runnables to the same handler and end in onRequestError.
 */
package com.melvora.mariner.activity.zjxy

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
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
import org.json.JSONObject

@PerActivity
class ZjxyPresenter @Inject
constructor(val userInteractor: UserInteractor) : ApiPresenter<ZjxyContract.View>(), ZjxyContract.Presenter {

    // Each start of the screen sends both requests again. They finish in any order because each
    // one fills its own field and message code.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        findbyname("中介费托管协议", false)
        findbyname("中介担保纠纷的调解及判定规则", true)
    }

    var user: User = userInteractor.user
    var content = ""
    var conText = ""

    // The flag b picks the target: true stores into content and sends what 2, which goes to
    // setOtherText; false stores into conText and sends what 0, which goes to setText.
    override fun findbyname(name: String?, b: Boolean) {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val postBody = JSONObject().toString()
        val request = Request.Builder().url("http://api.server.example/agreement/findbyname?name=" + name).post(RequestBody.create(mediaType, postBody)).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val res = response.body()!!.string()
                val obj = JSONObject(res)
                val code = obj.getString("code")
                // A response with any other code leaves both fields unchanged and sends nothing,
                // so the view is not updated and hideLoading is not called.
                if (code == "000000") {
                    val data = obj.getString("data")
                    val dataObj = JSONObject(data)
                    if (b) {
                        content = dataObj.getString("content")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
                    } else {
                        conText = dataObj.getString("content")
                        val message = Message()
                        message.what = 0
                        handler.sendMessage(message)
                    }
                }
            }

        })
    }

    override fun comOpenGuarantee() {

        // Uses the member id of the user returned by userInteractor at the moment of the call.
        val request = Request.Builder().url("http://api.server.example/institution/comOpenGuarantee?member_id=" + userInteractor.user.id).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val resData = response.body()!!.string()
                val entity = JSONObject(resData)
                val code = entity.getString("code")
                val msg = entity.getString("msg")
                // Success sends what 1, so the view closes; any other code shows the server's msg
                // through onRequestError.
                if (code == "000000") {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                } else {
                    handler.post { onRequestError(msg) }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("请检查网络！") }
            }

        })
    }

    // The handler is created without a looper argument, so it runs on the looper of the thread
    // that builds the presenter. Every message first hides the loading indicator, and then what 0,
    // 2 or 1 selects setText, setOtherText or closeActivity.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0) {
                view?.setText(conText)
            } else if (msg.what == 2) {
                view?.setOtherText(content)
            } else if (msg.what == 1) {
                view?.closeActivity()
            }
        }
    }

    // Both request methods post their errors through the handler, so this reaches the view on the
    // handler's thread.
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
