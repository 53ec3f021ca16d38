/*
 * Empty MVP contract for the resume screen, adding nothing to BaseContract.
 */
package com.melvora.mariner.activity.resume

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface ResumeContract {
    interface View : BaseContract.View {
    }
    interface Presenter : BaseContract.Presenter<View> {
    }
}
