package com.melvora.mariner.wxapi

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

/**
 * Pairs the pay screen's view and presenter, adding nothing to ApiContract.
 */
interface WXPayEntryContract {
    interface View : ApiContract.View {

    }

    interface Presenter : ApiContract.Presenter<WXPayEntryContract.View> {

        /** Receives the WeChat pay result (BaseResp.errCode); a paid one refreshes the user. */
        fun payResult(errCode: Int)
    }
}
