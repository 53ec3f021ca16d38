/*
 * Shows the current member's collected questions grouped by chapter, and lets the user open one
 * chapter for practice or clear the whole collection. The subject and post strings arrive as
 * intent extras in onCreate. The presenter's query callback passes them to findquestionsbymeberid,
 * and the presenter then calls back into initGroupListView or the no-data methods. A chapter tap
 * forwards the same two strings to PracticeActivity with type 2.
 */
package com.melvora.mariner.activity.sctk

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.activity.practice.PracticeActivity
import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import kotlinx.android.synthetic.main.activity_sctk.*

import javax.inject.Inject

class SctkActivity : BaseActivity<SctkContract.View, SctkContract.Presenter>(), SctkContract.View {

    /**
     * Read from the "km" and "zw" extras, and null when the launching intent lacks them; both are
     * passed unchanged to the presenter and to PracticeActivity.
     */
    var km: String? = null
    var zw: String? = null

    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    @Inject
    protected lateinit var sctkPresenter: SctkPresenter

    override fun initPresenter(): SctkContract.Presenter {
        return sctkPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sctk)
        zw = intent.getStringExtra("zw")
        km = intent.getStringExtra("km")
        initTopBar()
    }

    /**
     * The presenter calls this on ON_START, so the chapter list is fetched again each time the
     * screen starts.
     */
    override fun query() {
        sctkPresenter.findquestionsbymeberid(km, zw)
    }

    private fun initTopBar() {

        topbar.addLeftBackImageButton().setOnClickListener{
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.addRightImageButton(R.drawable.remove_sc, R.id.topbar_right_change_button).setOnClickListener {
            showMessagePositiveDialog()
        }
        topbar.setTitle("收藏题库")
        topbar.setBackgroundDividerEnabled(false)
    }

    override fun initGroupListView(itemList: ArrayList<Chapters>) {
        // Clears earlier rows so that a repeated query does not stack a second section under the
        // first.
        groupListView.removeAllViews()
        val click_item = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val titileS = v.text

                val num = v.detailText
                // A chapter whose count text equals "0" stays in the list but does not open
                // practice.
                if (num != "0") {
                    val intent = Intent()
                    intent.setClass(this@SctkActivity, PracticeActivity::class.java)
                    intent.putExtra("type", 2)
                    intent.putExtra("title", titileS)
                    intent.putExtra("km", km)
                    intent.putExtra("zw", zw)
                    intent.putExtra("chapters", titileS)
                    startActivity(intent)
                }
            }
        }
        val section = QMUIGroupListView.newSection(this)

        var collectedTotal = 0
        for (i in 0 until itemList.size) {
            val detailText = itemList[i].count
            val item1 = groupListView.createItemView(itemList[i].name)
            item1.detailText = itemList[i].count
            item1.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            section.addItemView(item1, click_item)
            // Each count must be a non-null integer string: a null count throws at !! and
            // non-numeric text throws NumberFormatException. For example, counts "3", "0" and "5"
            // give 8 in collect.
            collectedTotal += Integer.parseInt(detailText!!)
        }
        section.addTo(groupListView)
        collect.text = collectedTotal.toString()

    }

    override fun showNoData() {
        nodata.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
    }

    private fun showMessagePositiveDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您确定要移除所有收藏？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // The list and total are reset locally before the server answers; a successful
                    // reply then hides loading and shows the no-data view again.
                    groupListView.removeAllViews()
                    collect.text = "0"
                    sctkPresenter.delquestionCollection("sct")
                    showNoData()
                }
                .create(mCurrentDialogStyle).show()
    }
}
