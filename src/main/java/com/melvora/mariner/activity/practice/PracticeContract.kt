/*
 * Defines how a practice screen and its presenter talk to each other. The presenter takes subject,
 * post and chapter strings to fetch, record, collect or correct questions. The view receives the
 * results as a list of Exam items or as a message.
 */
package com.melvora.mariner.activity.practice

import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface PracticeContract {
    interface View : ApiContract.View {
        /**
         * The presenter passes an integer sign along with the list.
         */
        fun onItemListReceive(itemList: ArrayList<Exam>, sign: Int)

        /**
         * 展示消息
         */
        fun showMsg(msg: String)

        fun queryA()
    }
    interface Presenter : ApiContract.Presenter<View> {
        /**
         * Here type is an Int, while savehrecords takes it as a String, so callers must convert
         * between the two.
         */
        open fun findanswerbyChapters(
            subjects: String?,
            posts: String?,
            chapters: String?,
            type: Int
        )

        open fun savehrecords(
            chapters: String?, hanswers: String?,
            serialNumber: String?, subjects: String?, posts: String?, type: String
        )

        open fun delquestionCollection(type: String?, titleid: String?)

        /**
         * userSelect is the only Int argument here; every other argument is a nullable String.
         */
        open fun savequestionCollection(
            subjects: String?,
            posts: String?,
            chapters: String?,
            type: String?,
            titleid: String?,
            userSelect: Int?
        )

        open fun savecorrection(titleid: String?, type: String?, content: String?)

        open fun findhrecords(chapters: String?, type: Int)
    }
}
