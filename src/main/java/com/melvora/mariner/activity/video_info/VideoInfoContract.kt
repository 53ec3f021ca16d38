/*
 * Declares the video-detail view, which adds only openPayActivity, and a presenter that adds
 * nothing to ApiContract.
 */
package com.melvora.mariner.activity.video_info

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface VideoInfoContract {
    interface View : ApiContract.View {
        fun openPayActivity()
    }

    interface Presenter : ApiContract.Presenter<View> {

    }
}
