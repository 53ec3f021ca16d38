/*
 * Declares empty view and presenter interfaces for the VR screen, typed against each other through
 * ApiContract.
 */
package com.melvora.mariner.activity.showvr

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ShowVRContract {
    interface View : ApiContract.View{

    }

    interface Presenter : ApiContract.Presenter<View> {

    }
}
