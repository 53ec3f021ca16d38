/*
 * Pairs a presenter that requests one department's list by level1 and type with a view that
 * receives the parsed list, tagged by level1.
 */
package com.melvora.mariner.activity.position

import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface PositionContract {

    interface Presenter : ApiContract.Presenter<View> {
        fun releaseSettingListApi(level1: String?, type: String?)
    }

    interface View : ApiContract.View {
        fun putSign(signList: ArrayList<Sign>, level1: String)
    }
}
