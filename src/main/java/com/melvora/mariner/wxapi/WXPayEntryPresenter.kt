package com.melvora.mariner.wxapi

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import javax.inject.Inject

@PerActivity
class WXPayEntryPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<WXPayEntryContract.View>(), WXPayEntryContract.Presenter {

    /**
     * Read once when the presenter is built; later saves through userInteractor don't update it.
     */
    var user = userInteractor.getUser()


}
