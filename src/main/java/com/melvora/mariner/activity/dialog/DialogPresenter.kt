/*
 * Adds no behaviour to ApiPresenter and only exposes the injected UserInteractor as a public
 * property for DialogActivity.
 */
package com.melvora.mariner.activity.dialog

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

/**
 * One instance is provided per activity scope.
 */
@PerActivity
class DialogPresenter @Inject
constructor(val userInteractor: UserInteractor): ApiPresenter<DialogContract.View>(), DialogContract.Presenter {

}
