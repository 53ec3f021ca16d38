/*
 * Shows the settings screen: a top bar with a back button, a progress indicator, and two grouped
 * lists whose rows open the password change, feedback and about screens, clear Glide's memory
 * cache, check for updates or log out. All six rows share one click listener, which picks its
 * action from the row's text. The update check is handed to the injected presenter, which later
 * calls back showLoading, hideLoading, showToast or showMessagePositiveDialog on this activity.
 * Clearing the cache and confirming an update each go through a QMUI dialog built with
 * mCurrentDialogStyle.
 */
package com.melvora.mariner.activity.shezhi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.aboutapp.AboutAppActivity
import com.melvora.mariner.activity.auth.AuthActivity
import com.melvora.mariner.activity.forget_ps.ForgetPsActivity
import com.melvora.mariner.activity.problem.ProblemActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_she_zhi.*

class SheZhiActivity : BaseActivity<SheZhiContract.View, SheZhiContract.Presenter>(),
        SheZhiContract.View {
    // Dialog theme passed to create() for both the clear-cache confirmation and the update prompt.
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    // initPresenter returns this field, so injectDependencies must fill it first; because it is
    // lateinit, reading it before injection throws UninitializedPropertyAccessException.
    @Inject
    protected lateinit var sheZhiPresenter: SheZhiPresenter
    override fun initPresenter(): SheZhiContract.Presenter {
        return sheZhiPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before progressBar, topbar and groupListView are read below,
        // because these synthetic properties look up their views in the content view.
        setContentView(R.layout.activity_she_zhi)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        initTopBar()
        initGroupListView()
        initListener()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun initTopBar() {
        // The back button closes the screen and plays slide_out_right on it, while slide_still
        // keeps the screen beneath from moving.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("设置")
    }

    private fun initListener() {
    }


    private fun initGroupListView() {
        // Every row gets a chevron. The label passed to createItemView is also the key the click
        // listener matches on, so a renamed row needs the same change in its branch, or clicking
        // it does nothing.
        val itemPassWord = groupListView.createItemView("密码修改")
        itemPassWord.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val itemCache = groupListView.createItemView("清除缓存")
        itemCache.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val itemTestUpdata = groupListView.createItemView("检查更新")
        itemTestUpdata.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val itemQuestion = groupListView.createItemView("问题反馈")
        itemQuestion.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val itemAboutUs = groupListView.createItemView("关于我们")
        itemAboutUs.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val itemExit = groupListView.createItemView("退出登录")
        itemExit.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        // Items are told apart by their displayed text
        val onClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                // Only QMUICommonListItemView rows are acted on, and a label that matches no
                // branch falls through without effect.
                val text = v.text
                if (text == "关于我们") {
                    val intent = Intent()
                    intent.setClass(this@SheZhiActivity, AboutAppActivity::class.java)
                    startActivity(intent)
                } else if (text == "密码修改") {
                    val intent = Intent()
                    // ForgetPsActivity is opened with a title extra that carries the
                    // password-change label.
                    intent.putExtra("title", "密码修改")
                    intent.setClass(this@SheZhiActivity, ForgetPsActivity::class.java)
                    startActivity(intent)
                } else if (text == "退出登录") {
                    // Logout runs in this order: the presenter's user interactor logs out,
                    // App.instance.exit() runs, then AuthActivity starts with
                    // FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing
                    // AuthActivity in the task, and finish() removes this screen too.
                    sheZhiPresenter.userInteractor.logOut()
                    App.instance.exit()
                    val intent = Intent()
                    intent.setClass(this@SheZhiActivity, AuthActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else if (text == "问题反馈") {
                    val intent = Intent()
                    intent.setClass(this@SheZhiActivity, ProblemActivity::class.java)
                    startActivity(intent)
                } else if (text == "清除缓存") {
                    // Nothing is cleared here; clearing waits for the user to confirm in the
                    // dialog.
                    showMessageNegativeDialog(v)
                } else if (text == "检查更新") {
                    // Starts the asynchronous update check; its result comes back through
                    // showToast or showMessagePositiveDialog.
                    sheZhiPresenter.software()
                }
            }
        }
        // The first section holds the password, cache, update and feedback rows, and the second
        // holds about and logout; addTo attaches each section to groupListView in call order.
        QMUIGroupListView.newSection(this)
                .addItemView(itemPassWord, onClickListener)
                .addItemView(itemCache, onClickListener)
                .addItemView(itemTestUpdata, onClickListener)
                .addItemView(itemQuestion, onClickListener)
                .addTo(groupListView)
        QMUIGroupListView.newSection(this)
                .addItemView(itemAboutUs, onClickListener)
                .addItemView(itemExit, onClickListener)
                .addTo(groupListView)
    }

    private fun showMessageNegativeDialog(itemWithChevron: QMUICommonListItemView) {
        // Cancel only dismisses. The clear action, styled as negative, empties Glide's in-memory
        // cache for the application instance, shows the timed tip and then closes the dialog.
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("确定要清除缓存吗？")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction(0, "清除", QMUIDialogAction.ACTION_PROP_NEGATIVE
                ) { dialog, index ->
                    Glide.get(App.instance).clearMemory()
                    tipDialog(itemWithChevron)
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }


    private fun tipDialog(itemWithChevron: QMUICommonListItemView) {
        // A loading tip shown for a fixed 1500 ms; its dismiss runnable is posted on the row view,
        // so it runs on the UI thread after that delay.
        val tipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在清除缓存...")
                .create()
        tipDialog.show()
        itemWithChevron.postDelayed(
                Runnable { tipDialog.dismiss() }, 1500)
    }

    override fun showError(msg: String?) {
        // Uses the default showError inherited through SheZhiContract.View instead of the
        // superclass's version.
        super<SheZhiContract.View>.showError(msg)
    }

    override fun showToast(content: String?) {
        // The presenter's handler calls this with the update-check outcome text, or with the
        // failure text.
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
    }

    override fun showMessagePositiveDialog() {
        // The presenter calls this when its message has what = 1. Confirming sends an ACTION_VIEW
        // intent for the download address, which a browser or other viewer handles, then dismisses
        // the dialog.
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("发现新版本")
                .setMessage("要更新到最新版本吗？")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE
                ) { dialog, index ->
                    val intent = Intent("android.intent.action.VIEW",
                            Uri.parse("http://www.updates.example/upload/softwareDownload"))
                    startActivity(intent)
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }
}
