/*
 * Runs the registration screen: it inflates the layout, sets up the top bar, and wires the code
 * button, agreement link and password-visibility toggle. The presenter comes from injection and is
 * handed to BaseActivity through initPresenter. The countdown made in onCreate is cancelled again
 * in onDestroy.
 */
package com.melvora.mariner.activity.login_register

import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.CountDownTimerUtils
import kotlinx.android.synthetic.main.activity_login_register.*

import javax.inject.Inject

class LoginRegisterActivity : BaseActivity<LoginRegisterContract.View, LoginRegisterContract.Presenter>(), LoginRegisterContract.View {

    /**
     * Tracks which transformation register_edtPwd uses now; the eye toggle flips it together with
     * register_iv's selected state.
     */
    private var isOpenEye: Boolean = false //是否开启密码可见
    private var mCountDownTimerUtils: CountDownTimerUtils? = null
    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    /**
     * Set by activityComponent.inject in injectDependencies; a lateinit read before that throws,
     * so initPresenter depends on injection having run first.
     */
    @Inject
    protected lateinit var loginRegisterPresenter: LoginRegisterPresenter

    /**
     * Each of these three overrides uses the default from LoginRegisterContract.View, chosen
     * explicitly through the qualified super call.
     */
    override fun hideLoading() {
        super<LoginRegisterContract.View>.hideLoading()
    }

    override fun showError(msg: String?) {
        super<LoginRegisterContract.View>.showError(msg)
    }

    override fun showLoading() {
        super<LoginRegisterContract.View>.showLoading()
    }

    override fun initPresenter(): LoginRegisterContract.Presenter {
        return loginRegisterPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_register)
        initTopBar()
        //倒数60秒，1秒跳一次
        mCountDownTimerUtils = CountDownTimerUtils(register_code_btn, 60000, 1000)
        // Each tap restarts the countdown and turns the button's background grey.
        register_code_btn.onClick {
            mCountDownTimerUtils?.start()
            register_code_btn.setBackgroundResource(R.drawable.register_btn_gray)
            // Each tap fills register_code with Constant.getCheckCode().
            register_code.setText(Editable.Factory.getInstance().newEditable(Constant.getCheckCode()))
        }
        register_agreement.onClick { showLongMessageDialog() }
        register_iv.onClick {
            // An open eye shows the password as plain text through
            // HideReturnsTransformationMethod, and a closed eye masks it with
            // PasswordTransformationMethod.
            if (isOpenEye) {
                isOpenEye = false
                register_iv.isSelected = false
                register_edtPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                isOpenEye = true
                register_iv.isSelected = true
                register_edtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the password once the transformation has been
            // swapped.
            register_edtPwd.setSelection(register_edtPwd.text.length)
        }
    }

    private fun initTopBar() {
        register_topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // Called right after finish, so the closing screen slides out to the right while the
            // screen beneath stays still.
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        register_topbar.title = text(R.string.register_title)
    }

    private fun showLongMessageDialog() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown, if one was created, so that it does not keep running after the
        // screen is destroyed.
        mCountDownTimerUtils?.cancel()
    }
}
