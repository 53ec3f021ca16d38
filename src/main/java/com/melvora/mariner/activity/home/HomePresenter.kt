/*
 * Presenter for the home screen, one instance per activity scope. It holds a user interactor and
 * registers an empty callback for the lifecycle start event.
 */
package com.melvora.mariner.activity.home

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter
import javax.inject.Inject

@PerActivity
class HomePresenter @Inject constructor(val userInteractor: UserInteractor) : BasePresenter<HomeContract.View>(),
        HomeContract.Presenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

}
