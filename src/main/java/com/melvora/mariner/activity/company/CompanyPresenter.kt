/*
 * Fetches a member's details over HTTP with OkHttp and passes them to the company view. On
 * response the body is parsed as JSON, and when code is "000000" with non-empty data, Gson maps
 * the data into the company field. After parsing, a what=0 message always goes to the handler,
 * which calls initView with company. That value is null if nothing was set. A network failure
 * instead reports an error through onRequestError.
 */
package com.melvora.mariner.activity.company

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class CompanyPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<CompanyContract.View>(), CompanyContract.Presenter {

    /**
     * Captured once at construction; CompanyActivity reads its vipTime to decide phone masking.
     */
    var user: User = userInteractor.user

    var company: User? = null

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                view?.initView(company)
            }
        }
    }

    override fun membergetInfoById(id: String?) {
        val request = Request.Builder()
            .url("http://www.company-info.example/member/membergetInfoById?id=" + URLEncoder.encode(id.toString(), "UTF-8"))
            .build()
        OkHttpClient().newCall(request).enqueue(object :Callback{
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                val string = response.body()!!.string()
                val objectBody = JSONObject(string)
                val code = objectBody.getString("code")
                if (code == "000000") {
                    val data = objectBody.getString("data")
                    if (!data.isNullOrEmpty()) {
                        company = Gson().fromJson(data, User::class.java)
                    }
                }
                } catch (e: JSONException) {
                }
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }
        })
    }

}
