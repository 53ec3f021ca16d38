/*
 * Pairs this screen's view and presenter: the presenter takes the assembled JSON and Gs, and the
 * view reports messages or opens payment with the returned guarantee id.
 */
package com.melvora.mariner.activity.dbxx

import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.presentation.base_mvp.api.ApiContract
import org.json.JSONException
import org.json.JSONObject

interface DbxxContract {
    interface View : ApiContract.View {
        fun showToast(msg: String?)
        fun openActivity(guaranteeId: String?)
    }

    interface Presenter : ApiContract.Presenter<View> {
        @Throws(JSONException::class)
        fun delgongxuNotice(json: JSONObject, gs: Gs?)
    }
}
