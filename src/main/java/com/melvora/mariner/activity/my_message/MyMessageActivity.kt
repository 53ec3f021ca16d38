/*
 * Shows the current user's messages. The injected presenter drives the loading, empty-state and
 * list callbacks, and this activity renders each received message as a vertical QMUI list item
 * with its text above its creation time.
 */
package com.melvora.mariner.activity.my_message

import android.os.Bundle
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Mesg
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_message.*

class MyMessageActivity : BaseActivity<MyMessageContract.View, MyMessageContract.Presenter>(), MyMessageContract.View {

    override fun showError(error: String?) {
        // Both the base activity and the contract view supply showError, so Kotlin requires this
        // override; it explicitly picks the contract's implementation.
        super<MyMessageContract.View>.showError(error)
    }

    @Inject
    protected lateinit var myMessagePresenter: MyMessagePresenter

    override fun injectDependencies() {
        // Fills myMessagePresenter; initPresenter reads that lateinit field, so it would throw if
        // called before this injection.
        activityComponent.inject(this)
    }

    override fun initPresenter(): MyMessageContract.Presenter = myMessagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_message)

        progressBar.setBackgroundCircleColor(takeColor(this, R.color.colorPrimary))

        initTopBar()
    }

    override fun showLoading() = progressBar.start()

    override fun hideLoading() = progressBar.stop()

    override fun showNoData() {
        nodata.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            // Finishes with a slide-out-to-the-right animation while the screen underneath stays
            // still.
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("我的消息")
    }

    override fun onItemListReceive(itemList: MutableList<Mesg>) {
        val onClickListener = View.OnClickListener { v ->
            when (v) {
                is QMUICommonListItemView -> {
                }
            }
        }

        val groupListViewSection = QMUIGroupListView.newSection(this)
        for (item in itemList) {
            val itemWithDetailBelow = groupListView.createItemView(item.mesg)
            itemWithDetailBelow.orientation = QMUICommonListItemView.VERTICAL
            itemWithDetailBelow.detailText = item.createTime
            groupListViewSection.addItemView(itemWithDetailBelow, onClickListener)
        }

        // Old rows are removed first, so each delivery replaces the list instead of appending
        // another section.
        groupListView.removeAllViews()
        groupListViewSection.addTo(groupListView)
    }
}
