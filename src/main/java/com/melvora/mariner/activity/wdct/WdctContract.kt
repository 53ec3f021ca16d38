/*
 * Defines the calls between screen and presenter: the presenter loads chapters or deletes records,
 * and the view requests loading through query and renders the list or an empty state.
 */
package com.melvora.mariner.activity.wdct

import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface WdctContract {

interface View : ApiContract.View {
    fun initGroupListView(itemList: ArrayList<Chapters>)
    fun query()
    fun showNoData()
    fun hideNoData()
}


interface Presenter : ApiContract.Presenter<View> {
    fun findquestionsbymeberid(km: String?, zw: String?)
    fun delquestionCollection(type: String?)
}
}
