/*
 * Loads a chapter's practice questions from a remote quiz service with OkHttp, restores the user's
 * saved answers onto them, and posts collection, answer-record and correction requests. Each
 * request finishes on an OkHttp background thread and reports back by sending a Message code to
 * the shared handler. The handler hides loading, then routes code 0 to queryA, code 4 to a success
 * text and code 5 to fetchItemList. findanswerbyChapters must run before findhrecords: dealData
 * fills mItems, and dealHrecordsData then writes saved answers onto those same items and sets
 * sign, the index of the question to resume at.
 */
package com.melvora.mariner.activity.practice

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
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

@PerActivity
class PracticePresenter @Inject constructor(
    val userInteractor: UserInteractor,
) : ApiPresenter<PracticeContract.View>(), PracticeContract.Presenter {

    /**
     * Read once when the presenter is built, so every request carries the id of the user who was
     * current at that moment.
     */
    var user: User = userInteractor.getUser()
    /**
     * Index of the question to resume at. dealHrecordsData sets it and code 5 hands it to the
     * view. Nothing resets it between loads, so a record with no answered entries keeps the
     * earlier value.
     */
    var sign = 0
    /**
     * Questions of the last loaded chapter. dealData replaces them, and dealHrecordsData then
     * updates them in place.
     */
    var mItems: ArrayList<Exam> = ArrayList<Exam>()

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * messages sent from OkHttp threads are handled there. Codes 1 and 2, which the requests send
     * after saves and failures, match no branch, so for them hiding loading is the only effect.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler =object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            view?.hideLoading()
            when(msg.what) {
                0 -> {
                    view?.queryA()
                }
                4 -> {
                    view?.showMsg("提交成功")
                }
                5 -> {
                    // Passes the items, now carrying restored answers, together with the resume
                    // index.
                    fetchItemList(mItems,sign)
                }
            }
        }
    }


    /**
     * Calls the view only when the list has items, so an empty load ends with loading hidden and
     * nothing else.
     */
    private fun fetchItemList(itemList: ArrayList<Exam>, sign: Int) {
        view?.hideLoading()
        if (itemList.isNotEmpty()) {
            view?.onItemListReceive(itemList,sign)
        }

    }


    /**
     * type chooses the query's type value. 2 and 3 select the two coded lists, while 1 and any
     * other number keep the default URL with an empty type. All parameters travel in the query
     * string, and the POST body is an empty JSON object.
     */
    override fun findanswerbyChapters(subjects: String?, posts: String?, chapters: String?, type: Int) {
        view?.showLoading()
        val client = OkHttpClient()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val requestBody = JSONObject().toString()
        var url="http://www.quizbank.example/answer/findanswerbycps?type=&meber_id="+user.id+"&Subjects="+subjects+"&Posts="+posts+"&Chapters="+chapters
        when (type) {
            1 -> {
                url="http://www.quizbank.example/answer/findanswerbycps?type=&meber_id="+user.id+"&Subjects="+subjects+"&Posts="+posts+"&Chapters="+chapters
            }
            2 ->{
                url="http://www.quizbank.example/answer/findanswerbycps?type=sct&meber_id="+user.id+"&Subjects="+subjects+"&Posts="+posts+"&Chapters="+chapters
            }
            3 ->{
                url="http://www.quizbank.example/answer/findanswerbycps?type=ct&meber_id="+user.id+"&Subjects="+subjects+"&Posts="+posts+"&Chapters="+chapters
            }
        }

        val request: Request = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, requestBody))
            .build()
        // OkHttp calls these callbacks on its own thread, so the failure path posts to the handler
        // and onRequestError runs on the handler's thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                // Only code "000000" counts as success. Any other code, a missing field, or data
                // that is not a JSON array ends as message code 2.
                try {
                    val json = JSONObject(responseData).apply {
                        var code = getString("code")
                        when(code){
                            "000000" ->{
                                var data= getString("data")
                                val jsonArray = JSONArray(data)
                                dealData(jsonArray,type)
                            }
                            else ->{
                                var msg = Message()
                                msg.what = 2
                                handler.sendMessage(msg)
                            }
                        }
                    }
                } catch (e: Exception) {
                    var msg = Message()
                    msg.what = 2
                    handler.sendMessage(msg)
                }

            }
        })
    }


    /**
     * Builds the display list from the server array, then sends code 0 so the view calls queryA.
     */
    private fun dealData(jsonArray: JSONArray,sign: Int) {
        // Clearing instead of appending keeps a second load from duplicating questions.
        if (isNull(mItems)) {
            mItems = ArrayList<Exam>()
        } else {
            mItems.clear()
        }
        for (i in 0 until jsonArray.length()) {
            var item =jsonArray.getJSONObject(i)
            // An empty userSelect string becomes "-1" before parsing, because Gson cannot read an
            // empty string as a number. -1 is also the value dealHrecordsData treats as
            // unanswered.
            if(item.has("userSelect")) {
                var userSelect = item.getString("userSelect")
                if (userSelect == null || userSelect.length == 0) {
                    item.put("userSelect", "-1")
                }
            }
            var gson = Gson()
            var obj: Exam = gson.fromJson(item.toString(),Exam::class.java)
            // toc 0 or 1 sets the collected flag. Any other value leaves collect as Gson parsed
            // it.
            if (obj.toc == 0) {
                obj.collect = false
            } else if (obj.toc == 1) {
                obj.collect = true
            }
            // Display text is built here. Every title gets a fixed tag, and each non-empty option
            // gets its letter, so optionsB "Port" becomes "B.Port". Empty options stay empty.
            obj.title = "[单选]" + (obj.title)
            if (!obj.optionsA.isNullOrEmpty()) {
                obj.optionsA = "A." + obj.optionsA
            }
            if (!obj.optionsB.isNullOrEmpty()) {
                obj.optionsB = "B." + obj.optionsB
            }
            if (!obj.optionsC.isNullOrEmpty()) {
                obj.optionsC = "C." + obj.optionsC
            }
            if (!obj.optionsD.isNullOrEmpty()) {
                obj.optionsD = "D." + obj.optionsD
            }
            if (isNull(obj.userSelect)) {
                obj.userSelect = -1
            }
            obj.recite = 0
            // type is overwritten with "0" when imgurl is null or empty and with "1" otherwise, so
            // whatever type the server sent is discarded.
            var noImage = obj.imgurl == null || obj.imgurl.isNullOrEmpty()
            if (noImage) { //无图
                obj.type = "0"
            } else { //有图
                obj.type = "1"
            }
            mItems!!.add(obj)
        }
        // Sent only after the whole array is processed, so queryA runs against a complete mItems.
        var msg = Message()
        msg.what = 0
        handler.sendMessage(msg)
    }



    /**
     * Query-string request with an empty JSON body. Success sends code 1 and any other code sends
     * 2, and the handler only hides loading for both.
     */
    override fun savequestionCollection(subjects: String?, posts: String?, chapters: String?, type: String?, titleid: String?, userSelect: Int?) {
        view?.showLoading()
        val client = OkHttpClient()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val requestBody = JSONObject().toString()
        val url="http://www.quizbank.example/answer/savequestionCollection?meber_id="+user.id+"&Chapters="+chapters+"&Posts="+posts+"&Subjects="+subjects+"&type="+type+"&Titleid="+titleid+"&userSelect="+userSelect

        val request: Request = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, requestBody))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {

                val responseData = response.body()!!.string()
                val json = JSONObject(responseData).apply {
                    var code = getString("code")
                    when(code){
                        "000000" ->{

                            var data= getString("data")
                            var msg = Message()
                            msg.what = 1
                            handler.sendMessage(msg)
                        }
                        else ->{
                            var msg = Message()
                            msg.what = 2
                            handler.sendMessage(msg)
                        }
                    }
                }

            }
        })
    }

    /**
     * Same flow as savequestionCollection, keyed only by user, type and Titleid.
     */
    override fun delquestionCollection(type: String?, titleid: String?) {
        view?.showLoading()
        val client = OkHttpClient()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val requestBody = JSONObject().toString()
        val url="http://www.quizbank.example/answer/delquestionCollection?meber_id="+user.id+"&type="+type+"&Titleid="+titleid
        val request: Request = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, requestBody))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {

                val responseData = response.body()!!.string()
                val json = JSONObject(responseData).apply {
                    var code = getString("code")
                    when(code){
                        "000000" ->{

                            var data= getString("data")
                            var msg = Message()
                            msg.what = 1
                            handler.sendMessage(msg)
                        }
                        else ->{
                            var msg = Message()
                            msg.what = 2
                            handler.sendMessage(msg)
                        }
                    }
                }

            }
        })
    }

    /**
     * Unlike the other requests, this one sends its fields as a JSON body to a fixed URL. The
     * source value is the same fixed string that findhrecords puts in its query.
     */
    override fun savehrecords(Chapters: String?, hanswers: String?, Serial_numbe: String?, Subjects: String?, Posts: String?, type: String) {
        view?.showLoading()
        val client = OkHttpClient()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val requestBody = JSONObject().apply {
            put("meber_id",user.id)
            put("hanswers",hanswers)
            put("Chapters",Chapters)
            put("Serial_numbe",Serial_numbe)
            put("Subjects",Subjects)
            put("Posts",Posts)
            put("type",type)
            put("source","常规题")
        }
        val url="http://www.quizbank.example/answer/savehrecords"
        val request: Request = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, requestBody.toString()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {

                val responseData = response.body()!!.string()
                val json = JSONObject(responseData).apply {
                    var code = getString("code")
                    when(code){
                        "000000" ->{
                            var data= getString("data")

                        }

                    }
                    // Code 1 is sent whatever the response code was, so success and a server-side
                    // error look the same to the view.
                    var msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)
                }

            }
        })
    }

    /**
     * Reads the saved answer records for a chapter. type 2 and 3 pick their coded record lists,
     * and any other value uses the default. Both success and a non-success code end with code 5,
     * so the view still receives mItems when no records come back.
     */
    override fun findhrecords(chapters: String?, type: Int) {
        view?.showLoading()
        val client = OkHttpClient()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val requestBody = JSONObject().toString()
        var url="http://www.quizbank.example/answer/findhrecords?type=dtjl&meber_id="+user.id+"&Chapters="+chapters+"&source=常规题"
        when (type) {

            2 ->{
                url="http://www.quizbank.example/answer/findhrecords?type=sctjl&meber_id="+user.id+"&Chapters="+chapters+"&source=常规题"
            }
            3 ->{
                url="http://www.quizbank.example/answer/findhrecords?type=ctjl&meber_id="+user.id+"&Chapters="+chapters+"&source=常规题"
            }
        }
        val request: Request = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, requestBody))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val json = JSONObject(responseData).apply {
                    var code = getString("code")
                    when(code){
                        "000000" ->{
                            var data= getString("data")
                            // A null or empty data string is treated as an empty array. The
                            // overlay is skipped but code 5 is still sent.
                            if(data==null||data!!.length==0){
                                val jsonArray = JSONArray()
                                dealHrecordsData(jsonArray)
                            }else{
                                val jsonArray = JSONArray(data)
                                dealHrecordsData(jsonArray)
                            }
                        }
                        else ->{
                            var msg = Message()
                            msg.what = 5
                            handler.sendMessage(msg)
                        }

                    }
                }

            }
        })
    }

    /**
     * Writes saved answers onto mItems by position: entry i of each record's hanswers array
     * becomes userSelect of item i. sign becomes the last index whose entry is not -1. Example:
     * hanswers [2,-1,0] with five items sets items 0 to 2 to 2, -1 and 0, and sets sign to 2.
     */
    private fun dealHrecordsData(jsonArray:JSONArray){
        for (i in 0..jsonArray.length()-1) {
            var item=jsonArray.getJSONObject(i)
            var hanswers = item.getString("hanswers")
            if(!(hanswers==null||hanswers.length==0)){
                val hanswers_array = JSONArray(hanswers)

                for (i in 0..hanswers_array.length()-1 ){
                    // Entries must be JSON integers, because the cast fails for any other kind.
                    val item_j= hanswers_array.get(i) as Int
                    if(item_j!=-1){
                        sign=i
                    }
                    // Entries beyond the end of mItems are not applied, but they can still move
                    // sign, which the clamp below corrects.
                    if(i<=mItems.size-1){
                        mItems.get(i).userSelect=item_j
                    }


                }
                // Example: [1,3,2] with two items leaves sign at 2, and the clamp lowers it to 1.
                // With no items sign becomes -1, and fetchItemList then calls nothing on the view.
                if(sign>mItems.size-1){
                    sign=mItems.size-1
                }
            }

        }
        // Sent once after every record is applied, so the view gets the final items and sign
        // together.
        var msg = Message()
        msg.what = 5
        handler.sendMessage(msg)
    }

    /**
     * Success sends code 4, which shows the success text. Any other code sends 2.
     */
    override fun savecorrection(Titleid: String?, type: String?, Content: String?) {
        view?.showLoading()
        val client = OkHttpClient()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val requestBody = JSONObject().toString()
        // free text from the user, so it is encoded before going into the query
        val url="http://www.quizbank.example/answer/savecorrection?Titleid="+Titleid+"&meber_id="+user.id+"&type="+type+"&Content="+URLEncoder.encode(Content.toString(), "UTF-8")
        val request: Request = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, requestBody))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val json = JSONObject(responseData).apply {
                    var code = getString("code")
                    when(code){
                        "000000" ->{
                            var msg = Message()
                            msg.what = 4
                            handler.sendMessage(msg)
                        }
                        else ->{
                            var msg = Message()
                            msg.what = 2
                            handler.sendMessage(msg)
                        }
                    }
                }

            }
        })
    }
}
