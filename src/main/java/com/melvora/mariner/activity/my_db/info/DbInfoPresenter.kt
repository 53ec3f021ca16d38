/*
 * Each action sends an asynchronous GET through a new OkHttp client, with the guarantee id in the
 * query string, and hands the result back to the view through a Handler. A JSON "code" of exactly
 * "000000" sends message 0, which closes the activity. Any other code, or a transport failure,
 * posts onRequestError, which shows the error on the view. The handler also maps message 1 to
 * setState, but none of the methods here send it. OkHttp runs the callbacks off the handler's
 * thread, so every path reaches the view by way of the handler.
 */
package com.melvora.mariner.activity.my_db.info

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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class DbInfoPresenter
@Inject constructor(val userInteractor: UserInteractor): ApiPresenter<DbInfoContract.View>(),
    DbInfoContract.Presenter {
    // The handler is bound to the looper of the thread that builds the presenter. The view is read
    // when the message arrives, so if it is null then, both cases do nothing.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                view?.closeActivity()
            } else if (msg.what == 1) {
                view?.setState()
            }
        }
    }
    // The id goes into the URL through a string template, so a null id is sent as the text null.
    override fun memTuiFeiGuarantee(guaranteeId: String?) {
        val request = Request.Builder()
            .url("http://www.service.example/institution/memTuiFeiGuarantee?guaranteeId=$guaranteeId")
            .build()
        val okhttp = OkHttpClient()
        val call = okhttp.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!
                val mString = body.string()
                // Here, malformed JSON or a missing "code" field gives null, and null takes the
                // error branch. The other two actions parse without this guard.
                val code = try {
                    JSONObject(mString).getString("code")
                } catch (e: JSONException) {
                    null
                }
                // Only this exact string counts as success; every other value falls to the error
                // branch.
                if (code == "000000") {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                } else {
                    // Posting through the handler moves the error display off OkHttp's callback
                    // thread and onto the handler's thread.
                    handler.post { onRequestError("取消失败！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("取消失败！") }
            }
        })

    }


    // Follows the same flow as memTuiFeiGuarantee. A success also sends message 0, so the screen
    // closes after a delete.
    override fun memDeleteGuarantee(guaranteeId: String?) {
        val request = Request.Builder()
            .url("http://www.service.example/institution/memDeleteGuarantee?guaranteeId=$guaranteeId")
            .build()
        val okhttp = OkHttpClient()
        val call = okhttp.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!
                val mString = body.string()
                val jsonObject = JSONObject(mString)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                } else {
                    handler.post { onRequestError("删除失败！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("删除失败！") }
            }
        })

    }

    // memType is read from the current user each time the method is called. The id is joined in as
    // a string, so a null id is sent as null.
    override fun goBoatGuarantee(guaranteeId: String?) {
        val request = Request.Builder()
            .url("http://www.service.example/institution/goBoatGuarantee?guaranteeId=" + guaranteeId + "&memType=" + userInteractor.getUser().type)
            .build()
        val okhttp = OkHttpClient()
        val call = okhttp.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!
                val mString = body.string()
                val jsonObject = JSONObject(mString)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                } else {
                    handler.post { onRequestError("确认失败！") }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("确认失败！") }
            }
        })

    }

    /**
     * 接收开始生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    // Forwards the text to the view; if no view is attached, the message is dropped.
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
