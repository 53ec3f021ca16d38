/*
 * Implements the presenter with OkHttp. Each request shows the loading indicator, runs
 * asynchronously and reports back by posting a numbered Message to one shared Handler. That
 * Handler hides the indicator and picks the view's reaction. The codes are 0 for a failed save, 1
 * for success, 2 for a failed delete, 3 to 5 for a choice dialog and 6 for a failed list fetch.
 * The list fetch fills signList with Sign objects before it posts its dialog code.
 */
package com.melvora.mariner.activity.seniority_add

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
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
class SeniorityAddPresenter @Inject    constructor(
    val userInteractor: UserInteractor
) : ApiPresenter<SeniorityAddContract.View>(), SeniorityAddContract.Presenter {

    /**
     * member_id is taken unencoded from the current user, and every other field passes through
     * enc. A body that is not JSON parses as an empty object, so its code reads as empty and the
     * save ends as message 0.
     */
    override fun r_savemall(id:String?,
                            expected:String?,
                            startingTime:String?,
                            deadline:String?,
                            ship:String?,
                            tonnage:String?,
                            area:String?,
                            company:String?) {

        view?.showLoading()
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
        val mode = JSONObject()
        // OkHttp's post() needs a body, so the empty object {} is sent and all data travels in the
        // URL.
        val requestBody = RequestBody.create(MEDIA_TYPE_JSON, mode.toString())
        val request = Request.Builder().url("http://www.backend.example/resumeExperience/savemall?"+"member_id="+
                userInteractor.getUser().id+ "&id="+enc(id)+"&expected="+enc(expected)+"&startingTime="+enc(startingTime)+"&"+
                "deadline="+enc(deadline)
                + "&ship="+ enc(ship)+ "&tonnage="+enc(tonnage)+"&area="+enc(area)+"&company="+ enc(company)).post(requestBody).build()
        var okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val msg = Message()
                msg.what = 0
                handler.sendMessage(msg)
            }

            override fun onResponse(call: Call, response: Response) {
                val bodyString = response.body()!!.string()
                val mjsonObj = try { JSONObject(bodyString) } catch (e: JSONException) { JSONObject() }
                val code = mjsonObj.optString("code")
                // Only the exact code 000000 counts as success; message 1 makes the view close
                // itself.
                if (code == "000000") {
                    mjsonObj.getString("data")
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)
                } else {
                    val msg = Message()
                    msg.what = 0
                    handler.sendMessage(msg)
                }
            }
        })
    }



    /**
     * The id is concatenated raw into the URL, so a null id is sent as the text null. A failed
     * call and a non-000000 code both post 2. Success posts 1, the same close signal a save uses.
     */
    override fun delmall(id:String?) {

        view?.showLoading()
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")
        val mode = JSONObject()
        val requestBody = RequestBody.create(MEDIA_TYPE_JSON, mode.toString())
        val request = Request.Builder().url("http://www.backend.example/resumeExperience/delmall?"+"id="+id).post(requestBody).build()
        var okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val msg = Message()
                msg.what = 2
                handler.sendMessage(msg)
            }

            override fun onResponse(call: Call, response: Response) {
                val bodyString = response.body()!!.string()
                val mjsonObj = JSONObject(bodyString)
                val code = mjsonObj.getString("code")
                if (code == "000000") {
                    mjsonObj.getString("data")
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)
                } else {
                    val msg = Message()
                    msg.what = 2
                    handler.sendMessage(msg)
                }
            }
        })
    }


    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Loading is hidden for every code. Code 6 matches no branch below, so it does nothing
            // more.
            view?.hideLoading()
            if (msg.what == 0) {
                view?.showMsg("添加失败，请稍后重试！")
            }else if (msg.what == 1) {
                view?.closeActivity()
            }else if (msg.what == 2) {
                view?.showMsg("删除失败，请稍后重试！")
            }
            else {

                // signList is filled by moreSign on the network thread before the message is sent.
                if(msg.what == 3){
                    view?.showNumerousMultiChoiceDialog(signList!!)
                }
                if(msg.what == 4){
                    view?.showTonnageDialog(signList!!)
                }
                if(msg.what == 5){
                    view?.showAreaDialog( signList!!)
                }
            }
        }
    }

    /**
     * level1 and type go unencoded into a GET query. A failed call, a non-000000 code or an empty
     * data string all post 6. Otherwise data is parsed as a JSON array and handed to moreSign with
     * level1.
     */
    override fun releaseSettingListApi(level1:String?,type: String?) {

        view?.showLoading()
        val request = Request.Builder().url("http://www.backend.example/releaseSetting/releaseSettingListApi?"+"Level1="+level1+"&type="+type).build()
        var okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val msg = Message()
                msg.what = 6
                handler.sendMessage(msg)
            }

            override fun onResponse(call: Call, response: Response) {
                val bodyString = response.body()!!.string()
                val mjsonObj = JSONObject(bodyString)
                val code = mjsonObj.getString("code")
                if (code == "000000") {
                    val data_str = mjsonObj.getString("data")
                    if (data_str.isNotEmpty()) {
                        val jsonArray = JSONArray(data_str)
                        moreSign(jsonArray,level1)
                    } else {
                        val msg = Message()
                        msg.what = 6
                        handler.sendMessage(msg)
                    }
                } else {
                    val msg = Message()
                    msg.what = 6
                    handler.sendMessage(msg)
                }
            }
        })
    }


    /**
     * Uses UTF-8 form encoding, so "a b" becomes "a+b". A null value first becomes the text null.
     */
    private fun enc(value: String?): String = URLEncoder.encode(value.toString(), "UTF-8")

    /**
     * Written on the callback thread and read by the handler; one list is reused across fetches.
     */
    var signList : ArrayList<Sign>? = ArrayList()

    private fun moreSign(it: JSONArray, level1: String?) {


        // Results from an earlier fetch are cleared, not appended to.
        if (signList == null) {
            signList = ArrayList()
        } else {
            signList?.clear()
        }

        val gson = Gson()


        for (i in 0 until it.length()) {
            val jsonObject = it.getJSONObject(i)
            val data = gson.fromJson(jsonObject.toString(), Sign::class.java)
            signList?.add(data)
        }
        // The message code selects which choice dialog the handler opens
        val msg = Message()
        // A label outside these three leaves what at its default 0, so the handler shows the
        // add-failure text.
        when (level1) {
            "期望船型" -> msg.what = 3
            "船舶吨位" -> msg.what = 4
            "航线区域" -> msg.what = 5
        }
        handler.sendMessage(msg)
    }
}
