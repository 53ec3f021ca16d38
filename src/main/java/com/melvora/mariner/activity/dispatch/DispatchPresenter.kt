/*
 * Picks the first screen: when the presenter is created, it asks UserInteractor whether a user is
 * logged in and tells the view to open the home or login activity.
 */
package com.melvora.mariner.activity.dispatch

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter
import javax.inject.Inject

@PerActivity
class DispatchPresenter @Inject
constructor(private val userInteractor: UserInteractor) : BasePresenter<DispatchContract.View>(), DispatchContract.Presenter {

    override fun onPresenterCreate() {
        // The base setup runs first; if view is null at this point, no navigation happens.
        super.onPresenterCreate()
        if (userInteractor.isUserLoggedIn()) {
            view?.openHomeActivity()
        } else {
            view?.openLoginActivity()
        }
    }
}
