package com.melvora.mariner.activity.certificate

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebViewClient
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Main
import kotlinx.android.synthetic.main.activity_certificate.*

/**
 * 成绩查询 / 证书查询 (FingerpostFragment tiles 5 and 6, extra "main"). The app's server has no
 * query for these, so the maritime administration's public query site is shown, titled after the tile.
 */
class CertificateActivity : AppCompatActivity() {

    private val queryUrl = "https://www.msa.gov.cn/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certificate)
        val main = intent.getParcelableExtra<Main>("main")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle(main?.title)
        webView.settings.javaScriptEnabled = true
        // Keeps the query pages inside this screen instead of handing them to a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(queryUrl)
    }
}
