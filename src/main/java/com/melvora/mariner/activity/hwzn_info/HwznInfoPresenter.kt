/*
 * Presenter for the detail screen, injected once per activity scope; it adds nothing beyond
 * ApiPresenter, and its ON_START hook is empty, so the activity fills the screen from its intent
 * alone.
 */
package com.melvora.mariner.activity.hwzn_info

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import javax.inject.Inject

@PerActivity
class HwznInfoPresenter @Inject constructor(
        private val userInteractor: UserInteractor
) : ApiPresenter<HwznInfoContract.View>(), HwznInfoContract.Presenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }
}
