/*
 * Opens either the home screen or the login screen and then finishes, so Back from the opened
 * screen does not come back here. The presenter is injected through the activity component and
 * handed to the base class by initPresenter.
 */
package com.melvora.mariner.activity.dispatch

import android.content.Intent

import com.melvora.mariner.activity.auth.AuthActivity
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity

import javax.inject.Inject

/**
 * Routing screen without a layout: DispatchPresenter decides on creation whether home or login
 * opens, and this screen closes.
 */
class DispatchActivity : BaseActivity<DispatchContract.View, DispatchContract.Presenter>(), DispatchContract.View {

    @Inject
    protected lateinit var dispatchPresenter: DispatchPresenter

    /**
     * initPresenter returns dispatchPresenter, so injection has to run first; reading the lateinit
     * field earlier throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): DispatchContract.Presenter {
        return dispatchPresenter
    }

    override fun openHomeActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so it is never shown again.
        finish()
    }

    override fun openLoginActivity() {
        startActivity(Intent(this, AuthActivity::class.java))
        finish()
    }
}
