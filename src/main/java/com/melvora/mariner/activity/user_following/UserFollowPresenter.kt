/*
 * Drives the followings shot screen: when the observed lifecycle starts, it looks up the status
 * held under FOLLOWINGS_SHOTS and either restores the matching view state or fetches through the
 * user interactor. Results reach the view through the success callback, while the request start
 * and error hooks switch the loading and empty states.
 */
package com.melvora.mariner.activity.user_following

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Shot
import com.melvora.mariner.domain.fetcher.Status
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class UserFollowPresenter @Inject constructor(private val userInteractor: UserInteractor)
    : ApiPresenter<UserFollowingContract.View>(),
        UserFollowingContract.Presenter {

    /**
     * Hides loading first, then shows the list only when it holds at least one shot; an empty list
     * gets the no-shots state.
     */
    private val success: (List<Shot>) -> Unit = { data: List<Shot> ->
        view?.hideLoading()
        when {
            data.isNotEmpty() -> view?.onShotListReceive(data)
            else -> view?.showNoShots()
        }
    }

    @Suppress("unused", "UNUSED_ANONYMOUS_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val status: Status = getStatus(FOLLOWINGS_SHOTS)
        when {
            status == LOADING -> view?.showLoading()
            // An earlier empty result or error is not fetched again here; the view just gets the
            // no-shots state.
            status == EMPTY_SUCCESS || status == ERROR -> view?.showNoShots()
            else -> fetch(
                    userInteractor.getFollowing(100),
                    FOLLOWINGS_SHOTS,
                    success
            )
        }
    }

    override fun onRequestStart() {
        view?.showLoading()
    }

    override fun onRequestError(errorMessage: String?) {
        view?.run {
            showNoShots()
            hideLoading()
            showError(errorMessage)
        }
    }

}
