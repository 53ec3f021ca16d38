/*
 * Declares the feedback screen's contract. The view adds a toast call to the base API view, and
 * the presenter takes the phone and text to submit.
 */
package com.melvora.mariner.activity.problem

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ProblemContract {
    interface View : ApiContract.View {
        fun showToast(content: String?)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun savecourseType(phone: String?, text: String?)
    }
}
