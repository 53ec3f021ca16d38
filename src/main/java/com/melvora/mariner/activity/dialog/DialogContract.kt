/*
 * Declares empty view and presenter contracts for the dialog screen, which inherit everything from
 * ApiContract.
 */
package com.melvora.mariner.activity.dialog

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface DialogContract {
    interface View : ApiContract.View {

    }

    interface Presenter : ApiContract.Presenter<View> {

    }
}
