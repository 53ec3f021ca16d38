/*
 * Declares the calls between ApplyInfoPresenter and its view. The presenter submits, adds or
 * removes a collection entry and runs two lookups, and the view receives a collect state as
 * "true"/"false" text or a short message.
 */
package com.melvora.mariner.activity.apply_info

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ApplyInfoContract {
    interface View : ApiContract.View {
        /**
         * 是否收藏
         */
        fun collect(state: String?)
        fun showMsg(msg: String)
    }

    interface Presenter : ApiContract.Presenter<View> {
        /**
         * 一键投递
         */
        fun mysaveresumeSubmission(release_id: String?, position_id: String?)
        /**
         * 收藏，取消收藏
         */
        fun savecollectOrmydelcollect(position_id: String?, isCollect: Boolean)
        fun findcesumebyid()
        fun isResumeCollection(id: String?)
    }
}
