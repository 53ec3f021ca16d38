/*
 * Shows two label groups of Sign items, one per department, and lets the user pick at most one
 * item across both. onCreate asks the presenter for both lists, and the presenter later calls
 * putSign once per loaded list to fill the matching group. The two click listeners keep sign,
 * index1 and index2 consistent. Confirm returns the chosen Sign as the "sign" extra with
 * RESULT_OK.
 */
package com.melvora.mariner.activity.position

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import kotlinx.android.synthetic.main.activity_position.*
import javax.inject.Inject

class PositionActivity : BaseActivity<PositionContract.View, PositionContract.Presenter>(), PositionContract.View {

    override fun initPresenter(): PositionContract.Presenter = positionPresenter

    protected override fun injectDependencies() = activityComponent.inject(this)

    /**
     * Filled by injectDependencies; because it is lateinit, reading it before injection throws.
     */
    @Inject
    protected lateinit var positionPresenter: PositionPresenter

    /**
     * The one chosen item across both groups; null means nothing is chosen, and confirm then only
     * shows a toast.
     */
    private var sign: Sign? = null
    /**
     * Selected positions in labels and labels_cx, or -1 when that group has no selection.
     */
    private var index1 = -1
    private var index2 = -1
    private var index3 = -1
    private var index4 = -1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_position)
        initListener()
        positionPresenter.releaseSettingListApi("甲板部", "2")
        positionPresenter.releaseSettingListApi("机舱部", "2")
    }

    private fun initListener() {
        cancel.setOnClickListener {
            finish()
        }

        confirm.setOnClickListener {
            if (sign.isNull()) {
                Toast.makeText(this, "请选择您要申请的职位", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent()
                sign?.apply {
                    intent.putExtra("sign", this)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_down)
            }
        }

        // A pick here clears the other group, so sign always comes from one group. Tapping the
        // selected position again (e.g. position 2 twice) resets sign to null and index1 to -1.
        labels.setOnLabelClickListener { label, data, position ->
            labels_cx.clearAllSelect()
            index2 = -1
            if (position == index1) {
                sign = null
                index1 = -1
            } else {
                sign = data as Sign
                index1 = position
            }
        }

        labels_cx.setOnLabelClickListener { label, data, position ->
            labels.clearAllSelect()
            index1 = -1
            if (position == index2) {
                sign = null
                index2 = -1
            } else {
                sign = data as Sign
                index2 = position
            }
        }
    }

    /**
     * Sends each list to the group that matches level1, labelled by the_secondary; any other
     * level1 is ignored.
     */
    override fun putSign(signList: ArrayList<Sign>, level1: String) {
        if (level1 == "甲板部") {
            labels.setLabels(signList) { _, _, sign -> sign.the_secondary }
        }

        if (level1 == "机舱部") {
            labels_cx.setLabels(signList) { _, _, sign -> sign.the_secondary }
        }
    }
}
