/*
 * Links a profile-editing view, which fills its pickers, shows toasts and offers setWxQQnc, to a
 * presenter that updates one member field at a time and submits QQ and WeChat open ids.
 */
package com.melvora.mariner.activity.wszl

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface WszlContract {
    interface View : ApiContract.View {
        fun mPickerViewData()
        fun showToast(string: String)
        fun setWxQQnc()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun updatamember(field: String?, value: String?)
        fun certification(qq_openid: String?, wx_openid: String?, nickname: String?)
    }
}
