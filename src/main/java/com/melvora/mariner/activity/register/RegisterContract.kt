/*
 * Pairs the registration screen's view and presenter types on ApiContract.
 */
package com.melvora.mariner.activity.register

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface RegisterContract {
    interface View : ApiContract.View
    interface Presenter : ApiContract.Presenter<View>
}
