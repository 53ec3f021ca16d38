/*
 * Supplies an empty, injectable, activity-scoped presenter with no dependencies; all behaviour
 * comes from the base presenter.
 */
package com.melvora.mariner.activity.building

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter
import javax.inject.Inject

@PerActivity
class BuildingPresenter @Inject constructor() : BasePresenter<BuildingContract.View>(), BuildingContract.Presenter {

}
