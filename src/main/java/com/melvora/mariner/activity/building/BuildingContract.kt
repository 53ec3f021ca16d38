/*
 * Declares the building screen's view and presenter contracts, adding nothing to the base ones.
 */
package com.melvora.mariner.activity.building

import com.melvora.mariner.presentation.base_mvp.base.BaseContract

interface BuildingContract {

    interface View : BaseContract.View

    interface Presenter : BaseContract.Presenter<View>
}
