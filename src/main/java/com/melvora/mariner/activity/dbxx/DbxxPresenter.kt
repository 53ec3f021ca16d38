package com.melvora.mariner.activity.dbxx

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Gs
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

/**
 * Seafarer side of the guarantee form: creates the guarantee record with the chosen company (gs)
 * and hands the returned guaranteeId to the view for payment.
 */
@PerActivity
class DbxxPresenter @Inject
constructor(val userInteractor: UserInteractor): ApiPresenter<DbxxContract.View>(), DbxxContract.Presenter {
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            // what is set in onResponse: 0 shows msg only, 1 shows msg then opens payment with the
            // guaranteeId carried in data.
            view?.showToast(msg.obj.toString())
            if (msg.what == 1) {
                view?.openActivity(msg.data.getString("guaranteeId", ""))
            }
        }
    }

    // Each key read by param must be in json; getString throws if one is missing.
    override fun delgongxuNotice(json: JSONObject, gs: Gs?) {
        view?.showLoading()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // The posted body is an empty JSON object; all the values travel in the query string.
        val body = RequestBody.create(mediaType, JSONObject().toString())
        // Query values are URL-encoded so user input cannot add or split parameters
        fun param(key: String): String = URLEncoder.encode(json.getString(key), "UTF-8")
        fun encode(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")
        val request = Request.Builder()
                .url("https://www.service.example/guaranteerecords/delgongxuNotice?company=" + param("company")+"&contact="+param("contact")
                        +"&contact_phone="+param("contact_phone")+"&intermediary_costs="+param("intermediary_costs")
                        +"&service_charge="+param("service_charge") +"&total_cost="+param("total_cost")+"&member_name="+param("member_name")
                        +"&phone="+param("phone")+"&candidates="+param("candidates")
                        +"&member_id="+encode(userInteractor.user.id)+"&companyId="+encode(gs?.companyId))
                .post(body)
                .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 0
                message.obj = "提交失败，请稍后重试！"
                handler.sendMessage(message)
            }

            override fun onResponse(call: Call, response: Response) {
                val message = Message()
                try {
                    val responseJson = JSONObject(response.body()!!.string())
                    message.obj = responseJson.getString("msg")
                    // Only the exact code "000000" counts as success; data is the new guaranteeId.
                    if (responseJson.getString("code") == "000000") {
                        message.what = 1
                        message.data.putString("guaranteeId", responseJson.getString("data"))
                    } else {
                        message.what = 0
                    }
                } catch (e: Exception) {
                    message.what = 0
                    message.obj = "提交失败，请稍后重试！"
                }
                handler.sendMessage(message)
            }
        })
    }
}
