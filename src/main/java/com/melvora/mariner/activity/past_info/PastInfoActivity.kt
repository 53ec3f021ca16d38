/*
 * Runs a timed multiple-choice exam: the presenter delivers the chapter's questions to
 * onItemListReceive, which replaces mItems and rebuilds the pager with one page per Exam. Each
 * page writes the user's choice and its correctness back into the shared mItems list. The back
 * key, the top-bar back button and jj all ask for confirmation while any question is unanswered,
 * then call js. When the countdown ends, it calls js without asking. js counts correct answers,
 * stops the timer and passes the score and items to WanchengActivity before closing this screen.
 */
package com.melvora.mariner.activity.past_info

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import ch.ielse.view.imagewatcher.ImageWatcher

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.activity.wancheng.WanchengActivity
import com.melvora.mariner.data.others.GlideSimpleTarget
import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.domain.entity.KsInfo
import com.melvora.mariner.presentation.adapter.GridViewExamAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.inflate
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.CardTransformer
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.Utils
import com.melvora.mariner.presentation.utils.util.WaterMarkBg
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_past_info.*

class PastInfoActivity : BaseActivity<PastInfoContract.View, PastInfoContract.Presenter>(), PastInfoContract.View, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    // Filled by injectDependencies, returned from initPresenter, and asked for the question list
    // in onCreate.
    @Inject
    protected lateinit var pastInfoPresenter: PastInfoPresenter
    // km and zw come from intent extras and are passed on to the result screen; botest only goes
    // to the presenter.
    private var km: String? = null
    private var zw: String? = null
    private var botest: String? = null
    // Index of the visible page, kept by onPageSelected so the collect toggle knows which question
    // to mark.
    private var pageIndex = 0
    private var ksInfo: KsInfo? = null
    private var timer: CountDownTimer? = null
    // Shared answer state: userSelect of -1 means unanswered, and rightOrWrong of 1 means answered
    // correctly.
    private var mItems: ArrayList<Exam> = arrayListOf()
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    private var mImageWatcher: ImageWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_info)

        // Builds a watermark drawable from a one-entry text list and uses it as the background of
        // bg_tv.
        val markList: ArrayList<String> = arrayListOf()
        markList.add("海务通")
        val bg = WaterMarkBg(this, markList, -30, 18)
        bg_tv.background = bg

        zw = intent.getStringExtra("zw")
        km = intent.getStringExtra("km")
        botest = intent.getStringExtra("botest")
        ksInfo = intent.getParcelableExtra("ksInfo")

        // The result arrives later through onItemListReceive, not as a return value.
        pastInfoPresenter.findanswerbyChapters(km, zw, botest)
        btnBottom.visibility = View.GONE
        ksInfo?.let { k ->
            if (!k.time.isNullOrEmpty()) {
                timerStart(k.time!!.toInt())
            }
        }
        initData()
        initTopBar()
        // On this first call mItems is still empty, so the pager has no pages until the
        // presenter's list arrives.
        initPagers()
        initListener()
    }

    private fun initData() {
        mImageWatcher = findViewById(R.id.image_watcher)
        // Offsets the viewer by the status bar height so the image is not drawn under it.
        mImageWatcher!!.setTranslucentStatus(Utils.calcStatusBarHeight(this))
        mImageWatcher!!.setErrorImageRes(R.mipmap.error_picture)
        mImageWatcher!!.setOnPictureLongPressListener(this)
        mImageWatcher!!.setLoader(this)
    }

    override fun load(context: Context?, url: String?, lc: ImageWatcher.LoadCallback?) {
        // Glide decodes the URL into a bitmap, and GlideSimpleTarget hands it to the viewer's
        // callback.
        Glide.with(context!!).asBitmap().load(url).into(GlideSimpleTarget(lc))
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            // Unanswered count is size minus answered; for example, 20 questions with 17 answered
            // gives a dialog saying 3 remain.
            val answeredNum = mItems.count { it.userSelect != -1 }
            if (mItems.size - answeredNum > 0) {
                showMessagePositiveDialog(mItems.size - answeredNum)
            } else {
                js()
            }
        }
        topbar.setTitle("真题考试")
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Any non-UP back event is handled here and returns true, so default back handling never
        // finishes the activity; UP events fall through to super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            val answeredNum = mItems.count { it.userSelect != -1 }
            if (mItems.size - answeredNum > 0) {
                showMessagePositiveDialog(mItems.size - answeredNum)
            } else {
                js()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun initListener() {
        jj.setOnClickListener {
            val answeredNum = mItems.count { it.userSelect != -1 }
            if (mItems.size - answeredNum > 0) {
                showMessagePositiveDialog(mItems.size - answeredNum)
            } else {
                js()
            }
        }
        // Writes the flag onto the question at pageIndex, so it always follows the page currently
        // shown.
        collect.setOnCheckedChangeListener { _, isChecked ->
            mItems[pageIndex].collect = isChecked
        }
        page.setOnClickListener {
            showDialog()
        }
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Setting collect.isChecked here fires the collect listener, which writes the same
            // value straight back to that question.
            override fun onPageSelected(position: Int) {
                pageIndex = position
                // For example, position 0 of 20 questions shows "1/20".
                pageNO.text = "${position + 1}/${mItems.size}"
                collect.isChecked = mItems[position].collect!!
            }
        })
    }

    private fun timerCancel() {
        timer?.let {
            timer!!.cancel()
        }

    }

    private fun timerStart(time: Int) {
        // Minutes become milliseconds with one tick per second; a time of 45 gives 45*60*1000 =
        // 2,700,000 ms.
        timer = object : CountDownTimer((time * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                djs_tv.text = Constant.formatTime(millisUntilFinished)
            }

            // When time runs out, the exam is submitted with no confirmation dialog.
            override fun onFinish() {
                djs_tv.text = "00:00:00"
                js()
            }

        }
        timer?.start()
    }

    override fun onItemListReceive(itemList: ArrayList<Exam>) {
        mItems = itemList
        initPagers()
        // Set here because onPageSelected does not fire for the first page after the adapter is
        // replaced.
        pageNO.text = "1/${mItems.size}"
    }

    private fun initPagers() {
        val pagerAdapter = object : QMUIPagerAdapter() {
            override fun getCount() = mItems.size
            override fun getPageTitle(position: Int) = mItems[position].title
            // Each page view is inflated fresh here, so populate starts with all four options
            // visible and nothing checked.
            override fun hydrate(container: ViewGroup, position: Int): Any {
                return container.inflate(R.layout.exam_past_item)
            }

            override fun populate(container: ViewGroup, item: Any, position: Int) {
                val view = item as View
                val title = view.findViewById<TextView>(R.id.tv)
                val examImg = view.findViewById<ImageView>(R.id.exam_img)
                val da = view.findViewById<RadioGroup>(R.id.da)
                val A = view.findViewById<RadioButton>(R.id.A)
                val B = view.findViewById<RadioButton>(R.id.B)
                val C = view.findViewById<RadioButton>(R.id.C)
                val D = view.findViewById<RadioButton>(R.id.D)
                // Clears any earlier image on this view before loading the new one.
                examImg.clear()
                title.text = mItems[position].title
                // Type "1" marks a question that has a picture; for other types the image view is
                // hidden.
                if (mItems[position].type == "1") {
                    examImg.visibility = View.VISIBLE
                    Glide.with(this@PastInfoActivity).load(mItems[position].imgurl).into(examImg)
                    examImg.onClick {
                        // 启动ImageWatcher，必须要调用setXxx的方法
                        urlList.clear()
                        imgList.clear()
                        urlList.add(mItems[position].imgurl!!)
                        imgList.add(examImg)
                        mImageWatcher?.show(examImg, imgList, urlList)
                    }
                } else {
                    examImg.visibility = View.GONE
                }
                // Options with no text are hidden; hiding is enough because hydrate never reuses a
                // page view.
                if (mItems[position].optionsA.isNullOrEmpty()) {
                    A.visibility = View.GONE
                }
                if (mItems[position].optionsB.isNullOrEmpty()) {
                    B.visibility = View.GONE
                }
                if (mItems[position].optionsC.isNullOrEmpty()) {
                    C.visibility = View.GONE
                }
                if (mItems[position].optionsD.isNullOrEmpty()) {
                    D.visibility = View.GONE
                }
                A.text = mItems[position].optionsA
                B.text = mItems[position].optionsB
                C.text = mItems[position].optionsC
                D.text = mItems[position].optionsD
                // The answer letter maps to a child index (A→0 … D→3, anything else 0). With answe
                // "C", checking the third button gives i = 2, so rightOrWrong becomes 1 and
                // userSelect becomes 2.
                da.setOnCheckedChangeListener { group, _ ->
                    val anser = when (mItems[position].answe) {
                        "A" -> 0
                        "B" -> 1
                        "C" -> 2
                        "D" -> 3
                        else -> 0
                    }
                    // Child order inside the group decides which letter a button counts as.
                    for (i in 0 until group.childCount) {
                        val rb = group.getChildAt(i) as RadioButton
                        if (rb.isChecked) {
                            mItems[position].rightOrWrong = if (i == anser) 1 else 0
                            mItems[position].userSelect = i
                        }
                    }
                }

                // Restores an earlier choice when a page is rebuilt; the listener is already
                // attached, so this rewrites the same userSelect and rightOrWrong.
                if (mItems[position].userSelect != -1) {
                    val rb = da.getChildAt(mItems[position].userSelect!!) as RadioButton
                    rb.isChecked = true
                }
                container.addView(view)
            }

            override fun destroy(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }

            override fun isViewFromObject(view: View, any: Any) = view === any
        }
        // Card-style page transform, using a hardware layer on Lollipop and later and a software
        // layer before that.
        pager.setPageTransformer(false, CardTransformer(), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE)
        pager.setInfiniteRatio(500)
        // Looping is turned off, so paging stops at the first and last question.
        pager.setEnableLoop(false)
        pager.adapter = pagerAdapter
    }

    // Shows a grid of every question; tapping a cell jumps the pager to that index and closes the
    // dialog.
    private fun showDialog() {
        val layoutInflater = LayoutInflater.from(this)
        val layout = layoutInflater.inflate(R.layout.exam_position_dialog_layout, null, false)
        val dialog = AlertDialog.Builder(this).setView(layout).create()
        val gridView = layout.findViewById<GridView>(R.id.exam_gv)
        val gridViewExamAdapter = GridViewExamAdapter(this, mItems)
        gridView.adapter = gridViewExamAdapter
        gridViewExamAdapter.notifyDataSetChanged()
        gridView.setOnItemClickListener { _, _, i, _ ->
            pager.currentItem = i
            dialog.dismiss()
        }
        dialog.show()
        // Size is set after show(): full screen width and four fifths of screen height, so a 1920
        // px screen gives 1536 px.
        dialog.window.setLayout(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this) * 4 / 5)
    }

    // weizuonum is the unanswered count shown in the message.
    private fun showMessagePositiveDialog(weizuonum: Int) {
        QMUIDialog.MessageDialogBuilder(this).apply {
            setTitle("提示")
            setMessage("您还有" + weizuonum + "道题未做，确定要交卷吗？")
            addAction("取消") { dialog, _ ->
                dialog.dismiss()
            }
            // Only the confirm action submits; cancel just closes the dialog and the exam goes on.
            addAction("确定") { dialog, _ ->
                dialog.dismiss()
                js()
            }
            create(mCurrentDialogStyle).show()
        }
    }

    fun js() {
        // The score is a raw count of correct answers, not a percentage; for example, 18 right
        // gives "18".
        val rightNum = mItems.count { it.rightOrWrong == 1 }
        timerCancel()
        submit("$rightNum")
    }

    // Hands the results and the full item list to WanchengActivity, then finishes so back cannot
    // return to the exam.
    private fun submit(score: String) {
        val intent = Intent()
        intent.setClass(this, WanchengActivity::class.java)
        intent.putExtra("score", score)
        intent.putExtra("km", km)
        intent.putExtra("zw", zw)
        intent.putExtra("mItems", mItems)
        intent.putExtra("index", true)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    // Injects pastInfoPresenter through the activity component.
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): PastInfoContract.Presenter = pastInfoPresenter
    // Long-pressing an image in the viewer does nothing.
    override fun onPictureLongPress(v: ImageView?, url: String?, pos: Int) {}

    // Reused by each image click: both lists are cleared and refilled with one entry before the
    // viewer opens.
    private var imgList: ArrayList<ImageView> = arrayListOf()
    private var urlList: ArrayList<String> = arrayListOf()
}
