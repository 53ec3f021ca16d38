/*
 * Binds the detail screen's view and presenter to the generic API contract without adding methods.
 */
package com.melvora.mariner.activity.hwzn_info

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface HwznInfoContract {

    interface View : ApiContract.View

    interface Presenter : ApiContract.Presenter<View>
}
