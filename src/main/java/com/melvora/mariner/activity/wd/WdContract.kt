/*
 * Binds the detail screen's view and presenter to the shared Api contract.
 */
package com.melvora.mariner.activity.wd

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface WdContract {
    interface View : ApiContract.View
    interface Presenter : ApiContract.Presenter<View>
}
