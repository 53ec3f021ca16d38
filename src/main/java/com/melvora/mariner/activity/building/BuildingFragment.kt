/*
 * Hosts the building screen as a fragment that inflates its layout and hands the injected
 * presenter to the base fragment, adding only a title and no behaviour of its own.
 */
package com.melvora.mariner.activity.building

import android.annotation.SuppressLint
import android.os.Bundle
import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.widget.navigation_view.NavigationId
import javax.inject.Inject

class BuildingFragment : BaseFragment<BuildingContract.View, BuildingContract.Presenter>(), BuildingContract.View {

    @Inject
    protected lateinit var buildingPresenter: BuildingPresenter

    override val layoutResId: Int = R.layout.fragment_building

    override fun injectDependencies() {
        // This injection is the only place buildingPresenter is set; as a lateinit field it throws
        // if read before then.
        activityComponent.inject(this)
    }

    override fun initPresenter(): BuildingPresenter = buildingPresenter

    /**
     * Uses the enum constant's name, so the title is the identifier text rather than a localized
     * string.
     */
    override fun getTitle(): String = NavigationId.BUILDING.name

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
