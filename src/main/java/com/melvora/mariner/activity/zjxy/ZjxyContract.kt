/*
 * Links the agreement screen to its presenter: the presenter loads texts by name and opens the
 * guarantee, and the view shows the results or closes.
 */
package com.melvora.mariner.activity.zjxy

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ZjxyContract {

    interface View : ApiContract.View {
        fun setText(s: String)

        fun setOtherText(s: String)

        fun closeActivity()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun findbyname(name: String?, b: Boolean)

        fun comOpenGuarantee()

    }
}
