/*
 * Shows a real-name verification form prefilled from the presenter's cached user. On each submit
 * it checks the agreement box, the name and the ID number, then asks the presenter to update only
 * the fields that differ from that cache. Agreement texts arrive through setXy and are rendered
 * into two text views, which the two agreement dialogs later read back as plain text.
 * datumPresenter is a lateinit field, so injectDependencies must run before initPresenter or
 * onCreate reads it.
 */
package com.melvora.mariner.activity.datum

import android.os.Bundle

import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.util.IDUtils
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zzhoujay.richtext.RichText

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_datum.*

class DatumActivity : BaseActivity<DatumContract.View, DatumContract.Presenter>(), DatumContract.View {

    @Inject
    protected lateinit var datumPresenter: DatumPresenter

    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    override fun initPresenter(): DatumContract.Presenter = datumPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_datum)
        // Sets up RichText's cache directory before setXy can render any agreement content.
        RichText.initCacheDir(this)
        initTopBar()
        name.setText(datumPresenter.user.realName)
        idno.setText(datumPresenter.user.idno)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish(); overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("实名认证")
        datum_btn.onClick {
            // Checks run in a fixed order and stop at the first failure: agreement box, empty
            // name, empty ID, then ID format through IDUtils.
            if (ck.isChecked) {
                if (name.text.isNullOrEmpty()) {
                    this.showToast("请填写您的姓名！")
                } else if (idno.text.isNullOrEmpty()) {
                    this.showToast("请填写您的身份证号！")
                } else if (!IDUtils.isIDNumber(idno.text.toString())) {
                    this.showToast("请填写的身份证号不正确！")
                } else {
                    // Each changed field is sent as its own request, so editing both fields sends
                    // two updates and yields two toasts, while editing neither sends nothing and
                    // shows no message.
                    if (datumPresenter.user.realName != name.text.toString()) {
                        datumPresenter.updatamember("realName", name.text.toString())
                    }
                    if (datumPresenter.user.idno != idno.text.toString()) {
                        datumPresenter.updatamember("idno", idno.text.toString())
                    }
                }
            } else {
                this.showToast("请勾选海务通服务协议！")
            }
        }
        datum_agreement.onClick {
            showLongMessageDialog()
        }
        datums_agreement.onClick {
            showLongMessageDialogs()
        }
    }

     // Type 0 fills xy1 and any other type fills xy; the presenter sends 0 for the privacy policy
     // and 1 for the other agreement.
     override fun setXy(type: Int, content: String) {
        if (type==0){
            RichText.from(content).into(xy1)
        }else{
            RichText.from(content).into(xy)
        }

    }

    // Shows whatever xy currently holds as plain text, so the dialog carries agreement content
    // only after setXy has filled xy.
    private fun showLongMessageDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle(text(R.string.xieyi_agreement))
                .setMessage(xy.text.toString())
                .addAction(text(R.string.confirmText)) { dialog, index -> dialog.dismiss() }
                .create(mCurrentDialogStyle)
                .show()
    }

    private fun showLongMessageDialogs() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle(text(R.string.yinsi_agreement))
                .setMessage(xy1.text.toString())
                .addAction(text(R.string.confirmText)) { dialog, index -> dialog.dismiss() }
                .create(mCurrentDialogStyle)
                .show()
    }

     override fun showToast(s: String) {
        ToastUtil.show(this,s)
    }


}
