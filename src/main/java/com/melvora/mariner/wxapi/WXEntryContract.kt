/*
 * Pairs a closable view with a presenter that loads user info for the WeChat entry screen.
 */
package com.melvora.mariner.wxapi

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface WXEntryContract {
    interface View : ApiContract.View {
        fun closeActivity()
    }

    interface Presenter : ApiContract.Presenter<WXEntryContract.View> {
        fun getUserInfo()
    }
}
