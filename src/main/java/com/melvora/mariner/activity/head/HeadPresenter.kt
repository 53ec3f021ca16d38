/*
 * Uploads a picked image as multipart form data, then sends the returned image address as a member
 * field update and reports the outcome to the view. Both requests use OkHttp enqueue, so their
 * callbacks run on OkHttp threads. Most results reach the view as Message codes on the shared
 * handler. uploadFile starts the chain, and updatamember runs from its success path with the
 * parsed src. The cached user is changed and saved only after the second request reports success.
 */
package com.melvora.mariner.activity.head

import android.annotation.SuppressLint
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
class HeadPresenter @Inject constructor(val userInteractor: UserInteractor): ApiPresenter<HeadContract.View>(), HeadContract.Presenter {

    /**
     * Read once from the interactor at construction; the avatar is written to this same object
     * before saving.
     */
    var user: User = userInteractor.user

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            if(msg.what == 1){
                view?.closeActivity()
            }else if(msg.what == 0){
                view?.showMsg("保存失败，请稍后重试！")
            }
        }
    }

    /**
     * 上传图片
     * */
    override fun uploadFile(file: File) {
        // Loading stays visible across both requests and is hidden through the handler or the
        // failure post in updatamember.
        view?.showLoading()

        val TYPE = MediaType.parse("image/jpeg")

        //指定为multipart/form-data类型
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // A missing file adds no part, so the form is sent without a file field.
        if (file.exists()) {
            Log.i("imageName:",file.name)
            builder.addFormDataPart("file",file.name, RequestBody.create(TYPE,file))
        }
        val requestBody = builder.build()

        val request = Request.Builder()
            .url("http://www.uploads.example/upload/imgUpload")
            .post(requestBody)
            .build()

        // Each call builds its own client and returns at once; the outcome arrives in the
        // callbacks.
        OkHttpClient().newCall(request).enqueue(object: Callback{
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }

            override fun onResponse(call: Call, response: Response) {
                // If reading the body throws, text stays null and an empty string is parsed, which
                // throws JSONException and ends in the what 0 path below.
                var text: String? = null
                try{
                    text = response.body()!!.string()
                }catch (e: IOException){
                    e.printStackTrace()
                }

                try {
                    val jsonObject = JSONObject(text ?: "")
                    // Success here is the string code "0". getString also returns a nested object
                    // as JSON text, so data may be an object or a string holding one, as long as
                    // it has src.
                    if (jsonObject.getString("code") == "0") {
                        val data = jsonObject.getString("data")
                        val jsonObject1 = JSONObject(data)
                        val src = jsonObject1.getString("src")
                        updatamember("avatar", src)
                    } else {
                        val message = Message()
                        message.what = 0
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }

            }
        })
    }

    @Throws(JSONException::class)
    override fun updatamember(field: String?, value: String?) {
        // Sends one field change as a JSON body such as {"id": user id, "field": "avatar",
        // "value": src}.
        val JSON = MediaType.parse("application/json; charset=utf-8")

        val jsonObject = JSONObject()
        jsonObject.put("id", user.id)
        jsonObject.put("field", field)
        jsonObject.put("value", value)
        val jsonString = jsonObject.toString()

        val body: RequestBody = RequestBody.create(JSON, jsonString)

        val request: Request = Request.Builder()
            .url("http://www.uploads.example/member/updatamember")
            .post(body)
            .build()

        val httpClient = OkHttpClient()
        httpClient.newCall(request).enqueue(object: Callback{
            override fun onFailure(call: Call, e: IOException) {
                handler.post { view?.hideLoading(); onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                // Any failure to read or parse the body yields an empty object, whose optString
                // code is empty and so takes the what 0 branch.
                val result = try { JSONObject(response.body()!!.string()) } catch (e: Exception) { JSONObject() }
                // This endpoint reports success as "000000", unlike the "0" checked by uploadFile.
                if (result.optString("code") == "000000") {
                    result.getString("data")

                    // The uploaded address becomes the cached avatar only after the server
                    // confirms, then what 1 closes the screen.
                    user.avatar = value
                    userInteractor.saveUser(user)

                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }
            }
        })
    }

}
