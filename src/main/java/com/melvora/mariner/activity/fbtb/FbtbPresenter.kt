/*
 * Publishes user posts over HTTP and reports the outcome to the view. uploadFile sends one image
 * as a multipart form and adds the returned server path to srcList. When srcList holds as many
 * paths as fileList has entries, the paths are joined with commas and passed to savePost, which
 * sends a JSON post of type "1". savemall sends the same kind of post with type "2" and no image.
 * Network callbacks touch the view only through handler: message 0 clears srcList and shows a
 * failure text, message 1 closes the activity, and both hide the loading indicator.
 */
package com.melvora.mariner.activity.fbtb

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.util.Log
import com.melvora.mariner.activity.fbtb.FbtbContract.Presenter
import com.melvora.mariner.activity.fbtb.FbtbContract.View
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
class FbtbPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<View>(), Presenter {
    /**
     * Read once at construction; its id is sent as member_id by both save calls.
     */
    var user: User = userInteractor.user
    /**
     * Collects server paths from successful uploads across several uploadFile calls. It is locked
     * on the presenter because OkHttp callbacks run on background threads while handler clears it.
     */
    var srcList: ArrayList<String>? = ArrayList()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            when (msg.what) {
                0 -> {
                    // Clearing drops every path of the failed batch, so a retry counts toward
                    // fileList.size from zero.
                    synchronized(this@FbtbPresenter) { srcList?.clear() }
                    val msgs = "发布失败，请稍后重试！"
                    view?.showMsg(msgs)
                }
                1 -> view?.closeActivity()
            }
        }
    }

    /**
     * 上传文件到服务器
     * @param file
     */
    override fun uploadFile(file: File, content: String?,fileList:ArrayList<File>) {
        view?.showLoading()
        val postUrl = "http://www.mariner-post.example/upload/imgUpload"
        val MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg")
        val body: RequestBody
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        // A missing file sends the failure message at once, and no request is made.
        if (file.exists()) {
            // MediaType.parse() 里面是上传的文件类型。
            var fileName = file.name
            Log.i("imageName:", fileName)
            // The part is always labelled image/jpeg, whatever the file actually contains.
            val fileBody = RequestBody.create(MEDIA_TYPE_JPEG, file)
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("file", fileName, fileBody)
        } else {
            val message = Message()
            message.what = 0
            handler.sendMessage(message)
            return
        }
        body = builder.build()
        val request = Request.Builder()
                .url(postUrl)
                .post(body)
                .build()
        var client = OkHttpClient()
        var call: Call
        call = client.newCall(request)
        // The call runs asynchronously, so both callbacks arrive off the main thread.
        call?.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                var body = response.body()
                var str: String? = null
                try {
                    // An IOException while reading the body is reported as a failure.
                    str = body!!.string()

                } catch (e: IOException) {
                    e.printStackTrace()
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                    return
                }
                try {
                    var jsonObject = JSONObject(str)
                    var code = jsonObject.getString("code")
                    // Upload success is code "0", while the save endpoints expect "000000".
                    if (code == "0") {
                        var data = jsonObject.getString("data")
                        // getString returns the data value as text, which is then parsed again as
                        // an object to read src.
                        var dataJson = JSONObject(data)
                        var src = dataJson.getString("src")
                        synchronized(this@FbtbPresenter) {
                        srcList?.add(src)
                        var fileListSize =fileList.size
                        // Example: with three files, successful uploads leave srcList at sizes 1,
                        // 2 and then 3. Only the third matches, which produces images "a,b,c". If
                        // srcList were null the comparison would be false.
                        if (fileListSize==srcList?.size){
                            var images =""
                            for (i in srcList!!.indices){
                                // A comma follows every entry except the last.
                                images += if (srcList!!.size-1==i){
                                    srcList!![i]
                                }else{
                                    srcList!![i]+","
                                }

                            }
                            // Cleared before saving, so the next batch starts empty.
                            srcList?.clear()
                            // Index 1 skips showLoading, because uploadFile already showed it.
                            savePost(images,content,1)
                        }
                        }

                    }else{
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
            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }

        })

    }

    /**
     * 保存图文
     */
    override fun savePost(image:String?,content: String?,index:Int) {
        // Only a direct call with index 0 shows loading.
        if (index==0){
            view?.showLoading()
        }
        val postUrl = "http://www.mariner-post.example/post/savePost"
//json类型参数
        val JSON = MediaType.parse("application/json; charset=utf-8")
        var jsonObject = JSONObject()
        jsonObject.put("member_id", user.id)
        jsonObject.put("image", image)
        jsonObject.put("content", content)
        // Type "1" marks an image-and-text post; savemall sends "2".
        jsonObject.put("type", "1")
        var body = RequestBody.create(JSON, jsonObject.toString())
        var request = Request.Builder()
                .url(postUrl)
                .post(body)
                .build()
        var client = OkHttpClient()

        var call: Call
        call = client.newCall(request)


        call?.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                val str = body!!.string()
                // An unparsable body becomes an empty object. optString then returns "", which
                // takes the failure branch.
                val jsonObject = try { JSONObject(str) } catch (e: JSONException) { JSONObject() }
                val code = jsonObject.optString("code")
                // "000000" is the only success code; message 1 closes the activity.
                if (code == "000000") {
                    val data = jsonObject.optString("data")
                    var message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }

            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }
    /**
     * 保存买卖
     */
    override fun savemall(content: String?) {
        // Same request as savePost, except image is always empty and type is "2".
        view?.showLoading()
        val postUrl = "http://www.mariner-post.example/post/savePost"
//json类型参数
        val JSON = MediaType.parse("application/json; charset=utf-8")
        var jsonObject = JSONObject()
        jsonObject.put("member_id", user.id)
        jsonObject.put("image", "")
        jsonObject.put("content", content)
        jsonObject.put("type", "2")
        var body = RequestBody.create(JSON, jsonObject.toString())
        var request = Request.Builder()
                .url(postUrl)
                .post(body)
                .build()
        var client = OkHttpClient()

        var call: Call
        call = client.newCall(request)


        call?.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                val str = body!!.string()
                val jsonObject = try { JSONObject(str) } catch (e: JSONException) { JSONObject() }
                val code = jsonObject.optString("code")
                if (code == "000000") {
                    val data = jsonObject.optString("data")
                    var message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                }

            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

}
