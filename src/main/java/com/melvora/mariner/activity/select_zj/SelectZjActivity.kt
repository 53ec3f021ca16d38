/*
 * Shows a searchable list of Gs entries and opens a detail screen for the tapped one. Each change
 * in the query field asks the injected presenter for results matching the whole current text. The
 * presenter answers through setAdapter, showNoData, hideNoData and the loading methods. The
 * adapter is built on the first setAdapter call and only refreshed after that, and a row tap reads
 * the Gs at that position from the presenter's itemList.
 */
package com.melvora.mariner.activity.select_zj

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.dbxx.DbxxActivity
import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.presentation.adapter.SelectZjAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_select_zj.*
import javax.inject.Inject

/**
 * Desc: 选择公司
 *
 */
class SelectZjActivity : BaseActivity<SelectZjContract.View, SelectZjContract.Presenter>(),
    SelectZjContract.View {

    /**
     * Null until the first result arrives; setAdapter then creates it once and reuses it.
     */
    private var mAdapter: SelectZjAdapter? = null

    /**
     * The same instance is returned by initPresenter, and the listeners below call it directly.
     */
    @Inject
    protected lateinit var selectZjPresenter: SelectZjPresenter

    override fun initPresenter(): SelectZjContract.Presenter {
        return selectZjPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_zj)

        App.getInstance().addActivity(this)

        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        initTopBar()

        initListener()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun showError(msg: String?) {
        showErrorDialog(msg)
    }


    private fun initTopBar() {
        // Back closes the screen with a slide-out-to-the-right exit animation.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("选择企业")

    }


    private fun initListener() {
        //编辑框搜索事件
        query.addTextChangedListener(object : TextWatcher {
            // Runs on every edit, so typing five letters starts five separate requests, each with
            // the full text so far.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.i("Seachal:", "变化:$s;$start;$before;$count")
                selectZjPresenter.institutionListApi(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Log.i("Seachal:", "变化前:$s;$start;$count;$after")
            }

            override fun afterTextChanged(s: Editable) {
                Log.i("Seachal:", "变化后:$s;")
            }
        })

        //公司列表点击事件
        listview.setOnItemClickListener { adapterView, view, i, l ->
            val intent = Intent()
            intent.setClass(this, DbxxActivity::class.java)
            // Position i indexes the presenter's itemList, so rows must stay in that list's order.
            intent.putExtra("gs", selectZjPresenter.itemList[i])
            startActivity(intent)
        }
    }

    override fun setAdapter(itemList: MutableList<Gs>) {
        // Later calls ignore the itemList argument and only notify the adapter, so the rows come
        // from the list given on the first call, changed in place.
        if (null == this.mAdapter) {
            this.mAdapter = SelectZjAdapter(itemList, this@SelectZjActivity)
            this@SelectZjActivity.listview.adapter = this.mAdapter
        } else {
            this.mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only reveals the empty-state panel; the list rows are left as they are.
     */
    override fun showNoData(msg: String) {
        nodata.visibility = View.VISIBLE
        message.text = msg
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
    }


}
