/*
 * Provides the registration screen's presenter. The injector builds one per activity scope and
 * passes in a UserInteractor, while binding to the view is inherited from ApiPresenter.
 */
package com.melvora.mariner.activity.login_register

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import javax.inject.Inject

@PerActivity
class LoginRegisterPresenter @Inject constructor(private val userInteractor: UserInteractor) : ApiPresenter<LoginRegisterContract.View>(), LoginRegisterContract.Presenter {
}
