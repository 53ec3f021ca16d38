/*
 * Edits the stored member's profile on the server and reports each result to the view.
 * updatamember posts one field and value, copies the change into the cached user and saves it.
 * certification posts the open ids and then reloads the member record. OkHttp callbacks run off
 * the main thread, so results come back as handler messages: what 0 or 1 for a save, and 5 to call
 * setWxQQnc. Failures are posted through the handler to onRequestError. On ON_START the view is
 * asked to fill its pickers and call setWxQQnc.
 */
package com.melvora.mariner.activity.wszl

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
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

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class WszlPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<WszlContract.View>(), WszlContract.Presenter {
    /**
     * Read once when the presenter is built; certification takes id and phone from this copy,
     * while updatamember reloads it first.
     */
    var user: User =userInteractor.getUser()
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    view?.showToast("保存成功！")
                }
                1 -> {
                    view?.showToast("保存失败，请稍后重试！")
                }
                2 -> {
                    view?.showToast("${msg.obj}")
                }
                5->{
                    view?.setWxQQnc()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        view?.mPickerViewData()
        view?.setWxQQnc()
    }

    override fun updatamember(field: String?, value: String?) {
        // Reloading first means the change is applied to the latest saved user, including one
        // saved by getUserInfo.
        user = userInteractor.getUser()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = JSONObject()

        body.put("id", user.id)
        body.put("field", field)
        body.put("value", value)
        var request = Request.Builder().url("http://www.backend.example/member/updatamember")
                .post(RequestBody.create(JSON, body.toString())).build()
        var client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                var results = response.body()!!.string()
                // A body that cannot be parsed becomes an empty object, so optString returns ""
                // and the failure message (what 1) is sent.
                val result: JSONObject = try { JSONObject(results) } catch (e: JSONException) { JSONObject() }
                val status = result.optString("code")
                if (status == "000000") {
                    var data = result.getString("data")
                    // Only these five names change the cached user. Any other field, such as
                    // "phone", is still saved and reported as success (what 0), but with no local
                    // change.
                    when (field) {
                        "nick_name" -> {
                            user.nick_name= value
                        }
                        "addressInfo" -> {
                            user.addressInfo= value
                        }
                        "address" -> {
                            user.address= value
                        }
                        "email" -> {
                            user.email= value
                        }
                        "wx_code" -> {
                            user.wx_code= value
                        }
                    }
                    userInteractor.saveUser(user)
                    val message=Message()
                    message.what=0
                    handler.sendMessage(message)
                }else{
                    val message=Message()
                    message.what=1
                    handler.sendMessage(message)
                }
            }
        })
    }

    override fun certification(qq_openid: String?, wx_openid: String?, nickname: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = JSONObject().toString()
        // Kotlin string templates write a null argument as the text "null" in the query.
        var request = Request.Builder().url("http://www.backend.example/member/certification?qq_openid=$qq_openid&wx_openid=$wx_openid&member_id=${user.id}&phone=${user.phone}")
                .post(RequestBody.create(JSON, body)).build()
        var client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                var results = response.body()!!.string()
                // The response content is not examined; every response, whatever its code, leads
                // to a reload of the member record.
                getUserInfo()
            }
        })
    }

    /**
     * Loads the member by stored id, saves it as a User and sends what 5 so the view calls
     * setWxQQnc with the new data.
     */
    private fun getUserInfo() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = JSONObject().toString()
        var request = Request.Builder().url("http://www.backend.example/member/memberListApi?id=" + userInteractor.getUser().id)
                .post(RequestBody.create(JSON, body)).build()
        var client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                var results = response.body()!!.string()
                val jsonObject: JSONObject = JSONObject(results)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    val jsonArray = JSONArray(data)
                    val childJSONObject = jsonArray.getJSONObject(0)
                    // getString turns a nested englishVipList into its text form before Gson maps
                    // the record.
                    childJSONObject.put("englishVipList", childJSONObject.getString("englishVipList"))
                    val user=Gson().fromJson<User>(childJSONObject.toString(), User::class.java)
                    userInteractor.saveUser(user)
                    val message=Message()
                    message.what=5
                    handler.sendMessage(message)
                }
            }
        })
    }

    /**
     * The view is nullable, so an error that arrives after the view is detached is dropped.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
