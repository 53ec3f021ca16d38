/*
 * Ties the help screen's view and presenter to the shared API contract.
 */
package com.melvora.mariner.activity.help

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface HelpContract {
    interface View : ApiContract.View
    interface Presenter : ApiContract.Presenter<View>
}
