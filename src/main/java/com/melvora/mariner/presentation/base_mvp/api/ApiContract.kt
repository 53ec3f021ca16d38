package com.melvora.mariner.presentation.base_mvp.api

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

/**
 * Contract of screens that load data. The view callbacks have empty default bodies, so a view
 * overrides only those it shows.
 */
interface ApiContract {

    interface View : BaseContract.View {

        fun showLoading() {}

        fun hideLoading() {}

        fun showError(message: String?) {}
    }

    interface Presenter<V : View> : BaseContract.Presenter<V>
}
