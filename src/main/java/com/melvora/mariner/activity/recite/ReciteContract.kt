/*
 * Pairs a view with a presenter: the presenter takes collection, correction and chapter-lookup
 * requests as nullable strings, and the view gets back either a short text message or a list of
 * Exam items.
 */
package com.melvora.mariner.activity.recite

import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ReciteContract {

    interface View : ApiContract.View {
        fun showMsg(content: String)
        /**
         * The presenter calls this only with a non-empty list, after it has hidden loading.
         */
        fun onItemListReceive(itemList: ArrayList<Exam>)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun savequestionCollection(
            subjects: String?,
            posts: String?,
            chapters: String?,
            type: String?,
            titleid: String?
        )

        fun delquestionCollection(
            type: String?,
            titleid: String?
        )

        fun savecorrection(
            titleid: String?,
            type: String?,
            content: String?
        )

        /**
         * Results reach the view later through onItemListReceive, not as a return value.
         */
        fun findanswerbyChapters(
            subjects: String?,
            posts: String?,
            chapters: String?
        )
    }
}
