/*
 * Shows one rich-text article for the Sad passed in the launching Intent. onCreate reads the
 * parcelable stored under "sad", asks the presenter for its content by id, and titles the
 * collapsing top bar with its subTitle. The presenter later calls onItemListReceive, which loads
 * the header image and renders the content with RichText. RichText's cache dir is initialised in
 * onCreate and cleared in onDestroy.
 */
package com.melvora.mariner.activity.sad_text

import android.os.Bundle
import android.widget.ImageView

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Sad
import com.melvora.mariner.domain.entity.SadText
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.glide.load
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zzhoujay.richtext.RichText

import javax.inject.Inject

class SadTextActivity : BaseActivity<SadTextContract.View, SadTextContract.Presenter>(),
        SadTextContract.View {
    private val TAG = "SadTextActivity"

    /**
     * The default in SadTextContract.View is chosen explicitly because more than one supertype
     * provides this member.
     */
    override fun hideLoading() {
        super<SadTextContract.View>.hideLoading()
    }

    override fun showLoading() {
        super<SadTextContract.View>.showLoading()
    }

    var sad: Sad? = null

    /**
     * This is filled by getActivityComponent().inject(this) in injectDependencies, and
     * initPresenter returns it, so injection has to run first.
     */
    @Inject
    protected lateinit var sadTextPresenter: SadTextPresenter

    override fun initPresenter(): SadTextContract.Presenter {
        return sadTextPresenter
    }

    override fun injectDependencies() {
        getActivityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sad_text)
        RichText.initCacheDir(this)
        sad = this.intent.getParcelableExtra("sad")
        // The Sad id is passed as the presenter's type parameter, so a missing extra sends null.
        sadTextPresenter.richTextMessage(sad?.id)
        initTopBar()
    }

    override fun onDestroy() {
        RichText.clear(this)
        super.onDestroy()
    }
    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    private fun initTopBar() {
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        // Back closes the screen with a slide-out-right exit animation.
        topBar.addLeftBackImageButton().setOnClickListener{
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        val collapsingTopBarLayout = findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout)
        collapsingTopBarLayout.title = sad!!.subTitle
    }

    /**
     * Only the first item is used. The presenter calls this only with a non-empty list, so index 0
     * exists. Content is bound only when it is non-empty; otherwise the content view is left
     * untouched.
     */
    override fun onItemListReceive(itemList: ArrayList<SadText>) {
        val sadText = itemList[0]
        val collapsing_image = findViewById<ImageView>(R.id.collapsing_image)
        collapsing_image.load(sadText.titleImg)
        val content = sadText.content
        if(!content.isNullOrEmpty()){
            RichText.from(content)
                    .bind(this)
                    .into(findViewById(R.id.content))
        }
    }
}
