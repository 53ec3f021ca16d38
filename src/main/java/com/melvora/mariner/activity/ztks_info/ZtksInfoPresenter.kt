/*
 * Fetches a question list and saves an exam result through two OkHttp POST calls. Both calls send
 * an empty JSON body and carry every parameter in the query string. Responses arrive on OkHttp
 * worker threads, so results pass through a Handler before any view call. Questions flow from
 * findanswerbyChapters to dealData, which fills the shared mItems list, and then message 0 has
 * fetchItemList hand it to the view. Saving sends message 1 with the score, which hides loading
 * and calls openWanchengActivity.
 */
package com.melvora.mariner.activity.ztks_info

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import com.melvora.mariner.presentation.utils.extensions.isNull
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PerActivity
class ZtksInfoPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<ZtksInfoContract.View>(), ZtksInfoContract.Presenter {
    // what 0: question list loaded; what 1: exam record saved, obj holds the score
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                fetchItemList(mItems)
            } else if (msg.what == 1) {
                view?.hideLoading()
                view?.openWanchengActivity(msg.obj.toString())
            }
        }
    }

    var user: User = userInteractor.user
    /**
     * dealData clears and refills this same instance on an OkHttp thread, so the view receives the
     * same list object on every load.
     */
    var mItems = ArrayList<Exam>()

    /**
     * Loading is always hidden, but an empty list makes no onItemListReceive call.
     */
    private fun fetchItemList(itemList: ArrayList<Exam>) {
        view?.hideLoading()
        if (itemList.isNotEmpty())
            view?.onItemListReceive(itemList)
    }

    override fun findanswerbyChapters(subjects: String?, posts: String?) {
        view?.showLoading()
        val JSON = MediaType.parse("application/json; charset=utf-8")

        // The body is always "{}". String concatenation turns a null subjects or posts into the
        // text "null" in the URL.
        val json = JSONObject().toString()
        //构建okhttp的请求主体
        val request = Request.Builder()
                .url("http://exam-service.example/answer/findanswerbyChapters?meber_id=" + user.id + "&Subjects=" + subjects + "&Posts=" + posts + "&type=")
                .post(RequestBody.create(JSON, json))
                .build()

        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                try {
                    val responseData = response.body()!!.string()
                    val json1 = JSONObject(responseData)
                    val coder = json1.getString("code")
                    // Only code "000000" counts as success, and then data must be a JSON array
                    // string. Missing fields or bad JSON throw JSONException and reach the catch
                    // below.
                    if (coder == "000000") {
                        val data = json1.getString("data")
                        val jsonArray = JSONArray(data)
                        dealData(jsonArray)
                    } else {
                        handler.post { view?.hideLoading(); onRequestError("获取失败！") }
                    }
                } catch (e: JSONException) {
                    handler.post { view?.hideLoading(); onRequestError("获取失败！") }
                }
            }
        })
    }

    private fun dealData(jsonObjects: JSONArray) {
        // An existing list is emptied in place rather than replaced.
        mItems = if (isNull(mItems))
            ArrayList()
        else {
            mItems.clear()
            mItems
        }
        val gson = Gson()
        val number = jsonObjects.length()
        for (i in 0 until number) {
            val jsonObject = jsonObjects.getJSONObject(i)
            val exam = gson.fromJson<Exam>(jsonObject.toString(), Exam::class.java)
            if (exam.toc == null)
            else if (exam.toc!! == 0) {
                exam.collect = false
            } else if (exam.toc!! == 1) {
                exam.collect = true
            }

            // Each option gets its letter only when it is non-empty, so "Port" becomes "B.Port"
            // while an empty optionsD stays empty.
            exam.title = "[单选]" + exam.title
            if (!exam.optionsA.isNullOrEmpty()) {
                exam.optionsA = "A." + exam.optionsA!!
            }
            if (!exam.optionsB.isNullOrEmpty()) {
                exam.optionsB = "B." + exam.optionsB!!
            }
            if (!exam.optionsC.isNullOrEmpty()) {
                exam.optionsC = "C." + exam.optionsC!!
            }
            if (!exam.optionsD.isNullOrEmpty()) {
                exam.optionsD = "D." + exam.optionsD!!
            }
            exam.userSelect = -1
            // collect ends up true only when toc is 1, and false when toc is null or any other
            // value.
            exam.collect = exam.toc == 1
            exam.recite = 2
            // Sets type to "1" when imgurl is non-empty, and "0" when it is null or empty.
            if (exam.imgurl.isNullOrEmpty()) {
                exam.type = "0"
            } else {
                exam.type = "1"
            }

            mItems.add(exam)
        }

        // The message is sent only after the loop, so the handler sees the finished list. A
        // JSONException inside the loop skips it.
        val message = Message()
        message.what = 0
        handler.sendMessage(message)
    }

    override fun saveExaminationrecords(score: Float?, subjects: String?, posts: String?, ksInfo: KsInfo?) {
        view?.showLoading()

        val isPass: String
        // isPass is "1" only when score is strictly above pass, so 80 against a pass of 80 gives
        // "0". When score or ksInfo is null, isPass is "1".
        if (!isNull(score) && !isNull(ksInfo)) {
            isPass = if (score!! > ksInfo?.pass!!.toFloat())
                "1"
            else
                "0"
        } else
            isPass = "1"

        // score must be non-null here. Adding 0.5 rounds non-negative scores half up, so 79.5
        // becomes 80 and 79.4 becomes 79.
        val roundedScore = (score!! + 0.5).toInt()
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject().toString()

        val request = Request.Builder()
                .url("http://exam-service.example/answer/saveExaminationrecords?meber_id=" + user.id + "&score=" + roundedScore + "&Posts=" + posts + "&Subjects=" + subjects + "&isPass=" + isPass)
                .post(RequestBody.create(JSON, json))
                .build()

        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                val json1 = JSONObject(responseData)
                val coder = json1.getString("code")
                if (coder == "000000") {
                    json1.getString("data")

                    val message = Message()
                    message.what = 1
                    // The view gets the unrounded score as text, such as "79.5", while the server
                    // got 80.
                    message.obj = score

                    handler.sendMessage(message)
                }
            }
        })
    }

    override fun onRequestError(errorMessage: String?) {
        view?.showError(errorMessage)
    }
}
