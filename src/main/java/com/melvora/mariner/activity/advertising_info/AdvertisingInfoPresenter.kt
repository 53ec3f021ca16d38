/*
 * Presenter for the advertisement screen, created once per activity scope by injection. It holds a
 * user interactor, but its ON_START hook has an empty body.
 */
package com.melvora.mariner.activity.advertising_info

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import javax.inject.Inject

@PerActivity
class AdvertisingInfoPresenter
@Inject constructor(private val userInteractor: UserInteractor) : ApiPresenter<AdvertisingInfoContract.View>(), AdvertisingInfoContract.Presenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }
}
