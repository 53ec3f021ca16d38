/*
 * Loads the past-exam questions for a subject, post and botest value, reshapes each one into a
 * display-ready Exam, and hands the list to the view. On success code 000000 the network callback
 * runs dealData, which refills mItems and sends message 0. The handler then calls fetchItemList on
 * its own thread. Any other code, and any exception, posts onRequestError instead.
 */
package com.melvora.mariner.activity.past_info

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
import java.io.IOException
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
class PastInfoPresenter @Inject constructor(val userInteractor: UserInteractor): ApiPresenter<PastInfoContract.View>(), PastInfoContract.Presenter {

    /**
     * The same list instance is cleared and refilled on each successful load and is the instance
     * passed to the view.
     */
    var mItems = ArrayList<Exam>()
    var user: User = userInteractor.user

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                fetchItemList(mItems)
            }

        }
    }

    //按科目和职务获取真题考试题目
    override fun findanswerbyChapters(subjects: String?,posts: String?,botest: String?) {
        // Every parameter goes in the query string over an empty JSON body; a null argument is
        // appended as the text null.
        view?.showLoading()
        val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
        val `object` = JSONObject()
        val requestBody = RequestBody.create(JSON, `object`.toString())
        val request = Request.Builder()
                .url("http://api.exam-host.example/answer/findanswerbyChapters?type="
                        .plus("真题考试").plus("&meber_id=")
                        .plus(user.id).plus("&Subjects=")
                        .plus(subjects).plus("&Posts=")
                        .plus(posts).plus("&botest=")
                        .plus(botest))
                .post(requestBody)
                .build()
        val httpClient = OkHttpClient()
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                // The try covers reading the body, parsing it and running dealData, so a failure
                // at any of these steps, including Gson parsing of a single item, ends on the
                // error path.
                try {
                    val str = response.body()!!.string()
                    val jsonObject = JSONObject(str)
                    val code = jsonObject.getString("code")
                    if (code == "000000") {
                        val data = jsonObject.getString("data")
                        // data must be a JSON array string; otherwise JSONArray throws and the
                        // catch reports the failure.
                        val array = JSONArray(data)
                        dealData(array)
                    } else {
                        handler.post { view?.hideLoading(); onRequestError("获取失败！") }
                    }
                } catch (e: Exception) {
                    handler.post { view?.hideLoading(); onRequestError("获取失败！") }
                }
            }
        })
    }

    private fun dealData(jsonArray: JSONArray) {

        // When isNull reports false, the existing list is cleared so results from an earlier call
        // do not stay in it.
        if (mItems.isNull()) {
            mItems = ArrayList()
        } else {
            mItems.clear()
        }
        for (i in 0 until jsonArray.length()) {
            val job = jsonArray.getJSONObject(i)
            val gson = Gson()
            val exam: Exam = gson.fromJson(job.toString(), Exam::class.java)
            // A toc of 0 maps to false and 1 to true; the assignment further down repeats this for
            // every value, so any other toc also yields false.
            val collectFlag = exam.toc
            if (collectFlag == 0) {
                exam.collect = false
            } else if (collectFlag == 1) {
                exam.collect = true
            }
            // Display prefixes: the title Q becomes [单选]Q and option A foo becomes A.foo, while
            // null or empty options are left unchanged.
            exam.title = "[单选]".plus(exam.title)
            if (!exam.optionsA.isNullOrEmpty()) exam.optionsA = "A.".plus(exam.optionsA)
            if (!exam.optionsB.isNullOrEmpty()) exam.optionsB = "B.".plus(exam.optionsB)
            if (!exam.optionsC.isNullOrEmpty()) exam.optionsC = "C.".plus(exam.optionsC)
            if (!exam.optionsD.isNullOrEmpty()) exam.optionsD = "D.".plus(exam.optionsD)
            // Each question starts with userSelect -1 and recite 0.
            exam.userSelect = -1
            exam.collect = collectFlag == 1
            exam.recite = 0
            // type is 1 when the exam has an image URL and 0 otherwise.
            exam.type = if (exam.imgurl.isNullOrEmpty()) "0" else "1"


            mItems.add(exam)
        }

        // dealData runs on the OkHttp thread, so it reaches the view only through this message.
        val msg = Message()
        msg.what = 0
        handler.sendMessage(msg)

    }

    private fun fetchItemList(itemList: ArrayList<Exam>) {
        view?.hideLoading()
        // An empty result only hides the loading indicator and does not call the view.
        if (itemList.isNotEmpty()) {
            view?.onItemListReceive(itemList)
        }
    }


}
