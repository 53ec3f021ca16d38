package com.melvora.mariner.activity.wancheng

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

// @PerActivity - Dagger注解
// PerActivity：作用域；
@PerActivity
class WanchengPresenter @Inject constructor(
        private val userInteractor: UserInteractor) : ApiPresenter<WanchengContract.View>(), WanchengContract.Presenter {


}
