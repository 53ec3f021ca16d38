/*
 * Pairs the view's toast and navigation calls with delgongxuNotice, which takes the save JSON and
 * may throw JSONException.
 */
package com.melvora.mariner.activity.dbxx_qy

import com.melvora.mariner.presentation.base_mvp.api.ApiContract
import org.json.JSONException
import org.json.JSONObject

interface DbxxQyContract {
    interface View: ApiContract.View{
        fun showToast(msg: String?)
        fun openActivity()
    }
    interface Presenter: ApiContract.Presenter<View>{
        @Throws(JSONException::class)
        fun delgongxuNotice(json: JSONObject)
    }
}
