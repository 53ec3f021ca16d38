/*
 * Shows one News item passed in through the launching Intent's "news" extra: its title, a
 * formatted upload time and its rich-text content. onCreate inflates the layout, reads the extra,
 * prepares RichText's cache, then wires the back button and fills the views. The presenter is
 * injected through activityComponent and handed back from initPresenter, and it does no work of
 * its own here.
 */
package com.melvora.mariner.activity.news_info

import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.News
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.util.Constant
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_news_info.*
import javax.inject.Inject

class NewsInfoActivity: BaseActivity<NewsInfoContract.View, NewsInfoContract.Presenter>(), NewsInfoContract.View {

    @Inject
    protected lateinit var newsInfoPresenter: NewsInfoPresenter
    private var news: News? = null

    override fun hideLoading() {
        super.hideLoading()

    }

    override fun showError(s: String?) {
        super.showError(s)

    }

    override fun showLoading() {
        super.showLoading()

    }

    override fun initPresenter(): NewsInfoContract.Presenter {
        return newsInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_info)
        // The key must match the one NewsListActivity uses when it puts the item; if the extra is
        // absent, news stays null.
        news = intent.getParcelableExtra("news")
        // The cache directory is set up before initView renders content with RichText.
        RichText.initCacheDir(this)
        initTopBar()
        initView()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                finish()
                // Replaces the default exit transition with the two given animations once finish
                // has been called.
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
        })
        topbar.setTitle("详情")
    }

    private fun initView() {
        wdtitle.text = news?.title
        // The raw upTime is parsed by textDateTransverter first, and that result is formatted by
        // dateTimeTransverter.
        upTime.text = Constant.dateTimeTransverter(Constant.textDateTransverter(news?.upTime!!))
        RichText.from(news?.content).into(content)
    }
}
