/*
 * Ties the home screen's view and presenter to the basic MVP contract.
 */
package com.melvora.mariner.activity.home

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface HomeContract {
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter<View>
}
