/*
 * Shows one Wd item passed in by the list screen: its title, author, converted upload time, an
 * optional header image and rich-text content. onCreate reads the Parcelable extra, prepares the
 * RichText cache and then fills the views, while the injected presenter receives no calls from
 * this screen.
 */
package com.melvora.mariner.activity.wd

import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.glide.load
import com.melvora.mariner.presentation.utils.util.Constant
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_wd.*
import javax.inject.Inject

class WdActivity : BaseActivity<WdContract.View, WdContract.Presenter>(), WdContract.View {
    var wd: Wd? = null

    @Inject
    protected lateinit var wdPresenter: WdPresenter
    override fun initPresenter(): WdContract.Presenter {
        return wdPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wd)

        // The key must match the one WdListActivity.onWdClicked uses, and a missing extra leaves
        // wd null.
        wd = intent.getParcelableExtra("wd")
        // Runs before initView, which renders the content through RichText.
        RichText.initCacheDir(this)
        initTopBar()

        initView()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // Called after finish so that the slide-out animation applies to this exit.
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("问答小常识")
    }

    private fun initView() {
        wdtitle.text = wd?.title
        // Requires both wd and its upTime to be non-null, because the !! throws otherwise.
        upTime.text = Constant.dateTimeTransverter(Constant.textDateTransverter(wd?.upTime!!))
        author.text = wd?.author
        // A null or empty image URL hides the image view instead of loading it.
        if (wd?.titleImg.isNullOrEmpty()) {
            titleImg.visibility = View.GONE
        } else {
            titleImg.load(wd?.titleImg)
        }
        if (!wd?.content.isNullOrEmpty())
            RichText.from(wd?.content).into(content)

    }

}
