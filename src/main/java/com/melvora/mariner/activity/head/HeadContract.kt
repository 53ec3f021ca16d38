/*
 * Declares the avatar screen's contract: the view can close itself and show messages, and the
 * presenter uploads a file and updates one member field.
 */
package com.melvora.mariner.activity.head

import com.melvora.mariner.presentation.base_mvp.api.ApiContract
import java.io.File
import org.json.JSONException

interface HeadContract {
    interface View: ApiContract.View {
        fun closeActivity()
        fun showMsg(msg: String)
    }

    interface Presenter: ApiContract.Presenter<View> {
        fun uploadFile(file: File)
        @Throws(JSONException::class)
        fun updatamember(field: String?, value: String?)
    }
}
