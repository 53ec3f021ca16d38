/*
 * Runs the mariner registration screen, which collects a phone number, a verification code and a
 * password. The register button checks the fields in a fixed order, puts them in a JSONObject and
 * passes it to the presenter's submit or certification method, chosen by the "sign" intent extra.
 * The code button starts a 60-second countdown and asks the presenter for a code. The presenter
 * calls back through showLoading, hideLoading, showMsg, closeActivity, openMainActivity and setXy.
 * setXy fills the hidden text views that the two agreement dialogs later copy from.
 */
package com.melvora.mariner.activity.register_mariner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.util.CountDownTimerUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zzhoujay.richtext.RichText

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_register_mariner.*

import org.json.JSONObject

class RegisterMarinerActivity : BaseActivity<RegisterMarinerContract.View, RegisterMarinerContract.Presenter>(), RegisterMarinerContract.View, View.OnClickListener {

    /**
     * Filled by activityComponent.inject in injectDependencies. initPresenter returns this same
     * instance, and the click handlers also call it directly.
     */
    @Inject
    protected lateinit var registerMarinerPresenter: RegisterMarinerPresenter
    /**
     * Nullable so that onDestroy can cancel it only if onCreate has created it.
     */
    private var mCountDownTimerUtils: CountDownTimerUtils ? = null

    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    /**
     * When true, the register button calls submit; when false, it calls certification.
     */
    private var sign = true

    private var agreementLinkId = 0
    private val privacyLinkId = 1

    override fun initPresenter(): RegisterMarinerContract.Presenter = registerMarinerPresenter

    override fun injectDependencies() = activityComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_mariner)

        // Defaults to true when the starting intent has no "sign" extra, so the screen falls back
        // to plain submission.
        this.sign = intent.getBooleanExtra("sign", true)

        // The cache directory is set here, before any setXy call renders rich text into xy or xy1.
        RichText.initCacheDir(this)

        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))

        initTopBar()

        // 60000 ms in total with a 1000 ms interval gives 60 ticks before the timer ends.
        mCountDownTimerUtils = CountDownTimerUtils(register_code_btn, 60000, 1000)

        register_code_btn.onClick {

            // Only a completely empty field is rejected; a phone made of spaces still starts the
            // countdown and the code request.
            if (mariner_phone.text.toString() == "") {
                Toast.makeText(this, "手机号不可为空！", Toast.LENGTH_SHORT).show()
            } else {
                mCountDownTimerUtils?.start()
                register_code_btn.setBackgroundResource(R.drawable.register_btn_gray);
                // The screen always requests a code with type 0.
                registerMarinerPresenter.getCode(mariner_phone.text.toString(), 0)
            }
        }


        register_agreement.onClick {
            showLongMessageDialog()
        }

        registers_agreement.onClick {
            showLongMessageDialogs()
        }



        // Checks run in this order: agreement checkbox, phone, code, password. The first failed
        // check shows its toast and sends nothing.
        register_btn.onClick {
            if(ck.isChecked) {
                if(mariner_phone.text.toString().isEmpty()){
                    Toast.makeText(this,"手机号不可为空！", Toast.LENGTH_SHORT).show()
                } else {
                    if(mariner_code.text.toString().isEmpty()){
                        Toast.makeText(this,"验证码不可为空！", Toast.LENGTH_SHORT).show()
                    } else {
                        // The mariner_name field is what gets sent under the "password" key.
                        if(mariner_name.text.toString().isEmpty()){
                            Toast.makeText(this,"密码不可为空！", Toast.LENGTH_SHORT).show()
                        } else {

                            // Both branches build the same three keys. Only the presenter method
                            // that receives them differs.
                            if(sign){
                                val json = JSONObject()
                                json.put("phone", mariner_phone.text.toString())
                                json.put("code", mariner_code.text.toString())
                                json.put("password", mariner_name.text.toString())
                                registerMarinerPresenter.submit(json)
                            } else {
                                val json = JSONObject()
                                json.put("phone", mariner_phone.text.toString())
                                json.put("password", mariner_name.text.toString())
                                json.put("code", mariner_code.text.toString())
                                registerMarinerPresenter.certification(json)
                            }
                        }
                    }
                }
            } else{
                Toast.makeText(this,"请确认海务通服务协议！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showError(message: String?) = showErrorDialog(message)

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            agreementLinkId -> {
                actionView { "https://720yun.com/t/81vknyiydqm" }
            }
            privacyLinkId -> {
                actionView { "https://720yun.com/t/b6vknyiy58e" }
            }
        }
    }

    private fun initTopBar() {
        register_mariner_topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        register_mariner_topbar.setTitle(text(R.string.register_mariner_title))
    }

    /**
     * The message is a plain-string copy of xy's current text. Until setXy fills xy, the dialog
     * shows whatever the layout put there.
     */
    private fun showLongMessageDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
                .setTitle(text(R.string.xieyi_agreement))
        builder.setMessage(xy.text.toString())
                .addAction(text(R.string.confirmText)) { dialog, index -> dialog.dismiss() }
                .create(mCurrentDialogStyle).show()
    }

    private fun showLongMessageDialogs() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
                .setTitle(text(R.string.yinsi_agreement))
        builder.setMessage(xy1.text.toString())
                .addAction(text(R.string.confirmText)) { dialog, index -> dialog.dismiss() }
                .create(mCurrentDialogStyle).show()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    /**
     * The lambda is evaluated once here. If no installed app can handle the ACTION_VIEW intent,
     * startActivity throws ActivityNotFoundException.
     */
    private fun actionView(url: () -> String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url())))
    }

    override fun onDestroy() {
        super.onDestroy()
        if(mCountDownTimerUtils != null) {
            mCountDownTimerUtils?.cancel()
        }
    }

    override fun closeActivity() {
        finish()
    }

    override fun showMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun openMainActivity(phone: String) {
        // App.getInstance().exit() runs before MainActivity starts with the phone extra, and then
        // this activity finishes itself.
        App.getInstance().exit()
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        intent.putExtra("phone", phone)
        startActivity(intent)
        finish()
    }

    override fun setXy(type: Int, content: String) {
        // Type 0 fills xy1, which the second agreement dialog reads. Any other type fills xy,
        // which the first agreement dialog reads.
        if(type == 0){
            RichText.from(content).into(xy1)
        } else{
            RichText.from(content).into(xy)
        }

    }
}
