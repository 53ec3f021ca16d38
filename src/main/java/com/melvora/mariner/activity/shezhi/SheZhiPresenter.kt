/*
 * Checks for app updates. software posts an empty JSON object to the update endpoint with OkHttp,
 * parses the reply on OkHttp's background thread and turns it into a Message. The handler receives
 * that message on the looper it was created on, hides the loading indicator, and either toasts the
 * text in obj (what = 0) or asks the view for the update prompt (what = 1). userInteractor is
 * public so the activity can log out.
 */
package com.melvora.mariner.activity.shezhi

import android.annotation.SuppressLint
import android.os.Handler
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

import org.json.JSONObject

@PerActivity
class SheZhiPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<SheZhiContract.View>(), SheZhiContract.Presenter{
    override fun software(){
        // Every outcome below posts a message, and the handler calls hideLoading for each message,
        // so this indicator is stopped again.
        getView()?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        // The body is an empty JSON object, serialized as "{}".
        val body = RequestBody.create(JSON, json.toString())
        val request = Request.Builder().url("http://www.updates.example/software/software").post(body)
                .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure arrives off the main thread, so it goes through the handler as
                // what = 0 with the failure text.
                handler.sendMessage(Message.obtain(handler, 0, "检查更新失败！"))
            }
            override fun onResponse(call: Call, response: Response) {
                try {
                // A null body throws here through !!, and a missing code, data or versions key
                // throws JSONException; the catch turns all of these into the failure toast.
                val responseJson = JSONObject(response.body()!!.string()

                )
                val code = responseJson.getString("code")
                val message = Message()
                // With the success code, data {"versions": 26} gives what = 1 and the prompt,
                // while versions 25 gives what = 0 with the up-to-date text. An empty data string,
                // or any other code, gives the no-new-version text.
                if (code == "000000") {
                    val data = responseJson.getString("data")
                    if (!data.isNullOrEmpty()) {
                        val dataJson = JSONObject(data)
                        // A server version above 25 means an update is available
                        if (dataJson.getInt("versions") > 25) {
                            message.what = 1
                        } else {
                            message.what = 0
                            message.obj = "已是最新版本！"
                        }
                    }else{
                        message.what = 0
                        message.obj = "未发现新版本！"
                    }
                } else {
                    message.what = 0
                    message.obj = "未发现新版本！"
                }
                handler.sendMessage(message)
                } catch (e: Exception) {
                    handler.sendMessage(Message.obtain(handler, 0, "检查更新失败！"))
                }
            }
        })
    }

    /**
     * Handler() binds to the looper of the thread that constructs the presenter, so handleMessage
     * and every view call in it run there.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Loading is stopped for every message before the outcome is shown; when getView()
            // returns null, nothing is shown.
            getView()?.hideLoading()
            when (msg.what) {
                // obj holds text for every what = 0 message, because each path above that sends
                // what = 0 also sets obj.
                0 -> getView()?.showToast(msg.obj.toString())
                1 -> getView()?.showMessagePositiveDialog()
            }
        }
    }

}
