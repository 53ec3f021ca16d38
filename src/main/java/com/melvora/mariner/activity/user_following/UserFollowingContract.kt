/*
 * Pairs the followings presenter and view, adding shot-list delivery and an empty state to the
 * base API contract.
 */
package com.melvora.mariner.activity.user_following

import com.melvora.mariner.domain.entity.Shot
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface UserFollowingContract {
    interface Presenter : ApiContract.Presenter<View>

    interface View : ApiContract.View {
        fun onShotListReceive(shotList: List<Shot>)
        fun showNoShots()
    }
}
