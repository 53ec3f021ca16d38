/*
 * Shows a screen whose submit button logs the user out, calls App's exit, opens AuthActivity with
 * CLEAR_TOP and finishes itself. The injected presenter is used here only to reach its
 * userInteractor.
 */
package com.melvora.mariner.activity.dialog

import android.content.Intent
import android.os.Bundle
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.auth.AuthActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import javax.inject.Inject

class DialogActivity :  BaseActivity<DialogContract.View, DialogContract.Presenter>(), DialogContract.View {
    @Inject
    protected lateinit var dialogPresenter: DialogPresenter

    /**
     * This returns the lateinit field, so injectDependencies must have run first, or reading it
     * throws UninitializedPropertyAccessException.
     */
    override fun initPresenter(): DialogContract.Presenter = dialogPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog)


        findViewById<QMUIRoundButton>(R.id.submit).onClick {
            // The user is logged out before navigating, so AuthActivity starts with no session.
            dialogPresenter.userInteractor.logOut()
            App.getInstance().exit()
            val intent = Intent()
            intent.setClass(this, AuthActivity::class.java)
            // CLEAR_TOP removes activities stacked above an existing AuthActivity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

}
