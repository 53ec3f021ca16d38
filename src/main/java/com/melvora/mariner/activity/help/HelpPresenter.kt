/*
 * Presenter for the help screen, one instance per activity scope; it holds a user interactor and
 * adds nothing to its API base.
 */
package com.melvora.mariner.activity.help

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class HelpPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<HelpContract.View>(),
        HelpContract.Presenter {


}
