/*
 * Pairs the store screen with its presenter: the presenter fetches banner pictures and paged store
 * items, then returns each list through the view callbacks.
 */
package com.melvora.mariner.activity.store

import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface StoreContract {
  interface View : ApiContract.View {
    fun onItemListReceive(itemList: List<Pic>)
    fun onTbListReceive(tbList: List<TbNew>)
  }

  interface Presenter : ApiContract.Presenter<View> {
    fun getPicUrl()
    fun mymallListApi(page:Int?)
  }
}
