/*
 * Pairs the article view's callback for parsed SadText items with the presenter request that
 * fetches them by id.
 */
package com.melvora.mariner.activity.sad_text

import com.melvora.mariner.domain.entity.SadText
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SadTextContract {
    interface View : ApiContract.View {
        fun onItemListReceive(itemList: ArrayList<SadText>)
    }

    interface Presenter : ApiContract.Presenter<View> {
        fun richTextMessage(type: String?)
    }
}
