/*
 * Shows the English course chapters with their question counts, lets the user open a chapter's
 * exam and lets the user reset all practice. onCreate reads the zw extra and asks the presenter to
 * load chapters. The presenter answers through the View methods: the loading spinner, the no-data
 * layout, initGroupListView and showMsg. yykcPresenter is used right after super.onCreate, so it
 * must already be injected by that point.
 */
package com.melvora.mariner.activity.yykc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.english_exam.EnglishExamActivity
import com.melvora.mariner.domain.entity.Chapters
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import kotlinx.android.synthetic.main.activity_yykc.*
import javax.inject.Inject

class YykcActivity : BaseActivity<YykcContract.View, YykcContract.Presenter>(), YykcContract.View {
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    /**
     * Holds the zw extra from the launching intent, or null if there is none. It is forwarded both
     * to the chapter query and to every exam screen opened from this list.
     */
    private var zw:String? = null

    @Inject
    protected lateinit var yykcPresenter: YykcPresenter

    override fun initPresenter(): YykcContract.Presenter {
        return yykcPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yykc)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        zw = intent.getStringExtra("zw")
        yykcPresenter.findanswerbyegls(zw)
        initTopBar()
        initView()
        initListener()
    }

    private fun initTopBar(){
        // Calling overridePendingTransition right after finish makes the screen leave with the
        // slide-out animation instead of the default one.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        // The reset button only opens a confirmation dialog. The presenter's reset runs only when
        // the user confirms.
        topbar.addRightTextButton("重置", R.id.topbar_right_change_button).setOnClickListener{
            showMessagePositiveDialog()
        }
        topbar.setTitle("英语课程")
    }


    private fun showMessagePositiveDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setTitle("提示")
                .setMessage("您确定要重置所有练习？")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("确定") { dialog, index ->
                    dialog.dismiss()
                    yykcPresenter.reset()
                }
                .create(mCurrentDialogStyle).show()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun showNoData() {
        // The lookup runs on every call, so the layout must contain a LinearLayout with the nodata
        // id.
        val layout = findViewById<LinearLayout>(R.id.nodata)
        layout.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        val layout = findViewById<LinearLayout>(R.id.nodata)
        layout.visibility = View.GONE
    }

    override fun initGroupListView(itemList: ArrayList<Chapters>) {
        val INTENT_KEY_TITLE = "title"
        val INTENT_KEY_CHAPTERS = "chapters"
        val INTENT_KEY_ZW = "zw"

        // One listener is shared by all rows, and it finds the chapter from the clicked row's
        // text. For example, a row whose detail is "12" opens EnglishExamActivity, while a row
        // whose detail is "0" only shows a toast.
        val listener = View.OnClickListener({ v ->
            if (v is QMUICommonListItemView) {
                val title = v.text
                if (v.detailText!="0"){
                    val intent = Intent()
                    intent.setClass(this, EnglishExamActivity::class.java)
                    intent.putExtra(INTENT_KEY_TITLE, title)
                    intent.putExtra(INTENT_KEY_ZW,zw)
                    // The row title is sent under two keys, so the exam screen receives the
                    // chapter name both as its title and as its chapter.
                    intent.putExtra(INTENT_KEY_CHAPTERS,title)
                    startActivity(intent)
                }
                else{
                    Toast.makeText(this,"该章节下没有试题！",Toast.LENGTH_SHORT).show()
                }
            }
        })
        val section = QMUIGroupListView.newSection(this)
        // The view is cleared before a new section is added, so reloading does not stack a second
        // copy of the list.
        groupListView.removeAllViews()
        var size = itemList.size
        // For an empty list the range 0..-1 is empty, so no rows are created, but the empty
        // section is still attached.
        for (i in 0..(size-1)){
            var item = groupListView.createItemView(itemList[i].name)
            item.detailText = itemList[i].count
            item.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            section.addItemView(item,listener)
        }
        section.addTo(groupListView)
    }

    override fun showMsg(s: String) {
        Toast.makeText(this,s, Toast.LENGTH_SHORT).show()
    }

    private fun initListener() {
    }


    private fun initView() {

    }

}
