/*
 * Pairs the view and presenter types for the resume screen, adding nothing beyond ApiContract.
 */
package com.melvora.mariner.activity.my_resume

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface MyResumeContract {
    interface View : ApiContract.View

    interface Presenter : ApiContract.Presenter<View>
}
