/*
 * Runs a company registration form: it checks the phone, verification code, name and password
 * fields and an agreement checkbox, then hands a JSONObject to the injected presenter. The
 * presenter reports back through the View callbacks, which start and stop the spinner, show toasts
 * and errors, load agreement text through setXy and open MainActivity on success. The boolean
 * "sign" extra decides whether the form goes to submit or to certification. A 60-second countdown
 * on the code button starts with each code request and is cancelled in onDestroy.
 */
package com.melvora.mariner.activity.register_company

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.CountDownTimerUtils
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zzhoujay.richtext.RichText
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_register_company.*
import org.json.JSONObject

class RegisterCompanyActivity : BaseActivity<RegisterCompanyContract.View, RegisterCompanyContract.Presenter>(), RegisterCompanyContract.View {

    /**
     * Replaced in onCreate by the "sign" intent extra, which also defaults to true, and picks the
     * presenter call that register_btn makes.
     */
    private var sign = true

    /**
     * Returns the lateinit injected field, so it must run after injectDependencies; an earlier
     * read throws UninitializedPropertyAccessException.
     */
    override fun initPresenter(): RegisterCompanyContract.Presenter = registerCompanyPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)

    }

    @Inject
    protected lateinit var registerCompanyPresenter: RegisterCompanyPresenter

    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()

    }

    override fun closeActivity() {
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_company)
        sign = intent.getBooleanExtra("sign",true)
        // Must be set up before setXy calls RichText.from to render agreement content.
        RichText.initCacheDir(this)
        progressBar.setBackgroundCircleColor( takeColor(this,R.color.colorPrimary))

        initTopBar()
        // 60000 ms counted in 1000 ms steps gives 60 ticks on the code button.
        mCountDownTimerUtils = CountDownTimerUtils(register_code_btn, 60000, 1000)


        register_code_btn.onClick {
            // Only an exactly empty string is rejected here, so a phone of spaces still starts the
            // countdown and the request.
            if (company_phone.text.toString() == "") {
                Toast.makeText(this, "手机号不可为空！", Toast.LENGTH_SHORT).show()

            } else {
                mCountDownTimerUtils?.start()
                register_code_btn.setBackgroundResource(R.drawable.register_btn_gray)

                registerCompanyPresenter!!.getCode(company_phone.text.toString())
            }
        }
        register_agreement.onClick {
            showLongMessageDialog()
        }
        registers_agreement.onClick {
            showLongMessageDialogs()
        }
        register_btn.onClick {
            // Checks run top to bottom and only the first failing one shows its toast. For
            // example, a filled phone with an empty code shows just the code message.
            when {
                company_phone.text.isNullOrEmpty() -> showToast("手机号不能为空！")
                company_code.text.isNullOrEmpty() -> showToast("验证码不能为空！")
                company_name.text.isNullOrEmpty() -> showToast("企业名称不能为空！")

                // company_credit holds the password, since its text is sent under the "password"
                // key below.
                company_credit.text.isNullOrEmpty() -> showToast("密码不能为空！")
                !ck.isChecked -> showToast("请勾选海务通服务协议！")
                // Both branches build the same four keys (code, password, phone and username).
                // Only the presenter method differs.
                sign -> {
                    val jsonObject = JSONObject()
                    jsonObject.put("code", company_code.text.toString())
                    jsonObject.put("password", company_credit.text.toString())
                    jsonObject.put("phone", company_phone.text.toString())
                    jsonObject.put("username", company_name.text.toString())
                    registerCompanyPresenter!!.submit(jsonObject)
                }
                else -> {
                        val jsonObject = JSONObject()
                        jsonObject.put("phone", company_phone.text.toString())
                        jsonObject.put("password", company_credit.text.toString())
                        jsonObject.put("username", company_name.text.toString())
                        jsonObject.put("code", company_code.text.toString())
                        registerCompanyPresenter!!.certification(jsonObject)
                }

            }
        }
    }

    private fun initTopBar() {
        register_company_topbar.addLeftBackImageButton().setOnClickListener { view ->
            finish()
            // Called after finish so the leaving screen slides out to the right.
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        register_company_topbar.setTitle(text(R.string.register_company_title))

    }

    /**
     * Shows whatever text xy holds at the moment of the click, which setXy fills for any type
     * other than 0.
     */
    private fun showLongMessageDialog() {
        QMUIDialog.MessageDialogBuilder(this).setTitle(text(R.string.xieyi_agreement))
                .setMessage(xy.text.toString())
                .addAction(text(R.string.confirmText)) { dialog, index -> dialog.dismiss() }
                .create(mCurrentDialogStyle).show()
    }
    private fun showLongMessageDialogs() {
        QMUIDialog.MessageDialogBuilder(this).setTitle(text(R.string.yinsi_agreement))
                .setMessage(xy1.text.toString())
                .addAction(text(R.string.confirmText)) { dialog, index -> dialog.dismiss() }
                .create(mCurrentDialogStyle).show()
    }

    private var mCountDownTimerUtils: CountDownTimerUtils? = null

    override fun onDestroy() {
        super.onDestroy()
        // The timer is created in onCreate, so it is null only if onCreate did not reach that
        // line.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils!!.cancel()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.show(this, msg)
    }

    /**
     * The phone from the presenter goes to MainActivity as the "phone" extra. App.instance.exit()
     * runs before the new activity starts.
     */
    override fun openMainActivity(phone: String) {
        App.instance.exit()
        val intent = Intent()
        intent.setClass(this@RegisterCompanyActivity, MainActivity::class.java)
        intent.putExtra("phone", phone)
        startActivity(intent)
        finish()
    }

    /**
     * Type 0 renders into xy1, the text for the second dialog. Any other value renders into xy,
     * the text for the first agreement dialog.
     */
    override fun setXy(type: Int, content: String) {
        if (type==0){
            RichText.from(content)  .into(xy1)
        }
        else{
            RichText.from(content)  .into(xy)
        }
    }
}
