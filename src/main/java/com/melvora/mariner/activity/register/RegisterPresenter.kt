/*
 * Activity-scoped presenter for the registration chooser. It takes a UserInteractor through
 * constructor injection and declares no members of its own, so all of its behaviour comes from
 * ApiPresenter.
 */
package com.melvora.mariner.activity.register

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class RegisterPresenter @Inject constructor(private val userInteractor: UserInteractor) : ApiPresenter<RegisterContract.View>(), RegisterContract.Presenter
