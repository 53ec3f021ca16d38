/*
 * Receives WeChat's pay result. onCreate and onNewIntent hand the launching intent to the WeChat
 * API with this activity as the handler, and the API calls back onReq or onResp. For pay
 * responses, onResp toasts a message and passes the error code to the presenter. It closes the
 * screen for every response. The presenter is injected through activityComponent and handed to the
 * base class by initPresenter.
 */
package com.melvora.mariner.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import javax.inject.Inject

/**
 * WeChat pay callback: WeChat starts this screen with the result of the PayReq sent by PayActivity.
 */
class WXPayEntryActivity : BaseActivity<WXPayEntryContract.View, WXPayEntryContract.Presenter>(), WXPayEntryContract.View, IWXAPIEventHandler {
    /**
     * lateinit: reading it before injectDependencies has run throws, so initPresenter depends on
     * injection happening first.
     */
    @Inject
    protected lateinit var wXPayEntryPresenter: WXPayEntryPresenter

    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private var wxapi: IWXAPI? = null

    override fun initPresenter(): WXPayEntryContract.Presenter =
        wXPayEntryPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxapi!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest callback instead of
        // the one that created the screen.
        setIntent(intent)
        wxapi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        // Only pay responses toast and reach the presenter. Any other type falls through to
        // finish.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val message = when (baseResp.errCode) {
                // Success, user cancel and every other code each get their own message: paid,
                // cancelled, or failed with a request to retry later.
                BaseResp.ErrCode.ERR_OK -> "支付成功！"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "已取消支付"
                else -> "支付失败，请稍后重试！"
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            wXPayEntryPresenter.payResult(baseResp.errCode)
        }
        finish()
    }
}
