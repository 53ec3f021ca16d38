/*
 * Runs the sign-in screen. The user can log in with an account and either a password or a
 * requested verification code, or go through WeChat or QQ, and can read the agreement and privacy
 * dialogs. Clicks check the input fields and call the presenter, and the presenter answers through
 * the View methods here: setCode, the loading toggles, errors and navigation. On the QQ path,
 * Tencent.login reports to loginListener, either directly or through onActivityResult. That
 * listener first stores the token and openid with initOpenidAndToken, then calls updateUserInfo,
 * which fetches the profile and passes it to the presenter's qqLogin. The dialog texts are
 * rendered by setXy into views (yincang, yincang1), and the dialogs then read the text back from
 * those views.
 */
package com.melvora.mariner.activity.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast

import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.forget_ps.ForgetPsActivity
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.activity.register.RegisterActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.UDID
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.util.CountDownTimerUtils
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.melvora.mariner.presentation.utils.util.Util
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.Callback

import kotlinx.android.synthetic.main.activity_auth.*

import org.json.JSONObject

import javax.inject.Inject

class AuthActivity : BaseActivity<AuthContract.View, AuthContract.Presenter>(), AuthContract.View {

    /**
     * Greys out and counts down the code button for 60 seconds, ticking every 1000 ms, so 60
     * ticks. It is built in onCreate before any click can start it.
     */
    private var mCountDownTimerUtils: CountDownTimerUtils? = null
    /**
     * Both Tencent.login and Tencent.onActivityResultData use this listener. Inside it the order
     * matters: initOpenidAndToken must set the token before updateUserInfo checks isSessionValid,
     * or the profile request is skipped.
     */
    private var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject?) {
            initOpenidAndToken(values)
            updateUserInfo()
        }
    }
    /**
     * Returns the field-injected presenter, so injectDependencies must already have run; reading
     * the lateinit earlier throws UninitializedPropertyAccessException.
     */
    override fun initPresenter(): AuthContract.Presenter {
        return authPresenter
    }

    @Inject protected lateinit var authPresenter: AuthPresenter
    /**
     * Whether the password is currently shown as plain text; login_iv's click flips it and its
     * selected state together.
     */
    private var isOpenEye = false
    // true while logging in with a verification code instead of a password
    private var isCodeLogin = false


    /**
     * Dialog style shared by the agreement and privacy dialogs.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        App.instance.addActivity(this)
        RichText.initCacheDir(this)
        mCountDownTimerUtils = CountDownTimerUtils(login_code_btn, 60000, 1000)
        login_code_btn.onClick {
            // With an empty account, the toast is shown and the handler returns before the request
            // is sent or the countdown starts.
            if ("" == login_edtUser.text.toString()) {
                showToast(getString(R.string.user_name))
                return@onClick
            }
            authPresenter.getCode(login_edtUser.text.toString(), 1)
            // The countdown starts and the button greys out as soon as the request is issued,
            // without waiting for the presenter's answer.
            mCountDownTimerUtils?.start()
            login_code_btn.setBackgroundResource(R.drawable.register_btn_gray)

        }
        login.onClick {
            // isCodeLogin decides which field is sent. The third argument to makeLogin is 1 with the
            // code and 0 with the password.
            if (isCodeLogin) {
                if ("" == login_edtUser.text.toString()) {
                    showToast(getString(R.string.user_name))
                    return@onClick
                }
                if ("" == login_code.text.toString()) {
                    showToast(getString(R.string.user_code))
                    return@onClick
                }
                // The device identifier from UDID goes along with each login request, in both
                // modes.
                presenter.makeLogin(login_edtUser.text.toString(), login_code.text.toString(), 1, UDID.getInstance().getUDID(this))
            } else {
                if ("" == login_edtUser.text.toString()) {
                    showToast(getString(R.string.user_name))
                    return@onClick
                }
                if ("" == login_edtPwd.text.toString()) {
                    showToast(getString(R.string.user_password))
                    return@onClick
                }
                presenter.makeLogin(login_edtUser.text.toString(), login_edtPwd.text.toString(), 0, UDID.getInstance().getUDID(this))
            }
        }
        login_iv.onClick {
            if (isOpenEye) {
                isOpenEye = false
                login_iv.isSelected = false
                //隐藏密码
                login_edtPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
            } else {
                isOpenEye = true
                login_iv.isSelected = true

                login_edtPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
            }
            // Moves the caret to the end of the text after the transformation method is swapped,
            // so typing continues after the last character.
            login_edtPwd.setSelection(login_edtPwd.text.length)

        }
        // Switches between password and code mode by toggling which input row is visible. The
        // button label names the other mode, and the isCodeLogin flag set here decides what the
        // login click sends.
        login_register.onClick {
            if (isCodeLogin) {
                code_rl.visibility = View.GONE
                pwd_rl.visibility = View.VISIBLE
                login_register.text = "验证码登录"
                isCodeLogin = false
            } else {
                pwd_rl.visibility = View.GONE
                code_rl.visibility = View.VISIBLE
                login_register.text = "密码登录"
                isCodeLogin = true
            }

        }
        login_ftp.onClick {
            val intent = Intent()
            intent.putExtra("title", "密码重置")
            intent.setClass(this, ForgetPsActivity::class.java)
            startActivity(intent)
        }

        // Passes sign=true; openRegisterActivity passes sign=false for the same screen and also
        // finishes this one.
        login_register_new.onClick {
            val intent = Intent()
            intent.putExtra("sign", true)
            intent.setClass(this, RegisterActivity::class.java)
            startActivity(intent)
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wechat.onClick {
            // A fresh IWXAPI is created and registered with the app id on every click, before
            // checking whether the client is installed.
            val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            // 将应用的appId注册到微信
            wxapi.registerApp("YOUR_WECHAT_APP_ID")

            if (!wxapi.isWXAppInstalled) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show()
            } else {
                // Asks WeChat for an authorization with the snsapi_userinfo scope; the state
                // string is sent along with the request. The activity finishes in both branches.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                wxapi.sendReq(req)
            }
            finish()
        }

        qq.onClick {
            // A new Tencent instance, built on the application context, replaces any earlier one
            // on each click. onActivityResult and updateUserInfo then use this instance.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.instance)
            mTencent?.login(this, "all", loginListener)
        }

        xiyi.onClick {
            showLongMessageDialog()
        }
        yinsi.onClick {
            showLongMessageDialogs()
        }


    }

    /**
     * Called by the presenter to fill the code field with a given value.
     */
    override fun setCode(code: String) {
        login_code.text = Editable.Factory.getInstance().newEditable(code)
    }

    /**
     * Making the login button unclickable while a request runs stops repeated submissions;
     * hideLoading makes it clickable again.
     */
    override fun showLoading() {
        login.isClickable = false
    }

    override fun hideLoading() {
        login.isClickable = true
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Hands the URI to whatever app handles ACTION_VIEW for it.
     */
    override fun startOAuthIntent(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun openRegisterActivity() {
        val intent = Intent()
        intent.putExtra("sign", false)
        intent.setClass(this, RegisterActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        this.finish()
        showToast(getString(R.string.logged_in_message))
    }

    /**
     * Intents delivered to this running activity are passed to presenter.checkLogin so the
     * presenter can inspect them.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenter.checkLogin(intent)
    }

    override fun showToast(s: String) {
        ToastUtil.show(this, s)
    }
    /**
     * Type 0 renders the content into yincang1 and, once rendering is done, opens the privacy
     * dialog. Any other type only renders into yincang, which the agreement dialog reads on
     * demand.
     */
    override fun setXy(type: Int, content: String) {
        if (type == 0) {
            RichText.from(content)
                .done(object : Callback {
                    override fun done(b: Boolean) {
                        showLongMessageDialogs()
                    }
                })
                .into(yincang1)
        } else {
            RichText.from(content)
                    .into(yincang)

        }
    }

    /**
     * Shows the agreement text from yincang. Declining dismisses the dialog and closes the
     * activity; accepting only dismisses it.
     */
    private fun showLongMessageDialog() {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle(text(R.string.xieyi_agreement))
            .setMessage(yincang.text.toString())
            .addAction(text(R.string.noText), object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    dialog.dismiss()
                    finish()
                }
            })
            .addAction(text(R.string.yesText)) { dialog, index -> dialog.dismiss() }
            .create(mCurrentDialogStyle).show()
    }
    /**
     * Same as the agreement dialog, but with the privacy title and the text rendered into
     * yincang1.
     */
    private fun showLongMessageDialogs() {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle(text(R.string.yinsi_agreement))
            .setMessage(yincang1.text.toString())
            .addAction(text(R.string.noText), object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    dialog.dismiss()
                    finish()
                }
            })
            .addAction(text(R.string.yesText)) { dialog, index -> dialog.dismiss() }
            .create(mCurrentDialogStyle).show()
    }
    /**
     * Stays null until initOpenidAndToken finds a non-empty token, expiry and openid, and is then
     * passed to qqLogin as the account id.
     */
    var mTencentId:String?=null

    private var mInfo: UserInfo? = null
    private var mTencent: Tencent? = null
    /**
     * Sends every activity result to the Tencent SDK, which calls loginListener when the result
     * belongs to a QQ login.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }
    /**
     * Does nothing unless a Tencent instance exists and its session holds a valid token. The
     * profile callback then works on a new thread: it saves the nickname on the stored user and
     * calls qqLogin with province and city joined into one string. getString throws JSONException
     * if a key is missing, which ends that thread before qqLogin is called.
     */
    private fun updateUserInfo() {
        if (mTencent != null && mTencent!!.isSessionValid) {
            val listener = object : IUiListener {
                override fun onComplete(response: Any) {
                    val thread = object : Thread() {
                        override fun run() {
                            val obj = response as JSONObject
                            val userNick = obj.getString("nickname")
                            val province = obj.getString("province")
                            val city1 = obj.getString("city")
                            val gender = obj.getString("gender")
                            val headImg = obj.getString("figureurl_qq_2")
                            // Escapes ampersands in the avatar URL so it survives as a single
                            // value, e.g. "img?a=1&b=2" becomes "img?a=1%26b=2".
                            val head_img = headImg.replace("&", "%26")
                            val user = authPresenter.userInteractor.user
                            user.qq_nick = userNick
                            authPresenter.userInteractor.saveUser(user)
                            authPresenter.qqLogin(mTencentId, userNick, province + city1, gender, head_img, UDID.getInstance().getUDID(this@AuthActivity))
                        }
                    }
                    thread.start()
                }

                override fun onCancel() {}
                override fun onError(e: UiError) {}
            }

            // The UserInfo request uses the token stored by initOpenidAndToken.
            mInfo = UserInfo(this@AuthActivity, mTencent!!.qqToken)
            mInfo?.getUserInfo(listener)

        }
    }
    /**
     * Filters SDK results. A null or empty JSON response, an error or a cancel each show a toast
     * and dismiss the dialog. Only a non-empty object reaches doComplete, which does nothing here
     * and is overridden by loginListener.
     */
    private open inner class BaseUiListener : IUiListener {

        override fun onComplete(response: Any?) {
            if (null == response) {
                Util.toastMessage(this@AuthActivity, "登录失败")
                com.melvora.mariner.presentation.utils.util.Util.dismissDialog()
                return
            }
            val jsonResponse = response as JSONObject
            if (jsonResponse.length() == 0) {
                Util.toastMessage(this@AuthActivity, "登录失败")
                Util.dismissDialog()
                return
            }
            doComplete(jsonResponse)

        }

        protected open fun doComplete(values: JSONObject?) {

        }

        override fun onError(e: UiError) {
            Util.toastMessage(this@AuthActivity, "onError: "+e.errorDetail)
            Util.dismissDialog()
        }

        override fun onCancel() {
            Util.toastMessage(this@AuthActivity, "onCancel: " )
            Util.dismissDialog()
        }

    }

    /**
     * Reads access_token, expires_in and openid, and applies them only when all three are
     * non-empty. A missing key makes getString throw, which is caught, leaving the token and
     * mTencentId unchanged.
     */
    private fun initOpenidAndToken(jsonObject: JSONObject?) {
        try {
            val token = jsonObject?.getString("access_token")
            val expires = jsonObject?.getString("expires_in")
            val openId = jsonObject?.getString("openid")
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                && !TextUtils.isEmpty(openId)
            ) {
                mTencent?.setAccessToken(token, expires)
                mTencent?.openId = openId
                mTencentId = openId
            }
        } catch (e: Exception) {
        }

    }


}
