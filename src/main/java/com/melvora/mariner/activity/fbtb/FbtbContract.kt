/*
 * Defines the publishing contract: the view shows messages and closes itself, and the presenter
 * uploads files and saves mall listings or posts.
 */
package com.melvora.mariner.activity.fbtb

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

import java.io.File
import java.util.ArrayList

interface FbtbContract{
    interface View : ApiContract.View {
        fun showMsg(message: String)

        fun closeActivity()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun uploadFile(file:File,content:String?,fileList:ArrayList<File>)

        fun savemall(content:String?)

        fun savePost(image:String?,content:String?,index:Int)
    }
}
