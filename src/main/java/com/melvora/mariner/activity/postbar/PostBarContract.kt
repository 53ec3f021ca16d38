/*
 * Pairs a view that reacts through setView with a presenter that fetches user information.
 */
package com.melvora.mariner.activity.postbar

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface PostBarContract {
    interface View : ApiContract.View{
        fun setView()
    }

    interface Presenter : ApiContract.Presenter<View>{
        fun getUserInfo()
    }
}
