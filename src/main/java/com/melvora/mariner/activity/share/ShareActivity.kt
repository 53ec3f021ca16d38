/*
 * Each of the two buttons calls share with a WeChat scene. share registers the app with the WeChat
 * SDK and stops with a toast if WeChat is not installed. Otherwise it sends a web-page message
 * that links to ApiConstants.softwareDownload, with a fixed title and description.
 */
package com.melvora.mariner.activity.share

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast

import com.melvora.mariner.R
import com.melvora.mariner.data.network.ApiConstants
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_share.*

/**
 * Shares the app's download link to a WeChat chat or to Moments. The share result comes back in
 * WXEntryActivity, which awards the points.
 */
class ShareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)

        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("分享")

        share_session.onClick { share(SendMessageToWX.Req.WXSceneSession) }
        share_timeline.onClick { share(SendMessageToWX.Req.WXSceneTimeline) }
    }

    private fun share(scene: Int) {
        // A new API object is created and registered on every tap; nothing is kept between shares.
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        if (!wxapi.isWXAppInstalled) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show()
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = ApiConstants.softwareDownload
        val msg = WXMediaMessage(webpage)
        msg.title = "海务通"
        msg.description = "船员学习考试、求职招聘，下载海务通App"
        val req = SendMessageToWX.Req()
        // "webpage" followed by the current time in milliseconds gives each share request its own
        // transaction id.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // The scene picks the target: WXSceneSession sends to a chat, WXSceneTimeline posts to
        // Moments.
        req.scene = scene
        wxapi.sendReq(req)
    }
}
