/*
 * Shows a top bar and one section of three chevron list items, each of which opens a follow-up
 * screen, and fills each item's detail text with a count supplied by the presenter. The injected
 * presenter goes to the base class through initPresenter, which reads a lateinit field and so
 * throws if it is called before injectDependencies has run. onCreate builds the top bar and the
 * items. initGroupListView later writes counts into those same three item fields, so it has an
 * effect only after initView has run.
 */
package com.melvora.mariner.activity.myzp

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.activity.apply.ApplyActivity
import com.melvora.mariner.activity.sad_info.SadInfoActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

import javax.inject.Inject

class MyZpActivity : BaseActivity<MyZpContract.View, MyZpContract.Presenter>(), MyZpContract.View {

    /**
     * Filled by activityComponent.inject in injectDependencies and returned as this screen's
     * presenter.
     */
    @Inject
    protected lateinit var myZpPresenter: MyZpPresenter
    /**
     * The three items stay null until initView assigns them, and the safe calls in
     * initGroupListView skip any item that is still null.
     */
    private var itemWithChevron1: QMUICommonListItemView? = null
    private var itemWithChevron2: QMUICommonListItemView? = null
    private var itemWithChevron3: QMUICommonListItemView? = null

    override fun initPresenter(): MyZpContract.Presenter = myZpPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_zp)
        initTopBar()
        initView()
    }

    private fun initTopBar() {
        // The back button closes the screen and plays the slide-out-right exit animation instead
        // of the default transition.
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("我的招聘")
    }

    private fun initView() {
        // Each item is created with no accessory and switched to a chevron right after, and its
        // label text is also what the click listener matches on.
        itemWithChevron1 = findViewById<QMUIGroupListView>(R.id.groupListView)
                .createItemView(
                        ContextCompat.getDrawable(this, R.mipmap.zp),
                        "我发布的招聘",
                        null,
                        QMUICommonListItemView.HORIZONTAL,
                        QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron1?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        itemWithChevron2 = findViewById<QMUIGroupListView>(R.id.groupListView)
                .createItemView(
                        ContextCompat.getDrawable(this, R.mipmap.jilu),
                        "我收到的简历",
                        null,
                        QMUICommonListItemView.HORIZONTAL,
                        QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron2?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        itemWithChevron3 = findViewById<QMUIGroupListView>(R.id.groupListView)
                .createItemView(
                        ContextCompat.getDrawable(this, R.mipmap.jianli),
                        "我收藏的简历",
                        null,
                        QMUICommonListItemView.HORIZONTAL,
                        QMUICommonListItemView.ACCESSORY_TYPE_NONE)

        itemWithChevron3?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        // One listener serves all three items and tells them apart by label, so each label here
        // must match the one passed to createItemView exactly. A view that is not a list item, or
        // a label that matches none, does nothing. The first item opens SadInfoActivity with type
        // "0", while the second and third both open ApplyActivity and differ only in type, "0"
        // versus "1".
        val listener = View.OnClickListener { v ->
            // 根据点击项的文字判断点击的是哪个item
            if (v is QMUICommonListItemView) {
                val text = v.text
                if (text ==  "我发布的招聘") {
                    val intent = Intent()
                    intent.setClass(this@MyZpActivity, SadInfoActivity::class.java)
                    intent.putExtra("type", "0")
                    startActivity(intent)
                }
                else if (text == "我收到的简历") {
                    val intent = Intent()
                    intent.setClass(this@MyZpActivity, ApplyActivity::class.java)
                    intent.putExtra("type", "0")
                    startActivity(intent)
                }
                else if (text == "我收藏的简历") {
                    val intent = Intent()
                    intent.setClass(this@MyZpActivity, ApplyActivity::class.java)
                    intent.putExtra("type", "1")
                    startActivity(intent)
                }
            }
        }

        // Items are added in creation order, which sets their on-screen order to match the three
        // counts that initGroupListView assigns by position.
        QMUIGroupListView.newSection(this)
                .addItemView(itemWithChevron1,listener)
                .addItemView(itemWithChevron2,listener)
                .addItemView(itemWithChevron3,listener)
                .addTo(findViewById<QMUIGroupListView>(R.id.groupListView))

    }

    /**
     * Maps the counts onto the items by position: release to the first, resume to the second, col
     * to the third.
     */
    override fun initGroupListView(releaseCount: Int, resumeCount: Int, colCount: Int) {
        // A zero count leaves the detail text empty instead of showing 0, so counts 0, 3 and 12
        // show as blank, "3" and "12".
        var releaseCountStr = ""
        var resumeCountStr = ""
        var colCountStr = ""
        if (releaseCount != 0) {
            releaseCountStr = releaseCount.toString()
        }
        if (resumeCount != 0) {
            resumeCountStr  = resumeCount.toString()
        }
        if (colCount != 0) {
            colCountStr = colCount.toString()
        }
        itemWithChevron1?.detailText = releaseCountStr
        itemWithChevron2?.detailText = resumeCountStr
        itemWithChevron3?.detailText = colCountStr
    }

    /**
     * Errors reported by the presenter appear in the base class's error dialog.
     */
    override fun showError(message: String?) = showErrorDialog(message)
}
