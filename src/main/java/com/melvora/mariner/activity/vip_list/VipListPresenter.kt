/*
 * Dagger builds one VipListPresenter per activity scope through the injected constructor,
 * supplying a UserInteractor. All presenter behaviour comes from ApiPresenter, because the class
 * body is empty.
 */
package com.melvora.mariner.activity.vip_list

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class VipListPresenter @Inject constructor(
        val userInteractor: UserInteractor) : ApiPresenter<VipListContract.View>(), VipListContract.Presenter {

}
