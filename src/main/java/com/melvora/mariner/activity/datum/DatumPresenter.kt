/*
 * Loads two agreement texts when the lifecycle reaches ON_START and posts single-field profile
 * updates, all as asynchronous OkHttp calls. Their callbacks run off the main thread, so results
 * travel as Messages to handler, and only handler touches the view. what 0 reports a saved update,
 * 1 a failed one, and 2 delivers agreement content with arg1 choosing the target view. The cached
 * user is changed and saved through userInteractor only after an update response carries the code
 * "000000".
 */
package com.melvora.mariner.activity.datum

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

import org.json.JSONException
import org.json.JSONObject

@PerActivity
class DatumPresenter @Inject constructor(val userInteractor: UserInteractor) :
        ApiPresenter<DatumContract.View>(), DatumContract.Presenter {
    /**
     * Read once at construction; each successful update modifies this same object in place before
     * it is saved.
     */
    var user: User = userInteractor.getUser()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {//保存成功
                    view?.showToast("保存成功！")
                }
                1 -> {//保存失败
                    view?.showToast("保存失败，请稍后重试！")
                }
                2 -> {
                    view?.setXy(msg.arg1, msg.obj.toString())
                }
            }
        }
    }

    /**
     * 当页面开始渲染时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The two requests run concurrently and may finish in either order, so arg1 in each
        // resulting message, not arrival order, decides which view gets each text.
        findbyname("用户协议")
        findbyname("隐私政策")
    }

    override fun updatamember(field: String?, value: String?) {
        // Posts a JSON body such as {"id": user.id, "field": "realName", "value": newName}, so one
        // call changes exactly one field.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val params = JSONObject()
        params.put("id", user.id)
        params.put("field", field)
        params.put("value", value)
        val json = params.toString()
        val request = Request.Builder()
                .url("http://www.service-host.example/member/updatamember")
                .post(RequestBody.create(JSON, json))
                .build()
        val client = OkHttpClient()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }//解决不能在子线程弹出Toash问题
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                val result = body!!.string()
                // An unparseable body becomes an empty object, so optString returns an empty
                // string for code and the failure message is sent.
                var jo = try { JSONObject(result) } catch (e: JSONException) { JSONObject() }
                if ("000000" == jo.optString("code")) {
                    jo.getString("data")
                    // Only realName and idno are copied into the cache; any other field still
                    // saves the unchanged user and reports success.
                    when (field) {
                        "realName" -> {
                            user.realName = value
                        }
                        "idno" -> {
                            user.idno = value
                        }
                    }
                    userInteractor.saveUser(user)
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }

        })
    }

    override fun findbyname(name: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val params = JSONObject()
        // The body is always "{}", and the agreement name travels only in the query string.
        val json = params.toString()
        val request = Request.Builder()
                .url("http://www.service-host.example/agreement/findbyname?name=" + name)
                .post(RequestBody.create(JSON, json))
                .build()
        val client = OkHttpClient()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }//解决不能在子线程弹出Toash问题
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                val result = body!!.string()
                var jo = JSONObject(result)
                // A non-success code or empty data sends no message, so the matching view keeps
                // its current text.
                if ("000000" == jo.getString("code")) {
                    val data = jo.getString("data")
                    if (!data.isNullOrEmpty()) {
                        var json = JSONObject(data)
                        val message = Message()
                        message.what = 2
                        message.obj = json.getString("content")
                        // Only the exact privacy policy name maps to 0; every other name,
                        // including the user agreement, maps to 1.
                        if (name == "隐私政策") {
                            message.arg1 = 0
                        } else {
                            message.arg1 = 1
                        }
                        handler.sendMessage(message)
                    }
                }
            }

        })

    }
}
