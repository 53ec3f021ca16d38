/*
 * Per-activity presenter for the detail screen, built by injection with a UserInteractor; it adds
 * nothing to ApiPresenter's behaviour.
 */
package com.melvora.mariner.activity.news_info

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class NewsInfoPresenter @Inject constructor(private val userInteractor: UserInteractor)
    : ApiPresenter<NewsInfoContract.View>(), NewsInfoContract.Presenter {
}
