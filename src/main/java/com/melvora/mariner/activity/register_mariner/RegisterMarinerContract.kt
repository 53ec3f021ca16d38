/*
 * Defines the MVP contract for the registration screen. The presenter receives form data as JSON
 * or a phone number, and answers through the view's messaging, navigation and agreement-text
 * callbacks.
 */
package com.melvora.mariner.activity.register_mariner

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

import org.json.JSONException
import org.json.JSONObject

interface RegisterMarinerContract {
    interface View : ApiContract.View {
        fun closeActivity()
        fun showMsg(msg: String)
        fun openMainActivity(phone: String)
        fun setXy(type: Int, content: String)
    }

    interface Presenter : ApiContract.Presenter<View> {
        @Throws(JSONException::class)
        fun certification(jsonObject: JSONObject)
        @Throws(JSONException::class)
        fun submit(jsonObject: JSONObject)
        fun findbyname(name: String?)
        /**
         * The activity always passes type 0 here.
         */
        fun getCode(phone: String, type: Int)
    }

}
