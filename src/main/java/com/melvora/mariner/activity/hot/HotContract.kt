package com.melvora.mariner.activity.hot

import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

/**
 * Contract used to connect the {@link HotFragment} and {@link HotPresenter} together.
 *
 * @see ApiContract
 */
interface HotContract {

    interface View : ApiContract.View {
        /**
         * Called when the {@link TbNew} list is received.
         *
         * @param tbList the receive {@link TbNew} list.
         */
        fun onTbListReceive(tbList: List<TbNew>)
    }


    /**
     * Page numbers start at 1; HotPresenter clears its list for page 1 and appends every later
     * page.
     */
    interface Presenter : ApiContract.Presenter<View> {

        /**
         * Called when the tb list should be fetched.
         */
        fun postList(page:Int?)
    }
}
