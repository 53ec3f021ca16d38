/*
 * Runs the company registration screen by sending HTTP POSTs to a fixed server with OkHttp and
 * passing the replies back to the view. Each request method builds a query string and enqueues the
 * call. Its callback parses the JSON reply and turns the outcome into a Message for the handler,
 * whose `what` picks the view action. Failures and JSON errors go to onRequestError, which is also
 * posted through the handler. The two agreement texts are fetched whenever the lifecycle starts,
 * and the user's openType from userInteractor decides which openid is added to the getCode and
 * certification URLs.
 */
package com.melvora.mariner.activity.register_company

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import java.io.IOException
import java.net.URLEncoder

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

@PerActivity
class RegisterCompanyPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<RegisterCompanyContract.View>(), RegisterCompanyContract.Presenter {
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message codes: 0 and 1 show fixed toasts, 2 closes the screen, 3 opens the main
            // screen with obj as text, 4 gives setXy arg1 and the text, and 8 toasts obj. Any
            // other code is ignored, and nothing happens while view is null.
            when (msg.what) {
                0 -> view?.showToast("注册成功！")
                1 -> view?.showToast("注册失败，请稍后重试！")
                2 -> view?.closeActivity()
                3 -> view?.openMainActivity(msg.obj.toString())
                4 -> view?.setXy(msg.arg1,msg.obj.toString())
                8 -> view?.showToast(msg.obj.toString())
                else -> {
                }
            }
        }
    }

    //生命周期监听
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
       // Both requests run at the same time and can finish in either order, so the reply is
       // matched to its name through arg1 rather than by arrival order.
       findbyname("隐私政策")
       findbyname("用户协议")
    }


    override fun findbyname(name:String?) {

        val JSON = MediaType.parse("application/json; charset=utf-8")
        val json = JSONObject()
        // The body is always an empty JSON object; the agreement name is sent only in the query
        // string.
        val body = RequestBody.create(JSON, json.toString())
        val request = Request.Builder().url("http://www.server.example/agreement/findbyname?name="+name)
                .post(body)
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call?, e: IOException?) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: okhttp3.Call?, response: Response?) {
                try {
                    val json = response!!.body()!!.string()
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getString("code")
                    // Only code "000000" with a present, non-empty data field reaches the view;
                    // any other reply is dropped without telling the user.
                    if (code == "000000") {
                        // getString throws JSONException when data is missing, which sends the
                        // call to the error path in the catch below.
                        val dataJson=jsonObject.getString("data")
                        if(!jsonObject.isNull("data") && !dataJson.isNullOrEmpty()) {
                            val item = JSONObject(dataJson)
                            val message = Message()
                            message.what = 4
                            message.obj = item.getString("content")
                            // arg1 is 0 only for the first of the two names passed from onStart;
                            // any other name, including null, gives 1.
                            if(name=="隐私政策"){
                                message.arg1=0
                            }else{
                                message.arg1=1
                            }
                            handler.sendMessage(message)
                        }
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    override fun getCode(phone: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The phone is URL-encoded, so for example "138 0000" is sent as "138+0000".
        val encodedPhone = URLEncoder.encode(phone, "UTF-8")
        var url = "login/code?phone=$encodedPhone&type=0&openType=0&openid="
        // openType 1 adds wx_openid, openType 2 adds qq_openid, and any other value keeps
        // openType=0 with an empty openid.
        when(userInteractor.getUser().openType){
            1->url = "login/code?phone=$encodedPhone&type=0&openType=1&openid="+userInteractor.getUser().wx_openid
            2->url = "login/code?phone=$encodedPhone&type=0&openType=2&openid="+userInteractor.getUser().qq_openid
        }
        val json = JSONObject()
        val body = RequestBody.create(JSON, json.toString())
        val request = Request.Builder().url("http://www.server.example/"+url)
                .post(body)
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call?, e: IOException?) {
                handler.post { onRequestError("获取失败！") }
            }

            override fun onResponse(call: okhttp3.Call?, response: Response?) {
                try {
                    val json = response!!.body()!!.string()
                    val jsonObject = JSONObject(json)
                    // The server's msg is shown as a toast through code 8 whatever the reply's
                    // code is; only a missing msg or an unparsable reply reaches onRequestError.
                    val msg = jsonObject.getString("msg")
                    val message = Message()
                    message.what = 8
                    message.obj = msg
                    handler.sendMessage(message)
                } catch (e: JSONException) {
                    handler.post { onRequestError("获取失败！") }
                }
            }
        })
    }

    /**
     * The four getString calls throw JSONException to the caller before any request is built if a
     * field is missing.
     */
    @Throws(JSONException::class)
    override fun submit(jsonObject: JSONObject) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(JSON, jsonObject.toString())
        // The same fields are sent twice: URL-encoded in the query and as the raw JSON body.
        val url = "login/enterpriseRegister?code=" + URLEncoder.encode(jsonObject.getString("code"), "UTF-8") +
                "&password=" + URLEncoder.encode(jsonObject.getString("password"), "UTF-8") +
                "&phone=" + URLEncoder.encode(jsonObject.getString("phone"), "UTF-8") +
                "&username=" + URLEncoder.encode(jsonObject.getString("username"), "UTF-8")
        val request = Request.Builder().url("http://www.server.example/"+url)
                .post(body)
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call?, e: IOException?) {
                handler.post { onRequestError("注册失败！") }
            }

            override fun onResponse(call: okhttp3.Call?, response: Response?) {
                try {
                    val json = response!!.body()!!.string()
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getString("code")
                    // "000000" closes the screen through code 2; any other code shows the failure
                    // toast through code 1.
                    if (code == "000000") {
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
                    } else {
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("注册失败！") }
                }
            }
        })
    }

    @Throws(JSONException::class)
    override fun certification(jsonObject: JSONObject) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(JSON, jsonObject.toString())
        // phone is read before the call so the callback can pass it to openMainActivity.
        val phone:String= jsonObject.getString("phone")
        // id is added without encoding. type is fixed at 2 here, while getCode sends type=0.
        val url = "login/certification?id="+userInteractor.getUser().id+"&username=" +     URLEncoder.encode(jsonObject.getString("username"), "UTF-8")+"&code=" + URLEncoder.encode(jsonObject.getString("code"), "UTF-8")+
                 "&type=2&password=" + URLEncoder.encode(jsonObject.getString("password"), "UTF-8") +
                  "&phone=" + URLEncoder.encode(jsonObject.getString("phone"), "UTF-8")
        // The openType/openid suffix follows the same rule as in getCode and is added after the
        // main query.
        var type="&openType=0&openid="
        when(userInteractor.getUser().openType){
            1->type="&openType=1&openid=" +userInteractor.getUser().wx_openid
            2->type="&openType=2&openid=" +userInteractor.getUser().qq_openid
        }
        val request = Request.Builder().url("http://www.server.example/"+url+type)
                .post(body)
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call?, e: IOException?) {
                handler.post { onRequestError("注册失败！") }
            }

            override fun onResponse(call: okhttp3.Call?, response: Response?) {
                try {
                    val json = response!!.body()!!.string()
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getString("code")
                    // msg is read before the code is checked, so a reply without msg goes to
                    // onRequestError even when its code is "000000".
                    val msg = jsonObject.getString("msg")
                    if (code == "000000") {
                        val message = Message()
                        message.what = 3
                        // On success, code 3 carries the submitted phone, not anything from the
                        // reply, to openMainActivity.
                        message.obj = phone
                        handler.sendMessage(message)
                    } else {
                        val message = Message()
                        message.what = 8
                        message.obj = msg
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    handler.post { onRequestError("注册失败！") }
                }
            }
        })
    }
}
