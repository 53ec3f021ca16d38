/*
 * Displays the chapters returned by the presenter as a tappable list with a count on each row, and
 * shows the sum of those counts in the mistake field. Tapping a row opens PracticeActivity for
 * that chapter, and the user can clear all records after a confirmation dialog. The km and zw
 * extras read in onCreate are the only filter inputs. The presenter calls query on start, which
 * passes them to findquestionsbymeberid. The presenter answers through initGroupListView,
 * showNoData, hideNoData or showError.
 */
package com.melvora.mariner.activity.wdct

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
import kotlinx.android.synthetic.main.activity_wdct.*
import javax.inject.Inject

class WdctActivity : BaseActivity<WdctContract.View, WdctContract.Presenter>(), WdctContract.View {
    @Inject
    protected lateinit var wdctPresenter: WdctPresenter
    override fun initPresenter(): WdctContract.Presenter {
        return wdctPresenter
    }
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Filter values copied from the launch intent. Either may be null when the extra is missing,
     * and both are passed on unchanged to the presenter and to PracticeActivity.
     */
    var km: String? = null
    var zw: String? = null
    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wdct)

        // These extras must be read here, before the presenter's start handler calls query,
        // because query sends whatever km and zw hold at that moment.
        zw = intent.getStringExtra("zw")
        km = intent.getStringExtra("km")
        initTopBar()
    }

    /**
     * Invoked from the presenter's ON_START handler, so the list is fetched again whenever that
     * handler runs.
     */
    override fun query() {
        wdctPresenter.findquestionsbymeberid(km,zw)
    }

    private fun initTopBar() {
        // overridePendingTransition must follow finish so the slide-out animation replaces the
        // default exit transition.
        topbar.addLeftBackImageButton().setOnClickListener { finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right) }
        // The right button only opens the confirmation dialog. Deletion happens in the dialog's
        // confirm action.
        topbar.addRightImageButton(R.drawable.remove, R.id.topbar_right_change_button).setOnClickListener{
            showMessagePositiveDialog()
        }
        topbar.setTitle("我的错题")
        topbar.setBackgroundDividerEnabled(false)
    }

    override fun initGroupListView(itemList: ArrayList<Chapters>) {
        // Each call rebuilds the list from scratch. Removing the old views first keeps repeated
        // loads from stacking duplicate rows.
        groupListView.removeAllViews()
        val section = QMUIGroupListView.newSection(this)
        val listener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val chapterTitle = v.text
                val count = v.detailText
                // A row whose detail text equals "0" does nothing. Any other row opens
                // PracticeActivity with type 3, the chapter title sent as both title and chapters,
                // and the same km and zw.
                if(count!="0"){
                    var intent: Intent?=Intent()
                    intent?.setClass(this, PracticeActivity::class.java)
                    intent?.putExtra("type",3)
                    intent?.putExtra("title",chapterTitle)
                    intent?.putExtra("km",km)
                    intent?.putExtra("zw",zw)
                    intent?.putExtra("chapters",chapterTitle)
                    startActivity(intent)
                }
           }
        }

        var sum = 0
        for (i in itemList.indices){
            val itemWithChevron = groupListView.createItemView(itemList[i].name)
            itemWithChevron.setDetailText(itemList[i].count)
            itemWithChevron.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            section.addItemView(itemWithChevron, listener)
            // Each count must be a non-null integer string, or this line throws. For example,
            // counts "3", "0" and "5" put 8 in mistake, while the "0" row stays inert.
            sum += Integer.parseInt(itemList[i].count!!)
        }
        // The section is attached only after every row has been added.
        section.addTo(groupListView)
        mistake.text = sum.toString()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showNoData(){
        nodata.visibility = View.VISIBLE
    }
    override fun hideNoData(){
        nodata.visibility = View.GONE
    }

    private fun showMessagePositiveDialog(){
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您确定要移除所有错题？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // The list and total are cleared before the delete request is sent, so the
                    // screen shows empty whatever the server answers. If the server fails,
                    // showError follows.
                    groupListView.removeAllViews()
                    mistake.text = "0"
                    wdctPresenter.delquestionCollection("ct")
                    showNoData()
                }
                .create(mCurrentDialogStyle).show()
    }

}
