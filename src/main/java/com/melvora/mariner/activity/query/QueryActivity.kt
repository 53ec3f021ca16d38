/*
 * Lets the user pick filter labels in four groups and returns the choice to the caller as a JSON
 * string. On create it seeds four empty keys and asks the presenter for five settings lists by
 * name; the four put methods fill the label views. Each label click writes that label's
 * the_secondary into its key, reset empties all four, and query returns the object under the sign
 * extra with RESULT_OK.
 */
package com.melvora.mariner.activity.query

import android.content.Intent
import android.os.Bundle
import com.donkingliang.labels.LabelsView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import javax.inject.Inject
import org.json.JSONObject

class QueryActivity : BaseActivity<QueryContract.View, QueryContract.Presenter>(), QueryContract.View {

    @Inject
    protected lateinit var queryPresenter:QueryPresenter

    /**
     * Keys position, kind, area and tz are only ever overwritten, never removed, so the result
     * always carries all four, with an empty string for a group left unchosen.
     */
    var jsonObject: JSONObject = JSONObject()

    var index: Int = 2

    override fun initPresenter(): QueryContract.Presenter {
        return queryPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query)
        // Falls back to 2 when the starting intent has no index extra.
        index = intent.getIntExtra("index", 2)
        jsonObject.put("position","")
        jsonObject.put("kind","")
        jsonObject.put("area","")
        jsonObject.put("tz","")

        // The label views stay empty until the put methods below supply their lists.
        queryPresenter.releaseSettingListApi("机舱部", "2")
        queryPresenter.releaseSettingListApi("甲板部", "2")
        queryPresenter.releaseSettingListApi("期望船型", "2")
        queryPresenter.releaseSettingListApi("航线区域", "2")
        queryPresenter.releaseSettingListApi("特证", "2")

        initTopBar()
        initListener()
    }

    private fun initTopBar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftImageButton(R.drawable.close, R.id.topbar_right_change_button)
            .setOnClickListener {
                finish()
                // Called after finish so closing uses the slide-down exit animation rather than
                // the default one.
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_down)
            }
        findViewById<QMUITopBar>(R.id.topbar).setBackgroundDividerEnabled(false)
    }

    private fun initListener() {
        val reset = findViewById<QMUIRoundButton>(R.id.reset)
        // Clears both the visible selection and the stored value of each group, keeping each key
        // present as an empty string.
        reset.onClick {
            findViewById<LabelsView>(R.id.labels).clearAllSelect()
            jsonObject.put("position","")
            findViewById<LabelsView>(R.id.labels_cx).clearAllSelect()
            jsonObject.put("kind","")
            findViewById<LabelsView>(R.id.labels_hx).clearAllSelect()
            jsonObject.put("area","")
            findViewById<LabelsView>(R.id.labels_tz).clearAllSelect()
            jsonObject.put("tz","")
        }
        val query = findViewById<QMUIRoundButton>(R.id.query)
        query.setOnClickListener {
            val intent = Intent()
            // The whole object, empty keys included, goes back as one string under sign.
            intent.putExtra("sign", jsonObject.toString())
            setResult(RESULT_OK, intent)
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_down)
        }

        // The cast relies on the setLabels calls below being given Sign lists; the stored value is
        // the same the_secondary text the label shows.
        findViewById<LabelsView>(R.id.labels).setOnLabelClickListener { _, data, _ ->
            data as Sign
            jsonObject.put("position",data.the_secondary)
        }
        findViewById<LabelsView>(R.id.labels_cx).setOnLabelClickListener { _, data, _ ->
            data as Sign
            jsonObject.put("kind",data.the_secondary)
        }
        findViewById<LabelsView>(R.id.labels_hx).setOnLabelClickListener { _, data, _ ->
            data as Sign
            jsonObject.put("area",data.the_secondary)
        }
        findViewById<LabelsView>(R.id.labels_tz).setOnLabelClickListener { _, data, _ ->
            data as Sign
            jsonObject.put("tz",data.the_secondary)
        }
    }

    override fun putZwSign(signList: ArrayList<Sign>) {
        // The text provider shows each sign's the_secondary, the same value a click on it stores.
        findViewById<LabelsView>(R.id.labels).setLabels(signList) { _, _, sign ->
            sign.the_secondary
        }
    }

    override fun putCxSign(signList: ArrayList<Sign>) {
        findViewById<LabelsView>(R.id.labels_cx).setLabels(signList) { _, _, sign ->
            sign.the_secondary
        }
    }

    override fun putHxSign(signList: ArrayList<Sign>) {
        findViewById<LabelsView>(R.id.labels_hx).setLabels(signList) { _, _, sign ->
            sign.the_secondary
        }
    }

    override fun putTzSign(signList: ArrayList<Sign>) {
        findViewById<LabelsView>(R.id.labels_tz).setLabels(signList) { _, _, sign ->
            sign.the_secondary
        }
    }

}
