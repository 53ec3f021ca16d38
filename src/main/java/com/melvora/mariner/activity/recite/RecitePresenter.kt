/*
 * Sends exam-answer requests over HTTP and turns the replies into view updates. Each public method
 * shows loading, builds a POST whose parameters all sit URL-encoded in the query string with an
 * empty JSON body, and enqueues it on a new OkHttpClient. The callbacks run on OkHttp's threads,
 * so they report back by sending Message codes (0 list ready, 1 success, 2 failure, 4 correction
 * saved) or by posting onRequestError to the handler, which then calls the view. The chapter
 * lookup first parses its data array into mItems in dealData, and code 0 then hands that list to
 * the view.
 */
package com.melvora.mariner.activity.recite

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
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Callback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class RecitePresenter @Inject constructor(val userInteractor: UserInteractor) :
    ApiPresenter<ReciteContract.View>(),
    ReciteContract.Presenter {
    /**
     * Fetched once when the presenter is built; every URL reads its id from this object.
     */
    var user: User = userInteractor.getUser()
    /**
     * Holds the last chapter lookup's parsed items; dealData empties and refills it, and
     * fetchItemList passes this same object to the view, not a copy.
     */
    var mItems: ArrayList<Exam> = ArrayList()

    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    fetchItemList(mItems);
                }
                4 -> {
                    view?.showMsg("提交成功");
                }
                1 -> {
                    view?.hideLoading()
                    view?.showMsg("操作成功")
                }
                2 -> {
                    view?.hideLoading()
                    view?.showMsg("操作失败")
                }
            }
        }
    }

    override fun savequestionCollection(subjects: String?, posts: String?, chapters: String?, type: String?, titleid: String?) {
        view?.showLoading()
        // All parameters ride in the query; the body is only the empty object "{}" sent as
        // application/json.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        // encodeParam turns a null argument into the text "null", so a missing chapter is sent as
        // Chapters=null rather than left out.
        val url =
            "http://www.exam-service.example/answer/savequestionCollection?meber_id=${encodeParam(user.id)}&Chapters=${encodeParam(chapters)}&Posts=${encodeParam(posts)}&Subjects=${encodeParam(subjects)}&type=${encodeParam(type)}&Titleid=${encodeParam(titleid)}"
        val request = Request.Builder().url(url).post(RequestBody.create(JSON, jsonObject)).build()
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Transport failures go through handler.post so that onRequestError runs on the
                // handler's thread.
                handler.post {
                    onRequestError("获取失败！")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                // A body that isn't valid JSON becomes an empty object, whose optString("code") is
                // "", so it falls to failure message 2.
                val jsonObject = try { JSONObject(responseData) } catch (e: JSONException) { JSONObject() }
                val code = jsonObject.optString("code")
                // Only the exact string "000000" leads to message 1; any other code, or none at
                // all, leads to 2.
                if (code == "000000") {
                    jsonObject.getString("data")
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 2
                    handler.sendMessage(message);
                }
            }

        })
    }

    /**
     * Same request and reply handling as savequestionCollection, with only type and Titleid sent
     * beside the member id.
     */
    override fun delquestionCollection(type: String?, titleid: String?) {
        view?.showLoading();
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val url = "http://www.exam-service.example/answer/delquestionCollection?meber_id=${encodeParam(user.id)}&type=${encodeParam(type)}&Titleid=${encodeParam(titleid)}"
        val request = Request.Builder().url(url).post(RequestBody.create(JSON, jsonObject)).build()
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    onRequestError("获取失败！")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject = try { JSONObject(responseData) } catch (e: JSONException) { JSONObject() }
                val code = jsonObject.optString("code")
                if (code == "000000") {
                    jsonObject.getString("data")
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 2
                    handler.sendMessage(message);
                }
            }

        })
    }

    /**
     * Differs from the save and delete calls in sending message 4 on success, which shows its own
     * text but does not call hideLoading.
     */
    override fun savecorrection(
        titleid: String?,
        type: String?,
        content: String?
    ) {
        view?.showLoading();
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        // All values are encoded so characters like '&' or '#' don't break the query
        val url =
            "http://www.exam-service.example/answer/savecorrection?Titleid=${encodeParam(titleid)}&meber_id=${encodeParam(user.id)}&type=${encodeParam(type)}&Content=${URLEncoder.encode(content.toString(), "UTF-8")}"
        val request = Request.Builder().url(url).post(RequestBody.create(JSON, jsonObject)).build()
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    onRequestError("获取失败！")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val jsonObject = try { JSONObject(responseData) } catch (e: JSONException) { JSONObject() }
                val code = jsonObject.optString("code")
                if (code == "000000") {
                    val message = Message()
                    message.what = 4
                    handler.sendMessage(message)
                } else {
                    val message = Message()
                    message.what = 2
                    handler.sendMessage(message)
                }
            }

        })
    }

    /**
     * Asks for the items of one subject, post and chapter; the list reaches the view later through
     * message 0.
     */
    override fun findanswerbyChapters(subjects: String?, posts: String?, chapters: String?) {
        view?.showLoading();
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val jsonObject = JSONObject().toString()
        val url =
            "http://www.exam-service.example/answer/findanswerbycps?type=&meber_id=${encodeParam(user.id)}&Subjects=${encodeParam(subjects)}&Posts=${encodeParam(posts)}&Chapters=${encodeParam(chapters)}"
        val request = Request.Builder().url(url).post(RequestBody.create(JSON, jsonObject)).build()
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    onRequestError("获取失败！")
                }
            }

            override fun onResponse(call: Call, response: Response) {

                val responseData = response.body()!!.string()
                val jsonObject = JSONObject(responseData)
                val code = jsonObject.getString("code")
                // Only a "000000" code goes on to read data as JSON array text and parse it;
                // dealData then runs on this OkHttp thread, so mItems is filled before message 0
                // is sent.
                if (code == "000000") {
                    val data = jsonObject.getString("data")
                    val jsonArray = JSONArray(data)
                    dealData(jsonArray)
                }
            }

        })
    }

    /**
     * Rebuilds mItems from the array, preparing each Exam for display, then sends message 0 so
     * that fetchItemList delivers the list on the handler's thread.
     */
    private fun dealData(
        jsonArray: JSONArray
    ) {
        if (isNull(mItems)) {
            mItems = ArrayList()
        } else {
            mItems.clear()
        }
        for (i in 0 until jsonArray.length()) {

            val item = jsonArray.getJSONObject(i);
            item?.let {
                val exam = Gson().fromJson(it.toString(), Exam::class.java)
                if (exam.toc == 0) {
                    exam.collect = false;
                } else if (exam.toc == 1) {
                    exam.collect = true;
                }
                // Prefixes are added in place: a title "Q" becomes "[单选]Q" and an optionsA of
                // "Paris" becomes "A.Paris"; a null or empty option stays as it was and gets no
                // letter.
                exam.title = "[单选]" + exam.title;
                if (!exam.optionsA.isNullOrEmpty()) {
                    exam.optionsA = "A." + exam.optionsA
                }
                if (!exam.optionsB.isNullOrEmpty()) {
                    exam.optionsB = "B." + exam.optionsB
                }
                if ( !exam.optionsC.isNullOrEmpty()) {
                    exam.optionsC = "C." + exam.optionsC
                }
                if (!exam.optionsD.isNullOrEmpty()) {
                    exam.optionsD = "D." + exam.optionsD
                }
                // Every item starts with userSelect -1 and recite 0, whatever the server sent.
                exam.userSelect = -1
                // collect ends true only when toc is 1; any other toc value gives false,
                // overriding the branch above.
                exam.collect = exam.toc == 1
                exam.recite =  0
                // type becomes "0" when imgurl is null or empty and "1" otherwise, replacing any
                // server value.
                exam.type =   if (exam.imgurl.isNullOrEmpty()) "0" else "1"
                mItems.add(exam)
            }
        }
        val messageOk = Message()
        messageOk.what = 0
        handler.sendMessage(messageOk)
    }
    /**
     * Any?.toString() gives "null" for null, and UTF-8 form encoding turns "a b&c" into "a+b%26c";
     * a user.id of 42 becomes "42".
     */
    private fun encodeParam(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    /**
     * Hides loading on every call but passes the list only when it is non-empty, so an empty
     * result produces no onItemListReceive call.
     */
    private fun fetchItemList(itemList: ArrayList<Exam>) {
        view?.hideLoading()
        if (itemList.isEmpty().not()) {
            view?.onItemListReceive(itemList)
        }
    }

}
