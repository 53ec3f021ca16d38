/*
 * Defines the MVP contract for company registration: the view offers UI callbacks, and the
 * presenter takes a phone number, a name or a JSON form payload.
 */
package com.melvora.mariner.activity.register_company

import com.melvora.mariner.presentation.base_mvp.api.ApiContract
import org.json.JSONException
import org.json.JSONObject

interface RegisterCompanyContract {

    interface View : ApiContract.View {
        fun closeActivity()
        fun showToast(msg: String)
        fun openMainActivity(phone: String)
        /**
         * The type picks which agreement text view in the activity receives the content.
         */
        fun setXy(type: Int, content: String)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun getCode(phone: String)
        @Throws(JSONException::class)
        fun submit(jsonObject: JSONObject)
        @Throws(JSONException::class)
        fun certification(jsonObject: JSONObject)
        fun findbyname(name:String?)
    }
}
