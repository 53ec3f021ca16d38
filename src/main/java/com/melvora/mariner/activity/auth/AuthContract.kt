/*
 * Defines the MVP pair for the login screen: the presenter starts logins, code requests and
 * agreement lookups, and reports back through the view's navigation, toast and text-setting
 * callbacks.
 */
package com.melvora.mariner.activity.auth

import android.content.Intent
import android.net.Uri

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface AuthContract {
    interface View : ApiContract.View {
        fun showToast(msg: String)
        fun startOAuthIntent(uri: Uri)
        fun openMainActivity()
        fun openRegisterActivity()
        /**
         * AuthPresenter passes type 0 for the text fetched under the name "隐私政策" and 1 for any
         * other name, with the agreement content as the string.
         */
        fun setXy(type: Int, content: String)
        fun setCode(code: String)
    }
    interface Presenter : ApiContract.Presenter<View> {
        fun checkLogin(resultIntent: Intent?)
        fun findbyname(name: String?)
        fun getCode(phone: String, type: Int)
        fun makeLogin(username: String, passWord: String, type: Int, imei: String?)
        fun qqLogin(qq_openid: String?, nick_name: String?, address: String?, sex: String?, avatar: String?, imei: String?)
    }
}
