/*
 * Defines the calls between the publish screen and its presenter. The view receives a list of
 * Publish items and a sign string through setView, and the presenter's getUserInfo takes a sign
 * string.
 */
package com.melvora.mariner.activity.publish

import com.melvora.mariner.domain.entity.Publish
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface PublishContract {
    interface View : ApiContract.View {
        fun onPublishListReceive(publishList: List<Publish>)
        fun setView(sign: String?)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun getUserInfo(sign: String)
    }
}
