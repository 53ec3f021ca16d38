/*
 * Loads a chapter's single-choice questions from a remote answer service, fills in the user's
 * saved answers, and saves new answer records. findansweregls parses the questions into mItems and
 * sends message 0, which calls the view's queryA. findhrecords must run after that, because it
 * writes saved selections into mItems by index, sets sign, and sends message 5, which hands the
 * list to the view. Network callbacks run on OkHttp threads and reach the view through handler.
 * Every failure path only hides the loading indicator.
 */
package com.melvora.mariner.activity.english_exam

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
class EnglishExamPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<EnglishExamContract.View>(), EnglishExamContract.Presenter {

    /**
     * Read once when the presenter is built; its id goes into the findhrecords query and the
     * savehrecords body.
     */
    var user: User = userInteractor.user

    /**
     * Shared by dealData, which fills it, and dealHrecordsData, which writes saved selections into
     * it by position.
     */
    var mItems = ArrayList<Exam>()
    /**
     * Index of the last answered question; it is not reset between findhrecords calls.
     */
    var sign: Int = 0

    /**
     * A no-argument Handler runs messages on the Looper of the thread that built the presenter.
     * what 0 triggers queryA and what 5 delivers the list; any other value, such as the 1 from
     * savehrecords, only hides loading.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            view?.hideLoading()

            when (msg.what) {
                0 -> view?.queryA()
                5 -> fetchItemList(mItems, sign)
            }
        }
    }

    private fun fetchItemList(itemList: ArrayList<Exam>, sign: Int) {
        view?.hideLoading()

        // An empty list never reaches the view, so a chapter with no questions only clears the
        // loading state.
        if (!itemList.isEmpty()) {
            view?.onItemListReceive(itemList, sign)
        }

    }

    override fun findansweregls(chapters: String?, zw: String?) {
        view?.showLoading()

        //JSON
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The body is an empty JSON object, "{}", and the parameters travel in the query string; a
        // null chapters becomes the text "null" through Kotlin string templates.
        val json = JSONObject().toString()
        val request = Request.Builder()
                .url("http://www.answer-service.example/answer/findansweregls?Chapters=$chapters&Posts=$zw")
                .post(RequestBody.create(JSON, json))
                .build()

        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The !! throws if the response has no body.
                val strRes = response.body()!!.string()
                try {
                    val jsonObject = JSONObject(strRes)
                    val resultCode = jsonObject.getString("code")

                    // Only the code "000000" leads to parsing. Any other code, or a body that is
                    // not valid JSON, ends in onRequestError.
                    if (resultCode == "000000") {
                        val data = jsonObject.getString("data")
                        val jsonArray = JSONArray(data)

                        dealData(jsonArray)
                    } else {
                        handler.post { onRequestError("获取失败！") }
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    private fun dealData(jsonArray: JSONArray) {

        // Clearing keeps the same list instance that fetchItemList passes to the view, instead of
        // making a new one.
        if (isNull(mItems)) {
            mItems = ArrayList()
        } else {
            mItems.clear()
        }

        val num = jsonArray.length()

        for (i in 0 until num) {
            val obj = jsonArray.getJSONObject(i)
            // 构建item对象
            val oneItem = Gson().fromJson(obj.toString(), Exam::class.java)

            when (oneItem.toc) {
                0 -> oneItem.collect = false
                1 -> oneItem.collect = true
            }

            // Every title gets the same fixed tag prefix.
            oneItem.title = "[单选]" + oneItem.title

            // Null or empty options stay without a label; for example, optionsA "cat" becomes
            // "A.cat".
            if (!oneItem.optionsA.isNullOrEmpty()) {
                oneItem.optionsA = "A." + oneItem.optionsA
            }

            if (!oneItem.optionsB.isNullOrEmpty()) {
                oneItem.optionsB = "B." + oneItem.optionsB
            }

            if (!oneItem.optionsC.isNullOrEmpty()) {
                oneItem.optionsC = "C." + oneItem.optionsC
            }

            if (!oneItem.optionsD.isNullOrEmpty()) {
                oneItem.optionsD = "D." + oneItem.optionsD
            }

            // -1 marks a question as unanswered; dealHrecordsData also skips -1 when it looks for
            // the last answered index.
            oneItem.userSelect = -1

            // collect ends up true only when toc is 1; any other toc gives false, whatever the
            // when above did.
            oneItem.collect = oneItem.toc == 1

            oneItem.recite = 0

            // type is "0" when there is no image URL and "1" when there is one.
            oneItem.type = if (oneItem.imgurl.isNullOrEmpty()) "0" else "1"

            mItems.add(oneItem)
        }
        //处理解析信息
        val msg = Message()
        msg.what = 0 //数据返回
        handler.sendMessage(msg)
    }

    /**
     * The message is ignored; the only visible effect is that the loading indicator is hidden.
     */
    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
    }

    override fun savehrecords(chapters: String?, hanswers: String?, serialNumber: String?, subjects: String?, posts: String?) {
        view?.showLoading()

        //JSON
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The answer record is sent in the JSON body under these keys, and "Subjects" is always an
        // empty string.
        val jsonObject = JSONObject()
        jsonObject.put("meber_id", user.id)
        jsonObject.put("hanswers", hanswers)
        jsonObject.put("Chapters", chapters)
        jsonObject.put("Serial_numbe", serialNumber)
        jsonObject.put("Subjects", "")
        jsonObject.put("Posts", posts)
        jsonObject.put("type", "dtjl")
        jsonObject.put("source", "精品英语")

        val json = jsonObject.toString()
        val request = Request.Builder()
                .url("http://www.answer-service.example/answer/savehrecords")
                .post(RequestBody.create(JSON, json))
                .build()

        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val strRes = response.body()!!.string()
                val jsonObject = JSONObject(strRes)
                val resultCode = jsonObject.getString("code")

                // The data value is read but not used.
                if (resultCode == "000000") {
                    //data
                    jsonObject.getString("data")
                }

                // Message 1 is sent whatever the code, and the handler only hides loading for it.
                // A non-JSON body throws JSONException here because there is no catch.
                val msg = Message()
                msg.what = 1
                handler.sendMessage(msg)
            }
        })
    }

    override fun findhrecords(chapters: String?) {
        view?.showLoading()

        //JSON
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject().toString()
        val request = Request.Builder()
                .url("http://www.answer-service.example/answer/findhrecords?type=dtjl&meber_id=${user.id}&Chapters=$chapters&source=精品英语")
                .post(RequestBody.create(JSON, json))
                .build()

        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val strRes = response.body()!!.string()
                val jsonObject = JSONObject(strRes)
                val resultCode = jsonObject.getString("code")

                if (resultCode == "000000") {
                    val data = jsonObject.getString("data")

                    // Empty data becomes an empty array, so dealHrecordsData still sends message 5
                    // and the questions are delivered with no selections restored.
                    val jsonArray = if (data.isNullOrEmpty()) {
                        JSONArray()
                    } else {
                        JSONArray(data)
                    }

                    dealHrecordsData(jsonArray)
                } else {
                    // A failure code still sends message 5, so the question list is shown even
                    // without saved answers.
                    val msg = Message()
                    msg.what = 5
                    handler.sendMessage(msg)
                }
            }
        })
    }

    private fun dealHrecordsData(jsonArray: JSONArray) {
        val num = jsonArray.length()

        for (i in 0 until num) {
            //构建item对象
            val obj = jsonArray.getJSONObject(i)
            // hanswers holds a JSON array of selection indexes, one per question position.
            val hanswers = obj.getString("hanswers")

            if (!hanswers.isNullOrEmpty()) {
                val userSelectJsonArray = JSONArray(hanswers)

                val userSelectNum = userSelectJsonArray.length()
                // 回填每道题的用户选择，并记录最后一道已答题的位置
                for (j in 0 until userSelectNum) {
                    // The cast needs every element to be a JSON integer; any other type throws
                    // ClassCastException.
                    val selectNum = userSelectJsonArray.get(j) as Int

                    // Example: [2,-1,0,-1] sets sign to 0 and then 2, leaving the last index whose
                    // value is not -1.
                    if(selectNum != -1){
                        sign = j
                    }

                    // Extra answers beyond the loaded questions are dropped; with 3 items, index 3
                    // is skipped.
                    if(j <= (mItems.size - 1)){
                        mItems[j].userSelect = selectNum
                    }
                }

                // Clamps sign into the list; for example, [1,1,1,1] over 3 items gives sign 3,
                // which becomes 2. An empty mItems makes it -1.
                if(sign > (mItems.size - 1)){
                    sign = mItems.size - 1
                }
            }
        }

        //处理解析信息
        val msg = Message()
        // Message 5 is sent even when the array was empty or every hanswers was empty.
        msg.what = 5
        handler.sendMessage(msg)
    }


}
