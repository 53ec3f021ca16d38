/*
 * Declares the calls between the message screen and its presenter: the view's loading, empty-state
 * and list-delivery callbacks, and the presenter's fetch.
 */
package com.melvora.mariner.activity.my_message

import com.melvora.mariner.domain.entity.Mesg
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface MyMessageContract {

    interface View : ApiContract.View {

        fun showNoData()

        fun hideNoData()

        fun onItemListReceive(itemList: MutableList<Mesg>)
    }

    interface Presenter : ApiContract.Presenter<MyMessageContract.View> {

        fun findmessagebyid()
    }
}
