/*
 * Shows a three-item learning menu whose shared click listener routes by item text to routine
 * courses, English courses or a video picker. Routing reads stored selections through the
 * presenter's userInteractor, along with the vipList and videoList the presenter holds after
 * queryVideoZw. The English course opens only when a membership for the stored job has an end time
 * at or after now. Otherwise a dialog offers PayYyVipActivity with an OpenVip describing that job.
 */
package com.melvora.mariner.activity.my_learn

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity
import com.melvora.mariner.activity.routine.RoutineActivity
import com.melvora.mariner.activity.video.VideoActivity
import com.melvora.mariner.activity.yykc.YykcActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.util.Constant
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_learn.*

class MyLearnActivity : BaseActivity<MyLearnContract.View, MyLearnContract.Presenter>(), MyLearnContract.View {
    @Inject
    protected lateinit var myLearnPresenter: MyLearnPresenter
    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    // Returns the injected presenter, so injection must already have run when the base class calls
    // this.
    override fun initPresenter(): MyLearnContract.Presenter {
        return myLearnPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because initTopBar and initView reach topbar and
        // groupListView through synthetic view properties.
        setContentView(R.layout.activity_my_learn)
        // The request starts before the menu is built. The click handlers read the presenter's
        // lists at click time, so a tap before the response arrives sees whatever those lists hold
        // at that moment.
        myLearnPresenter.queryVideoZw()
        initTopBar()
        initView()
        initListener()

    }

    private fun initTopBar() {
        // The back button closes the screen with a slide-out-right animation in place of the
        // default transition.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)

        }
        topbar.setTitle("我的学习")
    }

    private fun initView() {
        val itemWithChevron1: QMUICommonListItemView = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.kc),
                "常规理念课程", null, QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        itemWithChevron1.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        val itemWithChevron2: QMUICommonListItemView = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.english),
                "英语精品课程", null, QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        itemWithChevron2.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        val itemWithChevron3: QMUICommonListItemView = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.sp),
                "视频课程", null, QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        itemWithChevron3.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON


        // One listener serves all three items and chooses a branch by the row text. A label
        // changed in createItemView without changing the matching comparison below falls through
        // to the video branch.
        val onClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val text = (v).text
                if (text == "常规理念课程") {
                    // Both the stored jobs and subjects strings must be non-empty; they are passed
                    // on as the zw and km extras.
                    if (!myLearnPresenter.userInteractor.getString("jobs").isNullOrEmpty() && !myLearnPresenter.userInteractor.getString("subjects").isNullOrEmpty()) {

                        val intent = Intent()
                        intent.putExtra("zw", myLearnPresenter.userInteractor.getString("jobs"))
                        intent.putExtra("km", myLearnPresenter.userInteractor.getString("subjects"))

                        intent.setClass(this, RoutineActivity::class.java)
                        startActivity(intent)
                    } else {
                        showError("请先选择科目或职位")
                    }

                } else if (text == "英语精品课程") {
                    // This branch reads the job key, which is separate from the jobs key used by
                    // the first item.
                    if (myLearnPresenter.userInteractor.getString("job").isNullOrEmpty()) {
                        showError("请先去选择职位")
                    } else {
                        // Counts the vipList entries whose type differs from the stored job.
                        var mismatchCount = 0
                        for (g in myLearnPresenter.vipList.indices) {
                            val openVip = myLearnPresenter.vipList[g]
                            // For a matching entry, a missing end time or one before now offers a
                            // purchase. An end time at or after now, compared in milliseconds
                            // through Constant.strDateToHm, opens YykcActivity.
                            if (openVip.type == myLearnPresenter.userInteractor.getString("job")) {
                                if(openVip.endTime.isNullOrEmpty()){
                                    showMessagePositiveDialog(openVip)
                                }else{
                                    if (Constant.strDateToHm(openVip.endTime!!) >= Date().time) {

                                        val intent = Intent()
                                        intent.setClass(this, YykcActivity::class.java)
                                        intent.putExtra("zw", myLearnPresenter.userInteractor.getString("job"))
                                        startActivity(intent)
                                    } else {
                                        showMessagePositiveDialog(openVip)
                                    }

                                }

                            } else {
                                mismatchCount++
                            }

                        }
                        // no membership exists for the selected job: offer one
                        if (mismatchCount == myLearnPresenter.vipList.size) {
                            // Example: a list of 3 entries with none matching the job gives a
                            // count of 3 and shows the offer. An empty vipList gives 0 == 0, so
                            // the offer appears there too. The new OpenVip carries the job in two
                            // fields and leaves the others null.
                            val openVip = OpenVip(null, 1, null, null, null, myLearnPresenter.userInteractor.getString("job"), myLearnPresenter.userInteractor.getString("job"), null, null)

                            showMessagePositiveDialog(openVip)
                        }

                    }
                } else {
                    // Any other row, here the third, opens the video picker.
                    showVideoDialog(myLearnPresenter.videoList)
                }
            }
        }

        QMUIGroupListView.newSection(this)
                .addItemView(itemWithChevron1, onClickListener)
                .addItemView(itemWithChevron2, onClickListener).addItemView(itemWithChevron3, onClickListener)
                .addTo(groupListView)


    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    // Sends error messages to the base class's error dialog.
    override fun showError(message: String?) {
        showErrorDialog(message)
    }


    private fun initListener() {

    }

    // The message names openVip.type twice. Cancel only dismisses the dialog; confirm passes the
    // same OpenVip as the openVip extra to PayYyVipActivity.
    private fun showMessagePositiveDialog(openVip: OpenVip) {

        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您没有开通" + openVip.type + "的英语会员，暂不能使用该功能！您要开通" + openVip.type + "的英语会员吗？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    val intent = Intent()
                    intent.setClass(this, PayYyVipActivity::class.java)
                    intent.putExtra("openVip", openVip)
                    startActivity(intent)

                }
                .create(mCurrentDialogStyle).show()
    }

    // Requires a non-null list, because array!! throws otherwise. Titles are copied into a
    // nullable array of the same size. An empty list becomes a single placeholder item, and
    // choosing it only dismisses the dialog. Choosing a real entry passes its title as the title
    // extra to VideoActivity.
    private fun showVideoDialog(array: ArrayList<String>?) {
        val items1 = arrayOfNulls<String>(array!!.size)
        for (i in 0 until array.size) {
            items1[i] = "请选择"
        }
        var i = 0
        array.forEach {
            items1[i] = it
            i += 1
        }
        val items: Array<String?> = if (items1.isNotEmpty()) {
            items1
        } else {
            arrayOf("暂无数据")
        }
        val builder = QMUIDialog.CheckableDialogBuilder(this)
                .addItems(items
                ) { dialog, which ->

                    if (items.get(which) != "暂无数据") {
                        val intent = Intent()
                        intent.putExtra("title", (items[which]))
                        intent.setClass(this, VideoActivity::class.java)
                        startActivity(intent)

                    }


                    dialog.dismiss()

                }
        builder.create(mCurrentDialogStyle).show()
    }

}
