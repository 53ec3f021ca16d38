/*
 * Ties the pager screen's view and presenter to the shared API contract.
 */
package com.melvora.mariner.activity.huigu

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface HuiguContract {
    interface View : ApiContract.View
    interface Presenter : ApiContract.Presenter<View>
}
