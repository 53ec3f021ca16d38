/*
 * Sends one feedback entry to a remote endpoint with OkHttp and reports the server's reply to the
 * view. savecourseType shows loading, builds a query URL from the phone, the text and the current
 * user's id, and posts it asynchronously. OkHttp runs its callbacks on its own worker threads. So
 * every outcome, whether a parsed reply or a failure, becomes a Message with what 0 that is posted
 * to handler. Handler uses the looper of the thread that built the presenter, hides loading and
 * shows the message text.
 */
package com.melvora.mariner.activity.problem

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import java.net.URLEncoder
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
class ProblemPresenter @Inject constructor(
        val userInteractor: UserInteractor
) : ApiPresenter<ProblemContract.View>(), ProblemContract.Presenter {

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            // Loading is hidden for every message, but only what == 0 produces a toast. Both the
            // success path and sendFailure use 0.
            if (msg.what == 0) {
                view?.showToast(msg.obj.toString())
            }
        }
    }

    private fun sendFailure() {
        val message = Message()
        message.what = 0
        message.obj = "提交失败，请稍后重试！"
        handler.sendMessage(message)
    }

    override fun savecourseType(phone: String?, text: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The body is always an empty JSON object, so all feedback data travels in the query
        // string.
        val json = JSONObject().toString()
        // query values are encoded so that characters like '&' or '#' in the input stay in their parameter
        val url = "http://www.feedback-server.example/feedback/savecourseType?phone=" + URLEncoder.encode(phone.toString(), "UTF-8") +
                "&text=" + URLEncoder.encode(text.toString(), "UTF-8") + "&member_id=" + userInteractor.getUser().id
        val request = Request.Builder().url(url).post(RequestBody.create(JSON, json)).build()
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {

                try {
                    // A null body makes the !! throw, and text that is not JSON or lacks a msg key
                    // also throws. Each of these ends in sendFailure instead of a server message.
                    val reponseStr = response.body()!!.string()
                    val root = JSONObject(reponseStr)
                    val msg = root.getString("msg")
                    val message = Message()
                    message.what = 0
                    message.obj = msg
                    handler.sendMessage(message)
                } catch (e: Exception) {
                    sendFailure()
                } finally {
                    // Closing in finally releases the response whether parsing succeeded or threw.
                    response.close()
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                sendFailure()
            }
        })
    }
}
