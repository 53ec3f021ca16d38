/*
 * Defines a view that can route to the home or login screen, and a presenter typed to that view.
 */
package com.melvora.mariner.activity.dispatch

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface DispatchContract {
    interface View : BaseContract.View {

        fun openHomeActivity()

        fun openLoginActivity()
    }

    interface Presenter : BaseContract.Presenter<DispatchContract.View>
}
