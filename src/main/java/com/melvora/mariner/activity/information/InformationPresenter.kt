/*
 * Sends the form fields to a server and fetches option lists for picker dialogs, using
 * asynchronous OkHttp calls. Each callback runs off the main thread, so it only posts a Message
 * whose what code tells the handler which view method to call. The handler also hides the loading
 * indicator that each request showed. Option lists are parsed into the shared signList before the
 * message is posted, so the handler reads a list that is already filled.
 */
package com.melvora.mariner.activity.information

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayList

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

@PerActivity
class InformationPresenter @Inject constructor(val userInteractor: UserInteractor) :
    InformationContract.Presenter, ApiPresenter<InformationContract.View>() {

    /**
     * Only one list is kept: moreSign clears and refills it for each option response, and the
     * handler passes it to the dialog that the message selects.
     */
    var signList: ArrayList<Sign>? = ArrayList()

    // Delivers the results of the network callbacks to the view on the main thread
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every handled result passes through here, so the indicator shown by saveresume or
            // releaseSettingListApi is hidden once per message.
            view?.hideLoading()
            // Codes 0 and 1 come from saveresume (success closes the screen, failure shows a
            // message), 2 to 6 are chosen by category in moreSign, and 7 is a failed option load.
            when {

                msg.what == 0 -> view?.closeActivity()

                msg.what == 1 -> view?.showMsg("保存失败，请稍后重试！")

                msg.what == 2 -> view?.showDutyDialog(signList!!)

                msg.what == 3 -> view?.showClassDialog(signList!!)

                msg.what == 4 -> view?.showZoneDialog(signList!!)

                msg.what == 5 -> view?.showLevelDialog(signList!!)

                msg.what == 6 -> view?.showBackgroundDialog(signList!!)

                msg.what == 7 -> view?.showMsg("加载失败，请稍后重试！")



            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Runs on each ON_START event of the observed lifecycle, so the view can set up its picker
        // data.
        view?.mPickerViewData()
    }

    // Encodes a query parameter value so that it cannot alter the request URL
    private fun encode(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    override fun saveresume(
        menberName: String?, dateofbirth: String?, sex: String?,
        address: String?, certificate: String?, certificateDj: String?,
        airLine: String?, englishLevel: String?, schooling: String?,
        school: String?, emergencyContact: String?, urgentphon: String?,
        myCertificate: String?
    ) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // All fields travel in the query string, and the POST body is only an empty JSON object.
        val jsonBody = JSONObject().toString()
        // member_id and phone come from the stored user, not from the method parameters.
        val request = Request.Builder()
            .url("http://www.app-server.example/resume/saveresume?member_id=" + encode(userInteractor.getUser().id) + "&dateofbirth=" + encode(dateofbirth) + "&sex=" +
                    encode(sex) + "&address=" + encode(address) + "&certificate=" + encode(certificate) +
                    "&Certificatedj=" + encode(certificateDj) + "&air_line=" + encode(airLine) +
                    "&Englishlevel=" + encode(englishLevel) + "&schooling=" + encode(schooling) +
                    "&school=" + encode(school) + "&EmergencyContact=" + encode(emergencyContact) +
                    "&urgentphon=" + encode(urgentphon) + "&phone=" + encode(userInteractor.getUser().phone)+"&menber_name="+encode(menberName)+"&my_certificate="+encode(myCertificate))
            .post(
                RequestBody.create(
                    JSON,
                    jsonBody
                )
            )
            .build()
        val client = OkHttpClient()
        // The callbacks run on an OkHttp worker thread, which is why results go through the
        // handler instead of touching the view.
        client.newCall(request).enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val jsonObject = JSONObject(response.body()!!.string())
                // The server reports success with code "000000". Any other code is treated like a
                // transport failure below and becomes what 1.
                if (jsonObject.getString("code") == "000000") {
                    val message = Message()
                    message.what = 0
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }

        })

    }

    /**
     * Fetches the options for one category. Unlike saveresume, this is a plain GET.
     */
    override fun releaseSettingListApi(level1: String?, type: String?) {
        view?.showLoading()
        val request = Request.Builder().url(
            "http://www.app-server.example/releaseSetting/releaseSettingListApi?Level1=" + encode(level1) +
                    "&type=" + encode(type)
        ).build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val jsonObject = JSONObject(response.body()!!.string())
                if (jsonObject.getString("code") == "000000") {
                    // data holds a JSON array of options. An empty string skips parsing, and no
                    // message is posted.
                    val data = jsonObject.getString("data")
                    if (data.isNotEmpty()) {
                        // level1 is passed on as the type that decides which dialog receives the
                        // list.
                        moreSign(JSONArray(data), level1)
                    }
                } else {
                    val message = Message()
                    message.what = 7
                    handler.sendMessage(message)
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                val message = Message()
                message.what = 7
                handler.sendMessage(message)
            }
        })
    }

    /**
     * Replaces the contents of signList with one Sign per array element, decoded by Gson, and then
     * maps the category label to a what code. For example, the label "英语水平" gives 5, so the
     * handler calls showLevelDialog.
     */
    private fun moreSign(jsonArray: JSONArray, type: String?) {

        if (signList == null) {
            signList = java.util.ArrayList<Sign>()
        } else {
            signList?.clear()
        }
        val gson = Gson()
        for (i in 0 until jsonArray.length()) {
            val sign = gson.fromJson(jsonArray.getJSONObject(i).toString(), Sign::class.java)
            signList?.add(sign)
        }
        val message = Message()
        if (type != null) {
            when (type) {
                "证书职务" -> message.what = 2
                "证书等级" -> message.what = 3
                "证书航区" -> message.what = 4
                "英语水平" -> message.what = 5
                "最高学历" -> message.what = 6
            }
        }
        // The message is posted only after the loop ends, so the handler reads the list once it
        // has been filled for this response.
        handler.sendMessage(message)
    }
}
