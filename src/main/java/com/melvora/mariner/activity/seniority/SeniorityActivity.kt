/*
 * Shows a list of Seniority entries and opens SeniorityAddActivity either blank or for a tapped
 * entry. The injected SeniorityPresenter fetches the data and calls back through the View methods
 * here. The loading methods drive the progress bar, setAdapter binds the presenter's itemList, and
 * the no-data methods toggle the empty panel.
 */
package com.melvora.mariner.activity.seniority

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.activity.seniority_add.SeniorityAddActivity
import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.presentation.adapter.SeniorityAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor

import kotlinx.android.synthetic.main.activity_seniority.*

import javax.inject.Inject

class SeniorityActivity: BaseActivity<SeniorityContract.View, SeniorityContract.Presenter>(), SeniorityContract.View{
    @Inject
    protected lateinit var seniorityPresenter: SeniorityPresenter

    override fun initPresenter(): SeniorityContract.Presenter = seniorityPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Built on the first setAdapter call and kept afterwards.
     */
    private var mAdapter: SeniorityAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seniority)
        progressBar.setBackgroundCircleColor(this.takeColor(R.color.colorPrimary))
        initTopBar()
        initListener()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    private fun initTopBar(){
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // The exit animation applies only when called right after finish().
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.addRightTextButton("添加", R.id.topbar_right_change_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, SeniorityAddActivity::class.java)
            // false opens the add screen with no entry; the item click below sends true along with
            // the entry.
            intent.putExtra("index", false)
            startActivity(intent)
        }
        topbar.setTitle("完善工作经历")
    }

    private fun initListener(){
        listview.setOnItemClickListener { _, _, i, _ ->
            val intent = Intent()
            intent.setClass(this, SeniorityAddActivity::class.java)
            intent.putExtra("seniority", seniorityPresenter.itemList[i])
            intent.putExtra("index", true)
            startActivity(intent)
        }
    }

    /**
     * The adapter keeps the list passed on the first call, so later calls only notify it; updates
     * show only if the presenter refills that same list instance.
     */
    override fun setAdapter(itemList: MutableList<Seniority>) {
        if (null == mAdapter) {
            mAdapter = SeniorityAdapter(itemList, this)
            listview.adapter = mAdapter
        } else {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showNoData(msg: String) {
        nodata.visibility = View.VISIBLE
        message.text = msg
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
    }
}
