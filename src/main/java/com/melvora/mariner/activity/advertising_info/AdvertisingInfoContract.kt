/*
 * Declares the advertisement screen's view and presenter types, adding nothing to the base API
 * contract.
 */
package com.melvora.mariner.activity.advertising_info

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface AdvertisingInfoContract {

    interface View : ApiContract.View {
        
    }

    interface Presenter : ApiContract.Presenter<View> {
        
    }
}
