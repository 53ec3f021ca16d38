/*
 * Ties the simulate screen to its presenter: the view receives the loaded KsInfo, and the
 * presenter fetches it by subject and post.
 */
package com.melvora.mariner.activity.simulate

import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SimulateContract {
    interface View : ApiContract.View {
        fun setView(item: KsInfo?)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun getAnswerTestInfo(km: String?,zw: String?)
    }
}
