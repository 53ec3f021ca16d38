/*
 * Fetches the VIP plan list for a caller-given type and shows it as items, an empty state or an
 * error. memberVipList posts an empty JSON body through OkHttp. On code "000000", setVipList
 * refills vipList and sends a what=0 message, whose handler hides loading and chooses setAdapter
 * or setEmptyView. Network failures and malformed JSON post onRequestError with a fixed message to
 * handler's thread.
 */
package com.melvora.mariner.activity.pay_yy_vip

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.VipYy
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

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class PayYyVipPresenter @Inject constructor(
        val userInteractor: UserInteractor) : ApiPresenter<PayYyVipContract.View>(), PayYyVipContract.Presenter {

    var vipList:ArrayList<VipYy>?=null
    /**
     * Read once, when the presenter is constructed.
     */
    var user: User = userInteractor.getUser()

    /**
     * Nothing in this class calls this method; the caller supplies the type, which goes into the
     * query string while the POST body stays an empty JSON object.
     */
    override fun memberVipList(type: String?) {
        view?.showLoading()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val data = JSONObject()
        val jsonStr = data.toString()
        val url = "https://www.vipservice.example/memberVip/memberVipList?type=$type"
        val requestBody = RequestBody.create(mediaType, jsonStr)
        val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // onFailure runs on an OkHttp thread, so the view calls are posted to handler.
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                val json = JSONObject(response.body()!!.string())
                val msg = json.getString("msg")
                val code = json.getString("code")
                // Other codes leave vipList unchanged and show the empty view with msg.
                if (code == "000000") {
                    val dataStr = json.getString("data")
                    val jArray = JSONArray(dataStr)
                    setVipList(jArray)

                } else {
                    handler.post { onRequestError(msg) }
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }

            }


        })
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            when (msg.what) {
                0 -> fetchVipList(vipList!!)
            }
        }
    }

    private fun setVipList(jsonArray: JSONArray){
        // Runs on the OkHttp callback thread; vipList is fully refilled before the what=0 message
        // is sent.
        if(vipList==null) vipList = ArrayList()
        else vipList?.clear()
        for(i in 0 until jsonArray.length()){
            // Example: data "[{...},{...}]" gives two VipYy items; "[]" gives an empty list, which
            // fetchVipList turns into setEmptyView.
            val vip: VipYy = Gson().fromJson(jsonArray.getJSONObject(i).toString(), VipYy::class.java)
            vipList?.add(vip)
        }
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }

    /**
     * Reached only through handler.post, so these view calls run on handler's thread; it hides
     * loading itself because no message goes to handleMessage on this path.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.setEmptyView()
        view?.showError(errorMessage)
    }

    private fun fetchVipList(vipList:List<VipYy>){
        // handleMessage has already hidden loading before this choice.
        if(vipList.isNotEmpty()) view?.setAdapter(vipList)
        else view?.setEmptyView()
    }
}
