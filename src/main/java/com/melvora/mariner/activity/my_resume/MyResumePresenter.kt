/*
 * Injected presenter scoped per activity; it declares no members, so all behavior comes from
 * ApiPresenter.
 */
package com.melvora.mariner.activity.my_resume

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter

import javax.inject.Inject

@PerActivity
class MyResumePresenter @Inject constructor(): ApiPresenter<MyResumeContract.View>(), MyResumeContract.Presenter {
}
