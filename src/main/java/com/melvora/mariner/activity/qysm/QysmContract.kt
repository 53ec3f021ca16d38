/*
 * Declares the view callbacks (agreement text by type, toast) and the presenter calls (agreement
 * lookup, member field update, image upload) that QysmPresenter implements.
 */
package com.melvora.mariner.activity.qysm

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

import java.io.File

interface QysmContract {

    interface View : ApiContract.View {
        fun setXy(type: Int, content: String)

        fun showToast(s: String)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun findbyname(name: String?)
        fun updatamember(field: String?, value:String?)
        fun uploadFile(file: File, field: String?)
    }
}
