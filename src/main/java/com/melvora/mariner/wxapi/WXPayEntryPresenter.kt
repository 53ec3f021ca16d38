/*
 * Refreshes the stored user after a WeChat payment reports success. payResult ignores every other
 * error code. For ERR_OK it enqueues an OkHttp GET and, off the main thread, saves the first
 * record of the response's data array. No view callback is made on any path, so the screen gets no
 * signal when the refresh ends or fails.
 */
package com.melvora.mariner.wxapi

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseResp

import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class WXPayEntryPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<WXPayEntryContract.View>(), WXPayEntryContract.Presenter {

    /**
     * Captured at injection; payResult takes the member id from this snapshot, not from a fresh
     * getUser call.
     */
    var user = userInteractor.getUser()

    override fun payResult(errCode: Int) {
        if (errCode != BaseResp.ErrCode.ERR_OK) return
        val request = Request.Builder()
                .url("http://www.pay-api.example/member/memberListApi?id=${user.id}")
                .get()
                .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                try {
                    val obj = JSONObject(response.body()!!.string())
                    if (obj.getString("code") == "000000") {
                        val jsonObject = JSONArray(obj.getString("data")).getJSONObject(0)
                        // Stores englishVipList as its string form so Gson receives a string
                        // there.
                        jsonObject.put("englishVipList", jsonObject.getString("englishVipList"))
                        userInteractor.saveUser(Gson().fromJson<User>(jsonObject.toString(), User::class.java))
                    }
                } catch (e: JSONException) {
                }
            }
        })
    }

}
