/*
 * Links the video list screen to its presenter: the presenter loads pages, and the view receives
 * the list and shows or hides the no-data state.
 */
package com.melvora.mariner.activity.video

import com.melvora.mariner.domain.entity.Video
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface VideoContract {
    interface Presenter : ApiContract.Presenter<VideoContract.View> {
        fun boutiqueVideoListApi(id: String, typeName: String, page: Int?)
    }

    interface View : ApiContract.View {
        fun onItemListReceive(itemList: List<Video>)

        fun showNoData()

        fun hideNoData()
    }
}
