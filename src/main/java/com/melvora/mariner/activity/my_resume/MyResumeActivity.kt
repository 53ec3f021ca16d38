/*
 * Builds a screen with a top bar and a grouped list of three rows. The back button closes the
 * screen. Tapping a row opens either MyResumeListActivity or MyJobActivity, and MyJobActivity gets
 * a "type" extra of "0" or "1". onCreate inflates the layout before running the two init methods,
 * because both reach views in that layout. The presenter is supplied by dependency injection, and
 * the loading and error hooks just pass through to BaseActivity.
 */
package com.melvora.mariner.activity.my_resume

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.activity.my_job.MyJobActivity
import com.melvora.mariner.activity.my_resume_list.MyResumeListActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_resume.*

class MyResumeActivity : BaseActivity<MyResumeContract.View, MyResumeContract.Presenter>(),MyResumeContract.View {
    // Set by activityComponent.inject in injectDependencies; because it is lateinit, reading it
    // before that throws UninitializedPropertyAccessException.
    @Inject
    protected lateinit var myResumePresenter: MyResumePresenter

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showError(s: String?) {
        super.showError(s)
    }

    override fun showLoading(){
        super.showLoading()
    }

    // Hands back the injected presenter, so injectDependencies must already have run by the time
    // this is called.
    override fun initPresenter(): MyResumeContract.Presenter {
        return myResumePresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init calls, since topbar and groupListView are
        // synthetic lookups into activity_my_resume and would find nothing earlier.
        setContentView(R.layout.activity_my_resume)
        initTopBar()
        initGroupListView()
    }

    /**
     * topbar初始化
     */
    private fun initTopBar(){
        // overridePendingTransition follows finish so the slide-out-right animation applies to
        // this screen's exit.
        topbar.addLeftBackImageButton().setOnClickListener {view ->
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("我的求职")
    }

    private fun initGroupListView(){
        // Each row is created with no accessory and then switched to a chevron right after.
        val myResumeItem = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.jianli),
                "我的简历",
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        myResumeItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val postMailItem = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.jilu),
                "投递记录",
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        postMailItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val collectItem = groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.shoucang),
                "收藏职位",
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        collectItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        //设置点击事件
        val onClickListener = View.OnClickListener { view ->
            if (view is QMUICommonListItemView) {
                var itemText = view.getText()
                itemText = view.text
                when (itemText) {
                    "我的简历" -> {
                        val intent = Intent()
                        intent.setClass(this,MyResumeListActivity::class.java)
                        startActivity(intent)
                    }

                    "投递记录" -> {
                        val intent = Intent()
                        intent.setClass(this, MyJobActivity::class.java)
                        intent.putExtra("type","0")
                        startActivity(intent)
                    }

                    else -> {
                        val intent = Intent()
                        intent.setClass(this,MyJobActivity::class.java)
                        intent.putExtra("type","1")
                        startActivity(intent)
                    }
                }
            }
        }
        // Rows appear in the order they are added, and addTo attaches the finished section to
        // groupListView.
        QMUIGroupListView.newSection(this)
                .addItemView(myResumeItem,onClickListener)
                .addItemView(postMailItem,onClickListener)
                .addItemView(collectItem,onClickListener)
                .addTo(groupListView)
    }
}
