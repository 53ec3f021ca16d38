/*
 * Pairs the likes presenter and view, extending the base API contract with like-list delivery and
 * a no-shots state.
 */
package com.melvora.mariner.activity.user_likes

import com.melvora.mariner.domain.entity.Like
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface UserLikeContract {
    interface Presenter : ApiContract.Presenter<View>

    interface View : ApiContract.View {
        fun onDataReceive(likeList: List<Like>)
        fun showNoShots()
    }
}
