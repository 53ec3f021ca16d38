/*
 * Defines the company screen contract: the presenter fetches a member by id and the view renders
 * the resulting User, which may be null.
 */
package com.melvora.mariner.activity.company

import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface CompanyContract {
    interface View : ApiContract.View {
        fun initView(company: User?)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun membergetInfoById(id: String?)
    }
}
