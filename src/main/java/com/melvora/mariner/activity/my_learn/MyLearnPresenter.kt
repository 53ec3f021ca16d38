/*
 * Keeps two lists for the learning screen. When the observed lifecycle reaches ON_START, vipList
 * is rebuilt from the current user's stored VIP JSON, keeping only unexpired entries of other
 * types. queryVideoZw fetches a JSON array on an OkHttp background thread and copies each entry's
 * position into videoList on the main thread. Every error report is posted to the main looper
 * because OkHttp callbacks do not run there.
 */
package com.melvora.mariner.activity.my_learn

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.util.Constant

import java.io.IOException
import java.util.ArrayList
import java.util.Date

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
class MyLearnPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<MyLearnContract.View>(), MyLearnContract.Presenter {

    /**
     * Cleared and refilled in place rather than reassigned, so holders of this reference see new
     * positions; it is written only on the main thread.
     */
    var videoList: ArrayList<String>? = ArrayList()

    var vipList = ArrayList<OpenVip>()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setVipView()
    }

    private fun setVipView() {
        // Cleared first so repeated ON_START events do not pile up duplicates; a null or empty
        // stored string leaves the list empty.
        vipList.clear()
        val vip = userInteractor.getUser().englishVipList
        if (!vip.isNullOrEmpty()) {
            val jsonArray = JSONArray(vip)

            val length = jsonArray.length()
            for (i in 0 until length) {
                val mes = jsonArray.getJSONObject(i).toString()
                val cuvip = Gson().fromJson(mes, OpenVip::class.java)

                val type = cuvip.type
                // Entries of type "1" or "2" are skipped entirely; e.g. stored types "1", "2", "3"
                // leave only the "3" entry to be checked for expiry.
                if (type != "1" && type != "2") {
                    cuvip.index = 1

                    val endTime = cuvip.endTime
                    if (!endTime.isNullOrEmpty()) {
                        val e = Constant.strDateToHm(endTime!!)
                        val ct = Date().time
                        // The parsed end time is compared with the current epoch milliseconds, so
                        // an entry ending exactly now is kept; entries with no end time never get
                        // here and are dropped.
                        if (e >= ct) {
                            vipList.add(cuvip)
                        }
                    }
                }
            }
        }
    }

    override fun queryVideoZw() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject()
        val requestBody = RequestBody.create(JSON, jsonObject.toString())

        val request = Request.Builder()
                .url("http://www.service.example/courseType/findCourseTypePositionList")
                .post(requestBody)
                .build()

        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    Handler(Looper.getMainLooper()).post { onRequestError("获取失败！") }
                    return
                }
                val string = response.body()!!.string()

                try {
                    // An empty body is handled as an empty array, which clears videoList instead
                    // of reporting an error.
                    if (string.isNullOrEmpty()) {

                        val jsonArray = JSONArray()
                        dealVideoZwData(jsonArray)
                    } else {
                        val jsonArray = JSONArray(string)
                        dealVideoZwData(jsonArray)

                    }
                } catch (e: JSONException) {
                    Handler(Looper.getMainLooper()).post { onRequestError("获取失败！") }
                }
            }
        })
    }

    /**
     * Positions are collected off the main thread, and videoList is touched only inside the posted
     * block; an element without a position key throws JSONException, which the caller's catch
     * reports while videoList stays unchanged.
     */
    private fun dealVideoZwData(jsonArray: JSONArray) {
        val positions = ArrayList<String>()

        val length = jsonArray.length()
        for (i in 0 until length) {
            val jsonObject = jsonArray.getJSONObject(i)
            val position = jsonObject.getString("position")
            positions.add(position)
        }
        Handler(Looper.getMainLooper()).post {
            videoList?.clear()
            videoList?.addAll(positions)
        }
    }
}
