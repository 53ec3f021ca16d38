/*
 * Shows the result of a finished exam. It reads the score, the km and zw settings, the answered
 * questions and a past-exam flag from the intent, then splits out the wrongly answered questions.
 * Two list rows open HuiguActivity, one with the wrong questions and one with all questions. The
 * retake button starts a new exam with the same km and zw and closes this screen. In onCreate,
 * mErrItems must be filled before initGroupListView runs, because each row shows its count when it
 * is created.
 */
package com.melvora.mariner.activity.wancheng

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.huigu.HuiguActivity
import com.melvora.mariner.activity.past.PastActivity
import com.melvora.mariner.activity.simulate.SimulateActivity
import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import javax.inject.Inject

class WanchengActivity : BaseActivity<WanchengContract.View, WanchengContract.Presenter>(), WanchengContract.View {


    private var score = "0分"
    /**
     * Holds the items from mItems whose chosen letter differs from answe; it is filled in onCreate
     * and read by the rows.
     */
    private var mErrItems: ArrayList<Exam> = ArrayList()
    private var mItems: ArrayList<Exam> = ArrayList()
    /**
     * Set from the boolean "index" extra and false when that extra is absent; it decides where a
     * retake goes.
     */
    private var fromPastExam: Boolean = false
    /**
     * km and zw are not used on this screen; they are only forwarded unchanged to the retake.
     */
    private var km: String? = null
    private var zw: String? = null

    @Inject
    protected lateinit var wanchengPresenter: WanchengPresenter

    override fun initPresenter(): WanchengContract.Presenter {
        return wanchengPresenter
    }

    override fun injectDependencies() {

        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wancheng)
        score = intent.getStringExtra("score")
        zw = intent.getStringExtra("zw")
        km = intent.getStringExtra("km")
        // Each Exam carries userSelect, the chosen option position, and answe, the correct letter.
        mItems = intent.getParcelableArrayListExtra("mItems")
        fromPastExam = intent.getBooleanExtra("index", false)
        initTopBar()
        initListener()
        for (i in 0 until mItems.size) {

            // Maps positions 0–3 to "A"–"D"; for example, userSelect 2 becomes "C". Any other
            // value, such as an unanswered question, becomes "-1" and so counts as wrong.
            val selected = when(mItems[i].userSelect){
                0->{
                    "A"
                }
                1->{
                    "B"
                }
                2->{
                    "C"
                }
                3->{
                    "D"
                }
                else->{
                    "-1"
                }
            }
            // This is a plain string comparison, so answe must use the same uppercase letters; for
            // example, "c" would never match "C".
            if (selected != mItems[i].answe) {
                mErrItems.add(mItems[i])
            }
        }
        // Must come after the loop, because the rows copy mErrItems.size and mItems.size as text
        // when they are created.
        initGroupListView()
    }

    private fun initTopBar() {

        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }

        findViewById<QMUITopBar>(R.id.topbar).setTitle("考试成绩")
        findViewById<QMUITopBar>(R.id.topbar).setBackgroundDividerEnabled(false)
    }

    private fun initGroupListView() {
        // One listener serves both rows and tells them apart by their title text, so renaming a
        // row also means changing the matching branch below.
        val listener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {

                when {
                    // When there are no wrong answers, a toast is shown instead of opening an
                    // empty review.
                    v.text == "我的错题" -> if (mErrItems.size > 0) {
                        val intent = Intent()
                        intent.putExtra("mItems", mErrItems)
                        intent.putExtra("title", "我的错题")
                        intent.setClass(this, HuiguActivity::class.java)
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, "您本次考试没有错题！", Toast.LENGTH_SHORT).show()
                    }
                    v.text == "考试回顾" -> {
                        val intent = Intent()
                        intent.putExtra("mItems", mItems)
                        intent.putExtra("title", "考试回顾")
                        intent.setClass(this, HuiguActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        // The detail text is a count; for example, 3 wrong out of 20 shows "3" here and "20" on
        // the review row.
        val item_err = findViewById<QMUIGroupListView>(R.id.infoListView).createItemView(ContextCompat.getDrawable(this, R.drawable.err), "我的错题", mErrItems.size.toString(), QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val item_huigu = findViewById<QMUIGroupListView>(R.id.infoListView).createItemView(ContextCompat.getDrawable(this, R.drawable.huigu), "考试回顾", mItems.size.toString(), QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        QMUIGroupListView.newSection(this)
                .addItemView(item_err, listener) //列表的点击处理函数listener是一样的
                .addItemView(item_huigu, listener)
                .addTo(findViewById<QMUIGroupListView>(R.id.infoListView))
    }

    private fun initListener() {
        findViewById<TextView>(R.id.score_tv).let {
            // Appends "分" to the score taken from the extra.
            it.text = score + "分"
        }
        findViewById<QMUIRoundButton>(R.id.again).setOnClickListener {
            // Inside run, this refers to the Intent, so the activity must be named explicitly as
            // the context.
            Intent().run {
                // When fromPastExam is true, the retake opens PastActivity; otherwise it opens
                // SimulateActivity.
                if (fromPastExam) {
                    setClass(this@WanchengActivity, PastActivity::class.java)
                } else {
                    setClass(this@WanchengActivity, SimulateActivity::class.java)
                }
                // Forwarding km and zw makes the retake use the same exam settings.
                putExtra("km", km)
                putExtra("zw", zw)
                startActivity(this)
            }
            // Finishing after startActivity takes the result screen off the back stack, so backing
            // out of the new exam does not return here.
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        // Cancel only closes the screen with the same slide-out animation.
        findViewById<QMUIRoundButton>(R.id.abolish).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
    }

}
