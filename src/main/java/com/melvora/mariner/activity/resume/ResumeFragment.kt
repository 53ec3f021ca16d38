/*
 * Fragment for the resume screen that only wires itself up: injectDependencies fills
 * resumePresenter through the activity component, initPresenter returns it, and layoutResId names
 * the layout for BaseFragment.
 */
package com.melvora.mariner.activity.resume

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import javax.inject.Inject

class ResumeFragment :
    BaseFragment<ResumeContract.View, ResumeContract.Presenter>(),
    ResumeContract.View {
    override fun injectDependencies() = activityComponent.inject(this)

    @Inject
    protected lateinit var resumePresenter: ResumePresenter

    override val layoutResId = R.layout.fragment_resume

    /**
     * Reading resumePresenter before injectDependencies has run throws, because the field is
     * lateinit.
     */
    override fun initPresenter() = resumePresenter

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
