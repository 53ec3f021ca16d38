/*
 * Shows the details of one Hwzn passed in the intent extra "hwzn". onCreate reads the extra and
 * loads the header image. Then initTopBar wires the back button and the collapsing title, and
 * initView fills the text fields and renders othe as rich text. The injected presenter does no
 * work for this screen.
 */
package com.melvora.mariner.activity.hwzn_info

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Hwzn
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.glide.load
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zzhoujay.richtext.RichText

import javax.inject.Inject

class HwznInfoActivity : BaseActivity<HwznInfoContract.View, HwznInfoContract.Presenter>(), HwznInfoContract.View {
    /**
     * Set once in onCreate from the intent; it is null if the extra is missing.
     */
    var hwzn: Hwzn? = null

    @Inject
    protected lateinit var hwznInfoPresenter: HwznInfoPresenter

    override fun initPresenter(): HwznInfoContract.Presenter {
        return hwznInfoPresenter
    }


    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hwzn_info)
        // The RichText cache dir is set before initView renders othe.
        RichText.initCacheDir(this)
        hwzn = intent.getParcelableExtra("hwzn")
        // The image is loaded only for a non-empty URL; otherwise the layout's own image stays.
        if(!hwzn?.imgurl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.collapsing_image).load(hwzn?.imgurl)
        }
        initTopBar()
        initView()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    private fun initTopBar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener(View.OnClickListener {
            finish()
            // The exit animation is set right after finish() so that it replaces the default close
            // transition.
            overridePendingTransition(
                    R.anim.slide_still,
                    R.anim.slide_out_right
            )
        })
        val collapsingTopBarLayout: QMUICollapsingTopBarLayout = findViewById(R.id.collapsing_topbar_layout)
        // This uses !!, so a missing extra throws here, while initView falls back to empty text
        // for each null field.
        collapsingTopBarLayout.title = hwzn!!.unit_name
    }

    private fun initView() {
        findViewById<TextView>(R.id.Unit_address).text = hwzn?.unit_address ?: ""
        findViewById<TextView>(R.id.oph).text = hwzn?.oph ?: ""
        // Rich text is rendered only when othe has content; otherwise the view keeps its layout
        // text.
        if (!hwzn?.othe.isNullOrEmpty()) {
            RichText.from(hwzn?.othe)
                    .into(findViewById(R.id.othe));
        }
        findViewById<TextView>(R.id.Unit_name).text = hwzn?.unit_name ?: ""
        findViewById<TextView>(R.id.contacts).text = hwzn?.contacts ?: ""
    }

}
