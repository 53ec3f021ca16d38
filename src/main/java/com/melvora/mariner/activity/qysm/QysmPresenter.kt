/*
 * Fetches two agreement texts when the screen starts and updates fields of the stored member,
 * optionally after uploading an image whose returned path becomes the field value. Each request
 * runs through OkHttp asynchronously, and its outcome reaches the view through handler. In
 * handler, what 0 shows a success toast, what 1 a failure toast, and what 2 delivers agreement
 * content with arg1 selecting which text. The upload and the member update are chained: a
 * successful upload calls updatamember with the same field. The success toast therefore appears
 * only after both requests succeed.
 */
package com.melvora.mariner.activity.qysm

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import java.io.File
import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

@PerActivity
class QysmPresenter  @Inject
constructor(val userInteractor: UserInteractor) : ApiPresenter<QysmContract.View>(), QysmContract.Presenter {

    // Read once at construction; updatamember mutates and saves this same instance, so successive
    // updates accumulate on it.
    var user: User = userInteractor.user

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The two lookups run concurrently and may finish in either order; arg1 in the reply tells
        // the view which text arrived.
        findbyname("用户协议")
        findbyname("隐私政策")
    }

    // The upload endpoint signals success with code "0", while updatamember and findbyname check
    // "000000".
    override fun uploadFile(file: File, field: String?) {
        if (view != null) {
            view!!.showLoading()
        }
        val MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg")
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A missing file sends a failure toast without making any request.
        if (file.exists()) {
            Log.i("imageName:", file.name)
            // The part is named "file" and typed image/jpeg whatever the file's extension.
            builder.addFormDataPart("file", file.name, RequestBody.create(MEDIA_TYPE_JPEG, file))
        } else {
            handler.sendEmptyMessage(1)
            return
        }
        val body = builder.build()
        val request = Request.Builder().url("http://api.backend.example/upload/imgUpload")
                .post(body)
                .build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                var result: String? = null
                try {
                    // A failure reading the body is reported as a failed save.
                    result = response.body()!!.string()
                } catch (e: IOException) {
                    e.printStackTrace()
                    handler.sendEmptyMessage(1)
                    return
                }

                try {
                    val jsonObject = JSONObject(result)
                    val code = jsonObject.getString("code")
                    if (code == "0") {
                        val data = jsonObject.getString("data")
                        val dataObject = JSONObject(data)
                        val src = dataObject.getString("src")
                        // Runs on the OkHttp callback thread; updatamember only enqueues another
                        // call, so it does not block here.
                        updatamember(field,src)
                    } else {
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    handler.sendEmptyMessage(1)
                }

            }

            // Network failure reuses the failure toast rather than onRequestError.
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }
        })
    }

    // Sends {"id", "field", "value"} for the stored user's id. The server update and the local
    // mirror are keyed by the same field name.
    override fun updatamember(field: String?, value: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        jsonObject.put("id", user.id)
        jsonObject.put("field", field)
        jsonObject.put("value", value)
        val json = jsonObject.toString()
        val request = Request.Builder().url("http://api.backend.example/member/updatamember")
                .post(RequestBody.create(JSON, json))
                .build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Unlike the other outcomes of this call, a network failure goes through
                // onRequestError instead of a toast.
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                // Unparsable JSON yields an empty code, which falls into the failure branch.
                val code = try {
                    val jsonObject = JSONObject(result)
                    jsonObject.getString("code")
                } catch (e: JSONException) {
                    ""
                }
                if (code == "000000") {
                    // Only these field names are copied into the local user. Any other field is
                    // still sent to the server, and the user is saved unchanged. Example: field
                    // "idno" with value "A1" sets user.idno to "A1", saves it and shows the
                    // success toast.
                    when(field) {
                        "realName"-> user.realName = value
                        "idno"-> user.idno = value
                        "identityCardPhotoPositive"-> user.identityCardPhotoPositive = value
                        "authenticationType"-> user.authenticationType = value
                        "introduction"-> user.introduction = value
                        "audit"-> user.audit = value
                        "comContactName"-> user.comContactName = value
                        "comContactPhone"-> user.comContactPhone = value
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
        // The body is an empty JSON object; the agreement name travels in the query string.
        val json = JSONObject().toString()
        val request = Request.Builder().url("http://api.backend.example/agreement/findbyname?name=$name")
                .post(RequestBody.create(JSON, json))
                .build()
        val okHttpClient = OkHttpClient()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                try {
                val jsonObject = JSONObject(result)
                val code = jsonObject.getString("code")
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    // Empty data or a code other than "000000" sends no message, so the view keeps
                    // its current text.
                    if (data.isNotEmpty()) {
                        val data1 = JSONObject(data)
                        val message = Message()
                        message.what = 2
                        // The content string becomes obj, which handler passes to setXy via
                        // toString.
                        message.obj = data1.getString("content")
                        // arg1: 0 for the privacy policy, 1 for the user agreement
                        if (name == "隐私政策") {
                            message.arg1 = 0
                        } else {
                            message.arg1 = 1
                        }
                        handler.sendMessage(message)
                    }
                }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        // None of these branches hides the loading indicator.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> if (view != null) {
                    view!!.showToast("保存成功！")
                }
                1 -> if (view != null) {
                    view!!.showToast("保存失败，请稍后重试！")
                }
                2 -> if (view != null) {
                    view!!.setXy(msg.arg1, msg.obj.toString())
                }
            }
        }
    }
}
