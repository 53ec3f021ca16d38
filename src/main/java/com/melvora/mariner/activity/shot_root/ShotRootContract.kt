/*
 * Declares empty view and presenter interfaces, with the presenter typed to this view through
 * BaseContract.
 */
package com.melvora.mariner.activity.shot_root

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface ShotRootContract {
    interface View : BaseContract.View {

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
