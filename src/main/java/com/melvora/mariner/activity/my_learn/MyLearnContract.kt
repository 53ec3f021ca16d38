/*
 * Declares the my-learn view and presenter contracts; the presenter adds queryVideoZw to the base
 * API presenter.
 */
package com.melvora.mariner.activity.my_learn

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface MyLearnContract{
    interface View : ApiContract.View
    interface Presenter : ApiContract.Presenter<View> {
        fun queryVideoZw()

    }
}
