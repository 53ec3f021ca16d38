/*
 * Screen that shows the app version and contact lines in a grouped list, plus two links that open
 * the user agreement and the privacy policy in dialogs. The presenter fetches both texts and hands
 * each one back through setXy. setXy renders the text as rich text into one of two layout views,
 * chosen by a type code. Each link's dialog then reads the plain text of its view. RichText's
 * cache directory is set in onCreate, before any of that content can arrive.
 */
package com.melvora.mariner.activity.aboutapp

import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.text
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_about_app.*
import javax.inject.Inject

/**
 * 关于软件
 *
 */
class AboutAppActivity : BaseActivity<AboutAppContract.View, AboutAppContract.Presenter>(), AboutAppContract.View {

    /**
     * Filled by field injection through activityComponent; initPresenter returns it, so injection
     * has to happen before the base class asks for the presenter.
     */
    @Inject
    protected lateinit var aboutAppPresenter: AboutAppPresenter

    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    override fun initPresenter(): AboutAppContract.Presenter {
        return aboutAppPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this@AboutAppActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_app)
        // Done before the presenter can deliver content, since setXy renders into views through
        // RichText.
        RichText.initCacheDir(this)
        initTopBar()
        initGroupListView()
        initListener()
    }

    private fun initTopBar() {
        // The back button closes the screen with a slide-out-right animation in place of the
        // default transition.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("关于我们")
    }

    private fun initGroupListView() {
        val itemWithChevron1 = groupListView.createItemView("当前版本")
        itemWithChevron1.detailText = "V 2.3.5"
        val itemWithChevron2 = groupListView.createItemView("售前咨询")
        itemWithChevron2.detailText = "13000000000  0000-0000000"
        val itemWithChevron3 = groupListView.createItemView("客服中心")
        itemWithChevron3.detailText = "0000-0000000"
        val onClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
            }
        }
        // All three rows share one listener and go into a single section appended to
        // groupListView.
        QMUIGroupListView.newSection(this)
                .addItemView(itemWithChevron1, onClickListener)
                .addItemView(itemWithChevron2, onClickListener)
                .addItemView(itemWithChevron3, onClickListener)
                .addTo(groupListView)
    }

    private fun initListener() {
        val text = "V 2.3.5"
        version.text = text

        xieyi.onClick {
            showLongMessageDialog()
        }
        yinsi.onClick {
            showLongMessageDialogs()
        }
    }

    /**
     * Type 0, which the presenter sends for the privacy policy, goes into yincang1, which the
     * yinsi dialog reads; any other type goes into yincang, which the xieyi dialog reads.
     */
    override fun setXy(type: Int, content: String) {
        if (type==0){
            RichText.from(content).into(yincang1)
        }else
            RichText.from(content).into(yincang)
    }

    /**
     * Shows the plain text of yincang, so if the agreement has not arrived yet, the dialog shows
     * whatever that view already holds.
     */
    private fun showLongMessageDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.xieyi_agreement.text())
                .setMessage( yincang.text.toString())
                .addAction(R.string.yesText.text()) { dialog, _ -> dialog.dismiss() }
                .create(mCurrentDialogStyle)
                .show()
    }

    /**
     * Same as showLongMessageDialog, but with the privacy title and the text of yincang1.
     */
    private fun showLongMessageDialogs() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.yinsi_agreement.text())
                .setMessage( yincang1.text.toString())
                .addAction(R.string.yesText.text()) { dialog, _ -> dialog.dismiss() }
                .create(mCurrentDialogStyle)
                .show()
    }
}
