package com.melvora.mariner.activity.my_job

import com.melvora.mariner.domain.entity.SadInfo
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

/**
 * Defines the list screen's contract: the presenter fetches a page by type and deletes by id, and
 * the view shows lists, the empty state and a toast.
 */
interface MyJobContract {
    interface View: ApiContract.View {
        fun reloadList()
        fun showNoData()
        fun hideNoData()
        fun onSadInfoListReceive(sadInfoList: MutableList<SadInfo>)
        fun showToast()
    }

    interface Presenter: ApiContract.Presenter<View> {
        fun viewInfomation(type: String?, page: Int)
        fun delresumeSubmission(id: String?)
    }
}
