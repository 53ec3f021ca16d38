/*
 * Loads and updates the data for a single post's detail screen, including the current member, the
 * post's likes and comments, adding a comment and liking the post. Each request is an OkHttp POST
 * with an empty JSON body, and its parameters travel in the query string. Responses arrive on
 * OkHttp's callback thread, so results go back to the view through `handler`, either as posted
 * runnables or as `what` codes. `dealData` fills `mItems` and `like` before it sends code 0, and
 * that order matters because the view reads both fields when the message is handled.
 */
package com.melvora.mariner.activity.bar_info

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.MyComment
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
import java.io.IOException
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
class BarInfoPresenter @Inject constructor(
		val userInteractor: UserInteractor

) : ApiPresenter<BarInfoContract.View>(), BarInfoContract.Presenter {

	/**
	 * Holds the comments parsed by `dealData`. Each successful `viewRemark` clears and refills it,
	 * and message 0 hands it to the view.
	 */
	var mItems: java.util.ArrayList<MyComment> = ArrayList()
	/**
	 * Starts as "0" and changes only when a response carries a non-empty `like`, so an empty value
	 * keeps the previous count.
	 */
	var like: String? = "0"

	@SuppressLint("HandlerLeak")
	internal var handler: Handler = object : Handler() {
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			// Code 0 renders the comments and likes, 1 asks the view to query again, and 2 shows
			// the comment-failure text. Any other code matches no branch.
			when {
				msg.what == 0 -> view?.asyncMakeData(mItems, like!!)
				msg.what == 1 -> view?.queryData()
				msg.what == 2 -> view?.showMsg("评论失败，请稍后重试！")
			}
		}
	}

	/**
	 * Refreshes the stored user each time the observed lifecycle reaches ON_START.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onStart() {
		getUserInfo()
	}

	override fun getUserInfo() {
		val url = "http://www.app-host.example/member/memberListApi?id=" + userInteractor.user.id

		val JSON = MediaType.parse("application/json; charset=utf-8")
		val json = JSONObject().toString()
		val body = RequestBody.create(JSON, json)

		val request = Request.Builder()
				.url(url)
				.post(body)
				.build()
		OkHttpClient().newCall(request).enqueue(object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				handler.post { onRequestError("获取失败！") }
			}

			override fun onResponse(call: Call, response: Response) {
				val responseData = response.body()!!.string()
				val jsonObject = try {
					JSONObject(responseData)
				} catch (e: JSONException) {
					handler.post { onRequestError("获取失败！") }
					return
				}

				if (jsonObject.optString("code") == "000000") {
					val data = jsonObject.getString("data")
					// Only the first element of the `data` array is turned into a `User`.
					val jsonD = JSONArray(data).getJSONObject(0)
					// `getString` turns the value into text and `put` stores it back, so Gson
					// always sees `englishVipList` as a string.
					val str = jsonD.getString("englishVipList")
					jsonD.put("englishVipList", str)

					val gson = Gson()
					val user: User = gson.fromJson(jsonD.toString(), User::class.java)
					userInteractor.saveUser(user)

					val message = Message()
					message.what = 3
					handler.sendMessage(message)

				}

			}
		})
	}

	override fun viewRemark(postId: String?) {

		val JSON = MediaType.parse("application/json; charset=utf-8")
		val json = JSONObject().toString()
		val body = RequestBody.create(JSON, json)

		val request = Request.Builder()
				.url("http://www.app-host.example/post/viewRemark?postId=" + postId)
				.post(body)
				.build()
		OkHttpClient().newCall(request).enqueue(object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				handler.post { onRequestError("获取失败！") }
			}

			override fun onResponse(call: Call, response: Response) {
				val responseData = response.body()!!.string()
				val jsonObject = JSONObject(responseData)

				// A response without the expected code still sends 0, so the view redraws with the
				// current `mItems` and `like`.
				if (jsonObject.getString("code") == "000000") {
					val data: String = jsonObject.getString("data")
					val jsonObjectD = JSONObject(data)
					dealData(jsonObjectD)
				} else {
					val msg = Message()
					msg.what = 0
					handler.sendMessage(msg)
				}
			}
		})
	}

	private fun dealData(jsonObject: JSONObject) {
		if (isNull(mItems)) {
			mItems = ArrayList()
		} else {
			mItems?.clear()
		}

		//点赞的人
		if (!jsonObject.getString("like").isNullOrEmpty()) {
			like = jsonObject.getString("like")
		}

		//评论的人
		if (jsonObject.getString("remark") != "null") {
			val jsonArray = JSONArray(jsonObject.getString("remark"))
			val size = jsonArray.length()

			(0 until size).forEach { i ->
				val jsonObject1 = jsonArray.getJSONObject(i)
				val myComment = Gson().fromJson(jsonObject1.toString(), MyComment::class.java)

				mItems?.add(myComment)
			}
		}
		val msg = Message()
		msg.what = 0
		handler.sendMessage(msg)
	}

	//评论
	override fun addRemark(tb: TbNew?, value: String?) {
		val JSON = MediaType.parse("application/json; charset=utf-8")
		val json = JSONObject().toString()
		val body = RequestBody.create(JSON, json)

		val phone = userInteractor.user.phone
		// Without a nickname, the fixed prefix is joined to the last four phone digits. For
		// example, phone "13800001234" gives prefix + "1234".
		val name: String? = if (userInteractor.user.nick_name.isNullOrEmpty()) {
			"水手" + phone?.substring(phone.length - 4)
		} else {
			userInteractor.user.nick_name
		}
		// Only `name` and `value` are URL-encoded. A null `tb` puts "null" into `postId` and
		// `type`.
		val url = "http://www.app-host.example/post/addRemark" + "?postId=" + tb?.id + "&name=" + Uri.encode(name) + "&value=" + Uri.encode(value) + "&type=" + tb?.type

		val request = Request.Builder()
				.url(url)
				.post(body)
				.build()
		OkHttpClient().newCall(request).enqueue(object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				handler.post { onRequestError("获取失败！") }
			}

			override fun onResponse(call: Call, response: Response) {
				val responseData = response.body()!!.string()
				// An unparsable body counts as failure, which leads to message 2.
				val ok = try {
					JSONObject(responseData).optString("code") == "000000"
				} catch (e: JSONException) {
					false
				}

				val msg = Message()
				msg.what = if (ok) 1 else 2
				handler.sendMessage(msg)
			}
		})
	}

	//点赞
	override fun favour(postId: String?) {
		val JSON = MediaType.parse("application/json; charset=utf-8")
		val json = JSONObject().toString()
		val body = RequestBody.create(JSON, json)

		val url = "http://www.app-host.example/post/favour" + "?postId=" + postId + "&memberId=" + userInteractor.user.id

		val request = Request.Builder()
				.url(url)
				.post(body)
				.build()
		OkHttpClient().newCall(request).enqueue(object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				handler.post { onRequestError("获取失败！") }
			}

			// The body is read but not checked, so any HTTP response triggers message 1 and the
			// view queries again.
			override fun onResponse(call: Call, response: Response) {
				response.body()!!.string()

				val msg = Message()
				msg.what = 1
				handler.sendMessage(msg)
			}
		})
	}
}
