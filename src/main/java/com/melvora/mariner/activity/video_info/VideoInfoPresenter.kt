/*
 * Drives the video-detail screen's loading state. A request start shows the loading indicator, and
 * an error hides it and passes the message to the view. ON_START also shows loading when
 * statusIs(AUTH, SUCCESS) holds.
 */
package com.melvora.mariner.activity.video_info

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import javax.inject.Inject

@PerActivity
class VideoInfoPresenter @Inject constructor(private val userInteractor: UserInteractor) : ApiPresenter<VideoInfoContract.View>(), VideoInfoContract.Presenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (statusIs(AUTH, SUCCESS)) {
            view?.showLoading()
        }
    }

    override fun onRequestStart() {
        view?.showLoading()
    }

    override fun onRequestError(errorMessage: String?) {
        view?.hideLoading()
        view?.showError(errorMessage)
    }


}
