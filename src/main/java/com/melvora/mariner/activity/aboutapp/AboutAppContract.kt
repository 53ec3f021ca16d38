/*
 * MVP contract in which the presenter fetches agreement text by name and the view receives it,
 * tagged by type, through setXy.
 */
package com.melvora.mariner.activity.aboutapp

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

/**
 * 描述: 关于我们接口
 */
interface AboutAppContract {
    interface View : ApiContract.View{
        fun setXy(type: Int, content: String)
    }

    interface Presenter : ApiContract.Presenter<AboutAppContract.View> {
        fun findbyname(name: String?)
    }
}
