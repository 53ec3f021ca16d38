/*
 * Declares the two roles of the real-name screen: the view renders agreement text and toasts, and
 * the presenter updates member fields and fetches agreements by name.
 */
package com.melvora.mariner.activity.datum

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface DatumContract{
    interface View : ApiContract.View {
        fun setXy(type: Int, content: String)
        fun showToast(s: String)
    }

    interface Presenter : ApiContract.Presenter<View>{
        fun updatamember(field: String?, value: String?)
        fun findbyname(name: String?)
    }
}
