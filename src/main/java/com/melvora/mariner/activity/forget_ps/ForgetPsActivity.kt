/*
 * Runs the screen for resetting a password by phone: the user enters a phone, a verification code
 * and the new password twice. The send button asks the presenter for a code and starts a countdown
 * on itself, and the submit button checks the fields before passing them to the presenter's
 * findPassword. The presenter answers through the View methods here: toasts, the progress bar, or
 * closing the screen. The presenter comes from injection, so injectDependencies must run before
 * initPresenter.
 */
package com.melvora.mariner.activity.forget_ps

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast

import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.util.CountDownTimerUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_forget_ps.*

/**
 * 通过手机号找回密码
 */
class ForgetPsActivity : BaseActivity<ForgetPsContract.View, ForgetPsContract.Presenter>(),ForgetPsContract.View{
    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    // Returns the lateinit injected field, so calling this before injectDependencies throws
    // UninitializedPropertyAccessException.
    override fun initPresenter(): ForgetPsContract.Presenter {
        return forgetPsContract
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    @Inject
    protected lateinit var forgetPsContract : ForgetPsPresenter
    // Whether the new-password field shows plain text; forget_ps_iv1 flips it and mirrors it in
    // the icon's selected state.
    private var isOpenEye=false
    private var isConfirmOpenEye=false
    // Created in onCreate and cancelled in onDestroy, so the countdown lasts only as long as the
    // screen.
    private var mCountDownTimerUtils: CountDownTimerUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_ps)
        progressBar.setBackgroundCircleColor(this.takeColor(R.color.colorPrimary))//进度条背景色
        //顶部标题
        initTopBar()
        //验证码
        mCountDownTimerUtils = CountDownTimerUtils(forget_ps_btn, 60000, 1000)
        //发送验证码
        forget_ps_btn.onClick {
            // Only an exactly empty phone is rejected; a phone made of spaces passes and is sent
            // as it is.
            if ("" == forget_ps_phone.text.toString()) {
                showToast(getString(R.string.user_name))
            }else{
                forgetPsContract.getCode(forget_ps_phone.text.toString(),1)
                // The countdown, built with 60000 and 1000, starts as soon as the request is
                // queued, before any reply arrives.
                mCountDownTimerUtils?.start()
                forget_ps_btn.setBackgroundResource(R.drawable.register_btn_gray)
            }
        }
        //提交
        forgrt_ps_btn.onClick {
        // The checks run top to bottom and stop at the first failure; with phone and code filled
        // but the new password empty, only the empty-password toast appears.
        if ("" == forget_ps_phone.text.toString()) {
            showToast(getString(R.string.user_name))
        }else if("" == forget_ps_code.text.toString()) {
            showToast(getString(R.string.user_code))
        }else if("" == forget_ps_name.text.toString()) {
            showToast("新密码不可为空")
        }else if("" == forget_ps_credit.text.toString()) {
            showToast("请再次输入新密码")
        }else if(forget_ps_name.text.toString() != forget_ps_credit.text.toString()) {
            showToast("两次密码输入不一致")
        }else{
            //调找回密码接口
            forgetPsContract.findPassword(forget_ps_phone.text.toString(),forget_ps_code.text.toString(),forget_ps_name.text.toString())
        }
        }
        //密码显示/隐藏切换
        initView()
    }

    // The presenter calls this after a successful reset; it uses the same exit animation as the
    // back button.
    override fun closeActivity() {
       finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    /**
     * 初始化头部状态条
     */
    private fun initTopBar() {
        // Null when the starting intent has no "title" extra.
        val title = intent.getStringExtra("title")
        val backButton = forget_ps_topbar
            .addLeftBackImageButton()
        backButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        forget_ps_topbar.setTitle(title)
    }
    override fun showToast(msg:String){
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }
    private fun initView(){
        //密码1
        forget_ps_iv1.onClick {
            if(isOpenEye){
                isOpenEye=false
                forget_ps_iv1.setSelected(false)
                forget_ps_name.transformationMethod = PasswordTransformationMethod.getInstance()
            }else{
                isOpenEye=true
                forget_ps_iv1.setSelected(true)
                forget_ps_name.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so the cursor is put back at
            // the end of the text.
            forget_ps_name.setSelection(forget_ps_name.getText().length) //把光标定位末尾
        }
        forget_ps_iv2.onClick {
            if(isConfirmOpenEye){
                isConfirmOpenEye=false
                forget_ps_iv2.setSelected(false)
                forget_ps_credit.transformationMethod = PasswordTransformationMethod.getInstance()
            }else{
                isConfirmOpenEye=true
                forget_ps_iv2.setSelected(true)
                forget_ps_credit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            forget_ps_credit.setSelection(forget_ps_credit.getText().length)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer ticks on the button once the activity is destroyed.
        mCountDownTimerUtils?.cancel()
    }
}
