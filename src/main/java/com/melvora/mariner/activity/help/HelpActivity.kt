/*
 * Runs the help screen. The injected HelpPresenter becomes the screen's presenter, the help layout
 * is set, and the top bar gets a title and a back button. The presenter's loading and error
 * callbacks drive the circular progress bar and an error dialog.
 */
package com.melvora.mariner.activity.help

import android.os.Bundle
import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_help.*
import javax.inject.Inject

class HelpActivity : BaseActivity<HelpContract.View, HelpContract.Presenter>(), HelpContract.View {
    @Inject
    protected lateinit var rlInfoPresenter: HelpPresenter

    override fun initPresenter(): HelpContract.Presenter = rlInfoPresenter

    override fun injectDependencies() {
        // The lateinit presenter field is filled only here, so initPresenter throws if it runs
        // before this call.
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_help)
        progressBar.setBackgroundCircleColor(takeColor(this, R.color.colorPrimary))

        initTopBar()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                    // Called straight after finish so the closing screen slides out to the right.
                    overridePendingTransition(R.anim.slide_still,R.anim.slide_out_right)
                }

        topbar.setTitle("帮助中心")
    }

}
