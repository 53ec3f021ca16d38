/*
 * Supplies the publish screen with its entry list and refreshes the stored user from a remote
 * member API. On each start it builds entries from the user's type and hands them to the view.
 * getUserInfo posts a request with OkHttp, saves the parsed user through the interactor, then
 * sends a what 0 message so the handler calls setView with the given sign. Parse errors are posted
 * back to the handler's thread as request errors.
 */
package com.melvora.mariner.activity.publish

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.R
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Publish
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.text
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
import java.io.IOException
import javax.inject.Inject

@PerActivity
class PublishPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<PublishContract.View>(), PublishContract.Presenter {

    /**
     * Read once when the presenter is built; getUserInfo saves a new user through the interactor
     * without reassigning this field, so the type and id used here stay those read at
     * construction.
     */
    var user: User = userInteractor.user

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what 0 is handled; getUserInfo sends it with the sign as obj.
            if (msg.what == 0) {
                view?.setView(msg.obj.toString())
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setPublishList()
    }

    /**
     * Type "1" adds the resume entry and type "2" the recruit entry, each placed first; any other
     * type gets only help and postBar, so the list holds three or two entries.
     */
    private fun setPublishList() {
        val publishList = ArrayList<Publish>()
        val recruit = Publish(0, R.drawable.recruit, text(R.string.recruit_title), R.drawable.publish_btn_blue)// 招聘发布
        val resume = Publish(1, R.drawable.resume, text(R.string.resume_title), R.drawable.publish_btn_orange)// 简历发布
        val help = Publish(3, R.drawable.seek, text(R.string.help_title), R.drawable.publish_btn_green)
        val postBar = Publish(4, R.drawable.postbar, text(R.string.pb_title), R.drawable.publish_btn_yellow)// 帖吧发布
        // Which extra entry is offered depends on the user type
        when (user.type) {
            "1" ->
                publishList.add(resume)
            "2" ->
                publishList.add(recruit)
        }
        publishList.add(help)
        publishList.add(postBar)
        fetchPublishList(publishList)
    }

    private fun fetchPublishList(publishList: List<Publish>) {
        // setPublishList always passes at least two entries, so the view is called on every start.
        if (publishList.isNotEmpty()) {
            view?.onPublishListReceive(publishList)
        }
    }

    override fun getUserInfo(sign: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The body is an empty JSON object; the member is chosen by the id query parameter.
        val json = JSONObject().toString()
        val requestBody = RequestBody.create(JSON, json)
        val request = Request.Builder()
            .url("https://www.mariner-app.example/member/memberListApi?id=" + user.id)
            .post(requestBody)
            .build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // This callback runs on the OkHttp worker thread, so onRequestError is posted to
                // the handler's thread.
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                // Only JSONException is caught, so an empty data array failing at getJSONObject(0)
                // ends in onRequestError; a code other than 000000 leaves the user and the view
                // unchanged.
                val responseText = response.body()!!.string()
                val json = JSONObject(responseText)
                if (json.getString("code") == "000000") {
                    val data = json.getString("data")
                    val member = JSONArray(data)
                    val memberObject = member.getJSONObject(0)
                    // getString yields the stored value's string form, so Gson receives
                    // englishVipList as a JSON string rather than a nested value.
                    memberObject.put("englishVipList", memberObject.getString("englishVipList"))
                    val user = Gson().fromJson(memberObject.toString(), User::class.java)
                    userInteractor.saveUser(user)

                    // Sent only after saveUser, so setView runs with the refreshed user already
                    // stored.
                    val message = Message()
                    message.what = 0
                    message.obj = sign
                    handler.sendMessage(message)
                }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

}
