/*
 * Provides an activity-scoped, injectable presenter for the shot root view that declares no
 * members of its own.
 */
package com.melvora.mariner.activity.shot_root

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter
import javax.inject.Inject

@PerActivity
class ShotRootPresenter @Inject constructor(

) : BasePresenter<ShotRootContract.View>(), ShotRootContract.Presenter {

}
