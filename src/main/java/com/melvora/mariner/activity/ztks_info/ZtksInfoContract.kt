/*
 * Declares the view and presenter sides of a screen that loads a chapter's exam questions and
 * saves a finished exam's score.
 */
package com.melvora.mariner.activity.ztks_info

import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ZtksInfoContract {
    interface View : ApiContract.View {
        fun onItemListReceive(itemList: java.util.ArrayList<Exam>)
        fun openWanchengActivity(content: String?)
    }
    interface Presenter : ApiContract.Presenter<View> {
        /**
         * Subject and post values go into the request query strings as given.
         */
        fun findanswerbyChapters(subjects: String?, posts: String?)
        fun saveExaminationrecords(score: Float?, subjects: String?, posts: String?, ksInfo: KsInfo?)
    }
}
