/*
 * Defines the calls between the list screen and its presenter: the presenter loads a filtered page
 * of SadInfo or deletes one by id, and the view receives lists, reloads, toggles the empty state
 * and reports failures.
 */
package com.melvora.mariner.activity.sad_info

import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SadInfoContract {

    interface View : ApiContract.View {
        fun onSadInfoListReceive(sadInfoList: List<SadInfo>)

        fun reloadList()

        fun showNoData()

        fun hideNoData()

        fun showToast()

    }

    interface Presenter : ApiContract.Presenter<View> {
        fun viewInfomation(position : String ? , kind : String ? , area : String ? , type : String ? , page : Int ?)

        fun delrecruitInformation(id : String ?)
    }

}
