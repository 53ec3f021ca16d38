/*
 * Presenter that, on each ON_START, shows the name and avatar from the interactor's cached user
 * and then fires two POST requests built like MainPresenter's. The finbbyid reply stores count and
 * posts message 0, which pushes count to the view. The getUserInfo reply saves a refreshed user
 * and posts message 1, which rebuilds both VIP lists from that user. count and the lists are
 * written from OkHttp callback threads or the handler's thread.
 */
package com.melvora.mariner.activity.my

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter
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
import org.json.JSONObject

@PerActivity
class MyPresenter @Inject
constructor(userInteractor: UserInteractor) : BasePresenter<MyContract.View>(), MyContract.Presenter {
    // Refreshed from the interactor on every ON_START; its id is the query parameter of both
    // requests.
    var user: User = userInteractor.user

    // Starts as "0", so the view shows 0 until a finbbyid reply with a non-empty array replaces
    // it.
    var count: String? = "0"

    val userInteractor: UserInteractor = userInteractor

    // vipList holds only the entries that pass the date checks and is what the view receives;
    // vipAllList holds every entry that setVipView builds.
    private var vipList = ArrayList<OpenVip>()
    val vipAllList = ArrayList<OpenVip>()
    // Bound to the constructing thread's looper. Network callbacks post what 0 to show count and
    // what 1 to run setVipView here, rather than calling the view from OkHttp's threads.
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    view?.setCount(count)
                }
                1 -> {
                    setVipView()
                }
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        user = userInteractor.user

        val name = userInteractor.user.nick_name
        if (!name.isNullOrEmpty()) {
            view?.setUserName(userInteractor.user.nick_name)
        } else {
            val phone = userInteractor.user.phone
            // With no nickname, the name falls back to a fixed prefix plus the last four phone
            // characters; e.g. phone 13800001234 gives the prefix plus "1234". A null phone makes
            // the ?. call yield null, which is appended as the text null.
            view?.setUserName("海务通" + phone?.substring(phone.length - 4))
        }

        val avatar = userInteractor.user.avatar
        if (!avatar.isNullOrEmpty()) {
            view?.setAvatar(userInteractor.user.avatar)
        }
        finbbyid()
        getUserInfo()
    }

    /**
     * 登出
     */
    override fun logOut() {
        userInteractor.logOut()
    }

    override fun finbbyid() {
        // json为String类型的json数据
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val j = JSONObject()
        val json: String = j.toString()
        val body = RequestBody.create(JSON, json)
        val url = "http://www.harbor-api.example/integral/finbbyid?meber_id=" + user.id
        val request = Request.Builder().url(url).post(body).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                val js = JSONObject(str)
                val code = js.getString("code")
                if (code == "000000") {
                    val data = js.getString("data")
                    val array = JSONArray(data)
                    if (array.length() > 0) {
                        count = array.getJSONObject(0).getString("count")
                        userInteractor.saveString("count", count)
                    }
                    // Message 0 is posted whenever the code matches, even for an empty array; in
                    // that case the view receives the previous count again.
                    val msg = Message()
                    msg.what = 0
                    handler.sendMessage(msg)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    override fun getUserInfo() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val j = JSONObject()
        val json: String = j.toString()
        val body = RequestBody.create(JSON, json)
        val url = "http://www.harbor-api.example/member/memberListApi?id=" + user.id
        val request = Request.Builder().url(url).post(body).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val str = response.body()!!.string()
                val js = JSONObject(str)
                val code = js.getString("code")
                if (code == "000000") {
                    val data = js.getString("data")
                    val array = JSONArray(data)
                    if (array.length() > 0) {
                        val userData = array.getJSONObject(0)
                        userData.put("englishVipList", userData.getString("englishVipList"))
                        val user = Gson().fromJson(userData.toString(), User::class.java)
                        userInteractor.saveUser(user)
                    }
                }
                // Message 1 is posted after saveUser and regardless of the code, so setVipView
                // runs after every parsed reply and reads whatever user the interactor then holds.
                val msg = Message()
                msg.what = 1
                handler.sendMessage(msg)
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    private fun setVipView() {
        vipList.clear()
        vipAllList.clear()
        // The base entry (index 0, type "2") always goes into vipAllList, but into vipList only
        // when the user has a non-empty vipTime, which becomes its endTime.
        val vip = OpenVip(index = 0, type = "2")
        if (!userInteractor.user.vipTime.isNullOrEmpty()) {
            vip.endTime = userInteractor.user.vipTime
            vipList.add(vip)
        }
        vipAllList.add(vip)
        val englishVipList = userInteractor.user.englishVipList
        if (!englishVipList.isNullOrEmpty()) {
            val array = JSONArray(englishVipList)
            for (i in 0 until array.length()) {
                val data = array.getJSONObject(i).toString()
                val vip = Gson().fromJson(data, OpenVip::class.java)
                // Nested entries of type "1" or "2" are skipped here; the base entry above already
                // carries type "2".
                if (vip.type == "1" || vip.type == "2") {
                    continue
                }
                vip.index = 1
                // An entry enters vipList when its endTime is non-empty and Constant.strDateToHm
                // of it is at least Date().time. For example, with nested entries of type 3
                // (future endTime) and type 4 (no endTime), both land in vipAllList, but only type
                // 3 lands in vipList.
                if (!vip.endTime.isNullOrEmpty() && Constant.strDateToHm(vip.endTime!!) >= Date().time) {
                    vipList.add(vip)
                }
                vipAllList.add(vip)
            }
        }
        fetchVipList(vipList)
    }

    private fun fetchVipList(vipList: List<OpenVip>) {
        view?.onVipListReceive(vipList)
    }
}
