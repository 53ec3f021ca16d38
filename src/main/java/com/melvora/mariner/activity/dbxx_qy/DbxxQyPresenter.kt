/*
 * Sends a form's values as URL-encoded query parameters in a POST request and reports the server's
 * answer to the view. The loading indicator shown at the start is hidden on every path that
 * reaches the handler or onRequestError. OkHttp calls back on a worker thread, so results go back
 * through the Handler, either as a Message (what 1 when the reply's code is "000000", otherwise 0)
 * or as a posted onRequestError. Only a success message also makes the view open the next
 * activity.
 */
package com.melvora.mariner.activity.dbxx_qy

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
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
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class DbxxQyPresenter @Inject
constructor(val userInteractor: UserInteractor): ApiPresenter<DbxxQyContract.View>(), DbxxQyContract.Presenter {
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if (msg.what == 0) {
                view?.showToast(msg.obj.toString())
            } else if (msg.what == 1) {
                view?.showToast(msg.obj.toString())
                view?.openActivity()
            }
        }
    }
    // Every key read through param must be present in json, because getString throws JSONException
    // to the caller before any request is made.
    override fun delgongxuNotice(json: JSONObject) {
        view?.showLoading()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // The body is an empty JSON object, so all the data travels in the query string.
        val body = RequestBody.create(mediaType, JSONObject().toString());
        // Query values are URL-encoded so user input cannot add or split parameters
        fun param(key: String): String = URLEncoder.encode(json.getString(key), "UTF-8")
        val request = Request.Builder()
                .url("https://www.service.example/guaranteerecords/delgongxuNotice?company=" + param("company")+"&contact="+param("contact")
                        +"&contact_phone="+param("contact_phone")+"&email="+param("email")+"&intermediary_costs="+param("intermediary_costs")
                        +"&service_charge="+param("service_charge") +"&total_cost="+param("total_cost")+"&member_name="+param("member_name")
                        +"&phone="+param("phone")+"&member_eml="+param("member_eml")+"&candidates="+param("candidates"))
                .post(body)
                .build()
        // A new client is created on each call, so no connection pool or settings are shared
        // between calls.
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The worker thread has no Looper, so the error is reported on the handler's thread.
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-2xx responses also arrive here; a body that is not JSON is caught by the
                // JSONException branch.
                val json = response.body()!!.string()
                try {
                val responseJson =JSONObject(json)
                val code = responseJson.getString("code")
                // optString does not throw when msg is absent, unlike getString for code.
                val msg = responseJson.optString("msg")
                val message = Message()
                // For example, a code of "000000" gives what 1, which shows a toast and calls
                // openActivity; any other code, such as "100001", gives what 0 and only shows a
                // toast.
                if (code == "000000") {
                    message.what = 1
                } else {
                    message.what = 0
                }
                message.obj = msg
                handler.sendMessage(message)
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    // This runs for transport failures and unparsable replies, and it clears the loading indicator
    // the same way a handler message does.
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showToast(errorMessage)
    }
}
