/*
 * Shows one advertisement taken from the launching intent: its image fills the collapsing header,
 * its text is rendered as rich text, and its theme becomes the header title. The injected
 * presenter is handed to the base class but does no work here, so the screen depends entirely on
 * the "advertising" extra.
 */
package com.melvora.mariner.activity.advertising_info

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Advertising
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.glide.load
import com.zzhoujay.richtext.RichText

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_advertising_info.*

class AdvertisingInfoActivity : BaseActivity<AdvertisingInfoContract.View, AdvertisingInfoContract.Presenter>(), AdvertisingInfoContract.View {
    @Inject
    protected lateinit var advertisingInfoPresenter: AdvertisingInfoPresenter

    var advertising: Advertising? = null

    private val TAG = "AdvertisingInfoActivity"

    override fun initPresenter(): AdvertisingInfoContract.Presenter {
        return advertisingInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advertising_info)

        // The extra must be present, because every later use dereferences it with !!, so launching
        // without it crashes in onCreate.
        advertising = intent.getParcelableExtra<Advertising>("advertising")
        
        findViewById<ImageView>(R.id.collapsing_image).load(advertising!!.imgurl)

        // The RichText cache directory is set up before the first render on this screen.
        RichText.initCacheDir(this)
        RichText.from(advertising!!.text).into(findViewById<TextView>(R.id.text))

        initTopBar()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

   private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
                // Replaces the default exit animation with a slide to the right while the previous
                // screen stays still.
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
        })

        collapsing_topbar_layout.setTitle(advertising!!.theme)
   }
}
