/*
 * Declares how the exam screen and its presenter talk: the presenter fetches questions and saved
 * answer records, and the view receives the finished question list.
 */
package com.melvora.mariner.activity.english_exam

import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface EnglishExamContract {
    interface View : ApiContract.View {
        /**
         * sign is the index of the last question with a saved answer, which the presenter
         * computes.
         */
        fun onItemListReceive(itemList: ArrayList<Exam>, sign: Int)

        fun queryA()
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun findansweregls(chapters: String?, zw: String?)

        fun findhrecords(chapters: String?)

        fun savehrecords(chapters: String?, hanswers: String?, serialNumber: String?, subjects: String?, posts: String?)
    }
}
