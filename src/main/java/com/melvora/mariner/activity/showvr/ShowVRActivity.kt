/*
 * Shows a screen whose top bar title comes from the launching intent, with a back button that
 * closes it by sliding right. A circular progress bar starts and stops through showLoading and
 * hideLoading, and errors go to a dialog.
 */
package com.melvora.mariner.activity.showvr

import android.os.Bundle
import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_showvr.*
import javax.inject.Inject

class ShowVRActivity : BaseActivity<ShowVRContract.View, ShowVRContract.Presenter>(), ShowVRContract.View {


    @Inject
    protected lateinit var showVRPresenter: ShowVRPresenter

    var url: String? = null
    var name: String? = "河湖全景图"

    /**
     * Returns the lateinit injected instance, so injectDependencies must already have run, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun initPresenter(): ShowVRContract.Presenter {
        return showVRPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic progressBar and topbar references below are
        // used.
        setContentView(R.layout.activity_showvr)
        progressBar.setBackgroundCircleColor(takeColor(this, R.color.colorPrimary))
        // getStringExtra returns null when an extra is absent, and then the default title is kept.
        name = intent.getStringExtra("name") ?: name
        url = intent.getStringExtra("url")

        // Called after name is read, so the title shows the intent value rather than the default.
        initTopBar()

    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    /**
     * 初始化topBar
     */
    private fun initTopBar() {
        topbar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                    // Called right after finish so the closing transition uses these animations in
                    // place of the default.
                    overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
                }
        topbar.setTitle(name)
    }




}
