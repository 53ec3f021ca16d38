/*
 * Presenter for the pager screen, scoped with @PerActivity, that adds nothing to ApiPresenter
 * apart from holding an injected UserInteractor.
 */
package com.melvora.mariner.activity.huigu

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import javax.inject.Inject

@PerActivity
class HuiguPresenter @Inject constructor(val userInteractor: UserInteractor) :
        ApiPresenter<HuiguContract.View>(), HuiguContract.Presenter
