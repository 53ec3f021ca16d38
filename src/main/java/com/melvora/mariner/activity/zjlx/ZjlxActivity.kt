/*
 * Shows the chapters loaded by the injected presenter and opens a practice or recite screen for
 * the tapped one. onCreate reads the zw, km and type extras and starts the presenter's
 * asynchronous request. The presenter later calls back showLoading and hideLoading, then either
 * initGroupListView or showNoData. The zw and km values are passed on unchanged to whichever
 * screen a tapped row starts, along with the row's text.
 */
package com.melvora.mariner.activity.zjlx

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.activity.practice.PracticeActivity
import com.melvora.mariner.activity.recite.ReciteActivity
import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import kotlinx.android.synthetic.main.activity_zjlx.*
import javax.inject.Inject

class ZjlxActivity : BaseActivity<ZjlxContract.View, ZjlxContract.Presenter>(), ZjlxContract.View {
    override fun showError(error: String?) {
        super.showError(error)
    }

    /**
     * Set by activityComponent.inject in injectDependencies; onCreate and initPresenter both read
     * it, so it must be injected before either runs or the lateinit access throws.
     */
    @Inject
    protected lateinit var zjlxPresenter: ZjlxPresenter

    private var zw: String? = null
    private var km: String? = null
    /**
     * Nullable only by its declaration: onCreate assigns a plain Int from the intent before the !!
     * in the request call, so that unwrap does not throw.
     */
    var type: Int? = 0

    override fun initPresenter(): ZjlxContract.Presenter = zjlxPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zjlx)
        zw = intent.getStringExtra("zw")
        km = intent.getStringExtra("km")
        progressBar.setBackgroundCircleColor(this.takeColor(R.color.colorPrimary))
        type = intent.getIntExtra("type", 0)
        // The request is enqueued, so the top bar is built while it is in flight and the list
        // appears later through the presenter's callbacks.
        zjlxPresenter.findquestionsbymeberid(km, zw, type!!)
        initTopBar()
        initListener()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }


    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("章节")
    }

    override fun initGroupListView(itemList: ArrayList<Chapters>) {
        val listener = View.OnClickListener { v: View? ->
            if (v is QMUICommonListItemView) {
                // The row's main text is the chapter name given to createItemView, so the next
                // screen receives that name, not the count shown as detail text.
                val text = v.text
                val intent = Intent()
                // A type other than 0 (or no type) opens the recite screen
                if (0!=this.type){
                    intent.setClass(this, ReciteActivity::class.java)
                }else{
                    intent.setClass(this, PracticeActivity::class.java)
                }
                intent.putExtra("zw", zw)
                intent.putExtra("km", km)
                intent.putExtra("chapters", text)
                startActivity(intent)

            }
        }
        // One listener serves every row and tells rows apart only by their text.
        val section: QMUIGroupListView.Section = QMUIGroupListView.newSection(this)
        for (i in itemList.indices) {
            val item = groupListView.createItemView(itemList[i].name)
            item.detailText = itemList[i].count
            item.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            section.addItemView(item, listener)
        }
        section.addTo(groupListView)
    }

    override fun showNoData() {
        nodata.setVisibility(View.VISIBLE)
    }

    override fun hideNoData() {
        nodata.setVisibility(View.GONE)
    }

    private fun initListener() {

    }

}
