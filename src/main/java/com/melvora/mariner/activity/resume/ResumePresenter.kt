/*
 * Empty presenter for the resume screen, one per activity scope, which Dagger builds through its
 * injectable constructor.
 */
package com.melvora.mariner.activity.resume

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter
import javax.inject.Inject

@PerActivity
class ResumePresenter @Inject constructor() : BasePresenter<ResumeContract.View>(),
    ResumeContract.Presenter {

}
