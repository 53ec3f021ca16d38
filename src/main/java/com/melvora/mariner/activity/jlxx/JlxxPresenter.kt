/*
 * Drives the screen through OkHttp calls whose callbacks run off the main thread and pass results
 * back through one Handler, so view calls happen on the thread that built the presenter. Each
 * request builds its own client, and a request counts as successful when the response's code field
 * equals "000000". A message's what value picks the view reaction: 0 closes the screen, 1 shows a
 * save error, 3 fills agreement text, and 2, 4, 5 and 6 open a dialog from signList. signList is
 * filled by the network callback in moreSign and read later by the handler, so it must be filled
 * before its message is sent.
 */
package com.melvora.mariner.activity.jlxx

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Sign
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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class JlxxPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<JlxxContract.View>(), JlxxContract.Presenter {

    /**
     * Handler() with no Looper binds to the Looper of the constructing thread; loading is hidden
     * for every message, including codes with no branch.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            /*
            * 执行发送过来的消息
            * */
            super.handleMessage(msg)
            view?.hideLoading()
            when (msg.what) {
                0 -> {
                    // 保存成功，关闭
                    view?.closeActivity()
                }
                1 -> view?.showMsg("保存失败，请稍后重试！")
                2 -> view?.showNumerousMultiChoiceDialog(signList!!)
                // Only the agreement result carries obj; arg1 tells the view which text slot to
                // fill.
                3 -> msg.obj?.let { view?.setXy(msg.arg1, it.toString()) }
                4 -> view?.showAreaDialog(signList!!)
                5 -> view?.showClassDialog(signList!!)
                6 -> view?.showBackgroundDialog(signList!!)
            }
        }
    }

    /**
     * Runs each time the observed lifecycle reaches START, so both agreements are requested again
     * whenever the screen returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        findbyname("用户协议")
        findbyname("隐私政策")
        view?.mPickerViewData()
    }

    /**
     * Fetches one agreement by name; the name goes into the query string, and the posted body is
     * an empty JSON object.
     */
    override fun findbyname(name: String?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // 请求参数
        val params = JSONObject()
        val requestBody = RequestBody.create(JSON, params.toString())
        val request = Request.Builder()
            .url("http://www.api-host.example/agreement/findbyname?name=" + name)
            .post(requestBody)
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // onRequestError is run on the handler thread, not on the OkHttp thread.
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject = try {
                    JSONObject(responseData)
                } catch (e: JSONException) {
                    // A body that is not JSON ends the callback with no message, so the view is
                    // not told.
                    return
                }
                if (jsonObject.getString("code") == "000000") {
                    val data = jsonObject.getString("data")
                    // An empty data string sends nothing; otherwise data must itself be a JSON
                    // object with a content field.
                    if (data.isNotEmpty()) {
                        val jsonObjectdata = JSONObject(data)
                        val message = android.os.Message()
                        message.what = 3
                        message.obj = jsonObjectdata.getString("content")
                        // Example: name 隐私政策 gives arg1 0, and 用户协议 gives arg1 1.
                        if (name == "隐私政策")
                            message.arg1 = 0
                        else
                            message.arg1 = 1
                        handler.sendMessage(message)
                    }
                }
            }
        })
    }

    /**
     * 保存招聘信息
     */
    override fun saverecruitInformation(jsonObjects: JSONObject, id: String?) {
        // Loading shows before the fields are read; org.json getString throws when a key is
        // missing, so all thirteen keys must be present in jsonObjects.
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // 请求参数
        val params = JSONObject()
        // Each value is URL-encoded as UTF-8 because it is joined into the query string; the JSON
        // body stays empty.
        val position = URLEncoder.encode(jsonObjects.getString("position"), "UTF-8")
        val kind = URLEncoder.encode(jsonObjects.getString("kind"), "UTF-8")
        val tonnage = URLEncoder.encode(jsonObjects.getString("tonnage"), "UTF-8")
        val area = URLEncoder.encode(jsonObjects.getString("area"), "UTF-8")
        val boardingTime = URLEncoder.encode(jsonObjects.getString("boardingTime"), "UTF-8")
        val boardingLocation = URLEncoder.encode(jsonObjects.getString("boardingLocation"), "UTF-8")
        val credential = URLEncoder.encode(jsonObjects.getString("credential"), "UTF-8")
        val background = URLEncoder.encode(jsonObjects.getString("background"), "UTF-8")
        val recruitingNumbers = URLEncoder.encode(jsonObjects.getString("recruitingNumbers"), "UTF-8")
        val salary = URLEncoder.encode(jsonObjects.getString("salary"), "UTF-8")
        val contract = URLEncoder.encode(jsonObjects.getString("contract"), "UTF-8")
        val others = URLEncoder.encode(jsonObjects.getString("others"), "UTF-8")
        val shipAge = URLEncoder.encode(jsonObjects.getString("shipAge"), "UTF-8")
        // release_id comes from the current user held by userInteractor.
        var url = "http://www.api-host.example/recruitInformation/saverecruitInformation?release_id=" + userInteractor.getUser().id +
                "&position=" + position + "&kind=" + kind + "&tonnage=" + tonnage + "&area=" + area +
                "&boardingTime=" + boardingTime + "&boardingLocation=" + boardingLocation + "&credential=" +
                credential + "&background=" + background + "&recruitingNumbers=" + recruitingNumbers +
                "&salary=" + salary + "&contract=" + contract + "&others=" + others + "&shipAge=" + shipAge
        // id is added only when it is non-null and non-empty; otherwise the request carries no id
        // parameter.
        if (!id.isNullOrEmpty())
            url += "&id=" + id
        val requestBody = RequestBody.create(JSON, params.toString())
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                val message = android.os.Message()
                message.what = 1
                handler.sendMessage(message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject = JSONObject(responseData)
                // Any code other than 000000 becomes message 1, which shows the retry text;
                // message 0 closes the screen.
                if (jsonObject.getString("code") == "000000") {
                    val message = android.os.Message()
                    message.what = 0
                    handler.sendMessage(message)
                } else {
                    val message = android.os.Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }
        })
    }


    /*
    * 获取系统设置参数列表
    * */

    var signList: ArrayList<Sign>? = ArrayList()
    /**
     * Fetches the options for one setting category; level1 decides both the query and which dialog
     * moreSign asks for.
     */
    override fun releaseSettingListApi(level1: String?, type: String?) {
        view?.showLoading()
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url("http://www.api-host.example/releaseSetting/releaseSettingListApi?Level1=" + level1 + "&type=" + type)
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // 请求失败
                handler.post {
                    // Loading is hidden here directly because this path posts a runnable instead
                    // of sending a message.
                    view?.hideLoading()
                    onRequestError("获取失败！")
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject = JSONObject(responseData)
                if (jsonObject.getString("code") == "000000") {
                    val data = jsonObject.getString("data")
                    if (data.isNotEmpty()) {
                        val jsonArray = JSONArray(data)
                        moreSign(jsonArray, level1)
                    }
                } else {
                    val message = android.os.Message()
                    // Code 7 has no branch in the handler, so its only effect is hiding the
                    // loading indicator.
                    message.what = 7
                    handler.sendMessage(message)
                }
            }
        })
    }

    /**
     * 处理拿到的设置数据整合后返回准备显示
     *
     * @param jsonArray jsonArray 返回的json数据列表
     * @param Level1 设置类型
     */
    private fun moreSign(jsonArray: JSONArray, Level1: String?) {
        // signList is reused and cleared, so the dialog shows only this response's items; the null
        // branch rebuilds the list if the field was set to null.
        if (signList == null) {
            signList = ArrayList()
        } else {
            signList?.clear()
        }
        val gson = Gson()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val item = jsonArray.getJSONObject(i)
            // Gson maps each array element to a Sign by matching field names.
            val sign = gson.fromJson(item.toString(), Sign::class.java)
            signList?.add(sign)
        }
        /*
        * 回传数据,根据不同的类型参数发送不同的handler消息
        * */
        val message = android.os.Message()
        // Example: 航线区域 gives what 4, so the handler opens the area dialog with signList.
        when (Level1) {
            "期望船型" -> message.what = 2
            "航线区域" -> message.what = 4
            "证书等级" -> message.what = 5
            "学历要求" -> message.what = 6
            "船舶吨位" -> message.what = 3
        }
        handler.sendMessage(message)
    }


}
