/*
 * Activity-scoped presenter for the detail screen that adds nothing to ApiPresenter beyond holding
 * the injected UserInteractor.
 */
package com.melvora.mariner.activity.wd

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class WdPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<WdContract.View>(),
    WdContract.Presenter
