/*
 * Supplies the activity-scoped presenter that ShowVRActivity receives by injection, holding a
 * constructor-given UserInteractor.
 */
package com.melvora.mariner.activity.showvr

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class ShowVRPresenter @Inject constructor(
        private val userInteractor: UserInteractor
) : ApiPresenter<ShowVRContract.View>(), ShowVRContract.Presenter {

}
