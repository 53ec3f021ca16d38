/*
 * Declares the view and presenter pair for the past-exam question list. findanswerbyChapters loads
 * the questions by subject, post and botest, and the view receives them through onItemListReceive.
 */
package com.melvora.mariner.activity.past_info

import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.base_mvp.api.ApiContract
import java.util.ArrayList

/**
 * ================================================
 *
 * Desc : 真题考试分类做题接口
 * ================================================
 */
interface PastInfoContract {
    interface View: ApiContract.View{
        fun onItemListReceive(itemList: ArrayList<Exam>)
    }

    interface Presenter: ApiContract.Presenter<View>{
        fun findanswerbyChapters(subjects: String?,posts: String?,botest: String?)
    }
}
