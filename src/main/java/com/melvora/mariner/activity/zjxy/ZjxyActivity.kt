/*
 * Shows an agreement screen with two rich-text blocks, two consent checkboxes and an action button
 * whose effect depends on the user's type. When the screen starts, the presenter loads both texts
 * and returns them through setText and setOtherText. A successful guarantee request returns
 * through closeActivity, which shows a toast and closes the screen with the same slide-out
 * animation as the back button.
 */
package com.melvora.mariner.activity.zjxy

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.select_zj.SelectZjActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zzhoujay.richtext.RichText
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_zjxy.*

class ZjxyActivity : BaseActivity<ZjxyContract.View, ZjxyContract.Presenter>(), ZjxyContract.View {

    override fun initPresenter(): ZjxyContract.Presenter {
        return zjxyPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    @Inject
    protected lateinit var zjxyPresenter: ZjxyPresenter

    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    // Only user type "2" reads this from the intent, with true as the default; for other types it
    // stays true and the button keeps its layout label.
    var sign = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zjxy)
        RichText.initCacheDir(this)
        // Putting the literal first keeps the comparison false, not failing, when the user type is
        // null.
        if ("2".equals(zjxyPresenter.user.type)) {
            sign = intent.getBooleanExtra("sign", true)
            if (sign) {
                btn.text = "已开通担保服务"
            } else {
                btn.text = "开通担保服务"
            }
        }

        initTopBar()
        initListener()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("《中介费托管协议》")
    }

    private fun initListener() {
        btn.onClick {
            // Both checkboxes must be checked, and ck1 is reported first when both are unchecked.
            // Once both are checked, type "1" moves on to SelectZjActivity, type "2" opens the
            // guarantee or warns that it is already open, and any other type does nothing.
            if (ck1.isChecked && ck2.isChecked) {
                if ("1".equals(zjxyPresenter.user.type)) {
                    val intent = Intent()
                    intent.setClass(this, SelectZjActivity::class.java)

                    startActivity(intent)
                    finish()
                } else if ("2".equals(zjxyPresenter.user.type) && !sign) {
                    // On success the presenter calls closeActivity; on failure it calls showError.
                    zjxyPresenter.comOpenGuarantee()
                } else if ("2".equals(zjxyPresenter.user.type) && sign) {
                    Toast.makeText(this, "您已开通该服务，无需重复开通", Toast.LENGTH_SHORT).show()
                }
            } else if (!ck1.isChecked) {
                ToastUtil.show(this, "请同意《中介费托管协议》！")
            } else if (!ck2.isChecked) {
                ToastUtil.show(this, "请同意《中介担保纠纷的调解及判定规则》！")
            }
        }
        register_agreement.onClick {
            showLongMessageDialog()
        }
    }

    // The dialog copies the text currently rendered in yc, so it is empty until the presenter's
    // second load has called setOtherText.
    private fun showLongMessageDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("中介担保纠纷的调解及判定规则")
                .setMessage(yc.text.toString())
                .addAction(text(R.string.confirmText)) { dialog, _ -> dialog.dismiss() }
                .create(mCurrentDialogStyle).show()
    }

    override fun setText(s: String) {
        RichText.from(s).into(zjdb)
    }

    override fun setOtherText(s: String) {
        RichText.from(s).into(yc)
    }

    override fun closeActivity() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show()
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }
}
