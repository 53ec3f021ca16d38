/*
 * Runs a timed mock exam on a paging view of questions. onCreate reads km, zw and ksInfo from the
 * intent, asks the presenter for the questions and starts a countdown measured in minutes.
 * onItemListReceive stores the list and builds the pages, and each page's radio buttons write the
 * chosen index and whether it is correct back into its Exam. The top-bar back button, the hardware
 * back key and the jj button share one check for unanswered questions, while the confirm dialog
 * and the timer go straight to submit. Scores are summed from mItems and passed to
 * saveExaminationrecords, and openWanchengActivity then hands the results on and closes this
 * screen.
 */
package com.melvora.mariner.activity.ztks_info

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
import android.widget.AdapterView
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
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.CardTransformer
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.Utils
import com.melvora.mariner.presentation.utils.util.WaterMarkBg
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_ztks_info.*

class ZtksInfoActivity : BaseActivity<ZtksInfoContract.View, ZtksInfoContract.Presenter>(), ZtksInfoContract.View, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    // Filled by activityComponent.inject in injectDependencies and returned from initPresenter, so
    // the base class and this activity use the same presenter instance.
    @Inject
    protected lateinit var ztksInfoPresenter: ZtksInfoPresenter

    // Kept so the countdown can be cancelled both in onDestroy and after the results screen opens;
    // it stays null when ksInfo has no time.
    private var timer: CountDownTimer? = null
    private var ksInfo: KsInfo? = null
    private var km: String? = null
    private var zw: String? = null
    // Style passed to create() for the unanswered-questions dialog.
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    // Shared by the pager adapter, the grid dialog, the scoring loops and the results intent. It
    // is replaced wholesale in onItemListReceive, so until then every reader sees an empty list
    // and a submit scores 0.
    var mItems = arrayListOf<Exam>()
    var mImageWatcher: ImageWatcher? = null
    // One-element lists handed to the image viewer; each picture tap clears and refills both, so
    // they only hold the tapped picture.
    var imgList = arrayListOf<ImageView>()
    var urlList = arrayListOf<String>()
    // Index of the page on screen, set in onPageSelected and read by the collect toggle to choose
    // which question to mark; starts at 0 to match the first page.
    private var pageIndex = 0

    override fun initPresenter(): ZtksInfoContract.Presenter {
        return ztksInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ztks_info)
        /* 初始化界面 */
        val bg = bg_tv
        val tagTexts = arrayListOf<String>()
        tagTexts.add("海务通")
        bg.background = WaterMarkBg(this@ZtksInfoActivity, tagTexts, -30, 18)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        //得到传来的数据
        zw = intent.getStringExtra("zw")
        km = intent.getStringExtra("km")
        ksInfo = intent.getParcelableExtra<KsInfo>("ksInfo")
        //得到题目列表
        ztksInfoPresenter.findanswerbyChapters(km, zw)

        //获得考试时间
        ksInfo?.time?.takeIf { it.isNotEmpty() }?.let {
            // The value is taken as minutes; takeIf skips an empty string so toInt is never called
            // on it, and in that case no timer is created.
            timerStart(it.toInt())
        }

        initData()
        initTopBar()
        initListener()
    }

    private fun initData() {
        // The viewer gets the status bar height, an error image and this activity as both
        // long-press listener and loader before any picture is shown.
        mImageWatcher = image_watcher
        //系统状态栏的高度
        mImageWatcher!!.setTranslucentStatus(Utils.calcStatusBarHeight(this))
        //设置错误图片
        mImageWatcher!!.setErrorImageRes(R.mipmap.error_picture)
        mImageWatcher!!.setOnPictureLongPressListener(this)
        mImageWatcher!!.setLoader(this)
    }

    // ImageWatcher calls this for each picture it shows; Glide decodes the url as a bitmap and
    // GlideSimpleTarget passes the result to the watcher's callback. The context is
    // force-unwrapped, so a null context throws.
    override fun load(context: Context?, url: String?, lc: ImageWatcher.LoadCallback?) {
        Glide.with(context!!).asBitmap().load(url).into(GlideSimpleTarget(lc))
    }

    private fun initTopBar() {
        // The top-bar back button runs the same check as the hardware back key and the jj button:
        // unanswered questions bring up a confirmation dialog, otherwise the score is saved at
        // once.
        topbar.addLeftBackImageButton().setOnClickListener {
            //提示未做完题目
            val size = mItems.size
            var num = 0
            var score = 0f
            // One pass over mItems counts answered questions in num and adds up points for correct
            // ones in score.
            for (i in 0 until size) {
                val us = mItems[i].userSelect
                // Only a userSelect of exactly -1 counts as unanswered; a null value falls into
                // the else branch and is counted as answered.
                if (us != null && us == -1) {

                } else {
                    num++
                }
                // Each correct item adds scoreOne parsed as a float, or 1 when scoreOne is null or
                // empty; for example, 4 correct answers with scoreOne "2.5" give 10.0.
                val ror = mItems[i].rightOrWrong
                if (ror != null && ror == 1) {
                    val scoreOne = ksInfo?.scoreOne
                    if (scoreOne == null || scoreOne.isEmpty()) {
                        score++
                    } else {
                        score += scoreOne.toFloat()
                    }
                }
            }
            // size - num is the unanswered count: 20 questions with 17 answered show a dialog for
            // 3, and confirming it goes through submit, not through this branch.
            if (mItems.size - num > 0) {
                showMessagePositiveDialog(mItems.size - num)
            } else {
                ztksInfoPresenter.saveExaminationrecords(score, km, zw, ksInfo)
            }
        }
        topbar.setTitle("模拟考试")

    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Any back-key event other than the key release runs the unanswered check and is consumed
        // by returning true; the release and every other key go to super.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            //提示未做完题目
            val size = mItems.size
            var num = 0
            var score = 0f
            for (i in 0 until size) {
                val us = mItems[i].userSelect
                if (us != null && us == -1) {

                } else {
                    num++
                }
                val ror = mItems[i].rightOrWrong
                if (ror != null && ror == 1) {
                    val scoreOne = ksInfo?.scoreOne
                    if (scoreOne == null || scoreOne.isEmpty()) {
                        score++
                    } else {
                        score += scoreOne.toFloat()
                    }
                }
            }
            if (mItems.size - num > 0) {
                showMessagePositiveDialog(mItems.size - num)
            } else {
                ztksInfoPresenter.saveExaminationrecords(score, km, zw, ksInfo)
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun initListener() {
        /* 监听点击交卷按钮 */
        jj.setOnClickListener {
            //提示未做完题目
            val size = mItems.size
            // The jj button uses the same counting as the back handlers, so an exam with every
            // question answered is saved without a prompt.
            var num = 0
            var score = 0f
            for (i in 0 until size) {
                val us = mItems[i].userSelect
                if (us != null && us == -1) {

                } else {
                    num++
                }
                val ror = mItems[i].rightOrWrong
                if (ror != null && ror == 1) {
                    val scoreOne = ksInfo?.scoreOne
                    if (scoreOne == null || scoreOne.isEmpty()) {
                        score++
                    } else {
                        score += scoreOne.toFloat()
                    }
                }
            }
            if (mItems.size - num > 0) {
                showMessagePositiveDialog(mItems.size - num)
            } else {
                ztksInfoPresenter.saveExaminationrecords(score, km, zw, ksInfo)
            }

        }

        // Writes the toggle state into the question at pageIndex. This listener also fires when
        // onPageSelected sets isChecked in code, so pageIndex has to be updated first.
        collect.setOnCheckedChangeListener { compoundButton, b -> mItems[pageIndex].collect = b }
        page.setOnClickListener { showDialog() }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Updates the label, so that position 4 of 20 shows 5/20, and syncs the toggle.
            // collect is force-unwrapped, so each Exam needs a non-null collect before its page is
            // selected.
            override fun onPageSelected(position: Int) {
                // Assigned before collect.isChecked below so that the listener fired by that
                // assignment writes to the newly shown question and not the previous one.
                pageIndex = position
                val str = (position + 1).toString() + "/" + mItems.size
                pageNO.text = str
                //判断是否被收藏
                val isColl = mItems[position].collect!!
                collect.isChecked = isColl
            }
        })
    }

    private fun timerCancel() {
        timer?.cancel()
    }

    override fun onDestroy() {
        timerCancel()
        super.onDestroy()
    }

    private fun timerStart(time: Int) {
        // Minutes become milliseconds with a one-second tick: a time of 90 gives 90*60*1000 =
        // 5,400,000 ms, and onTick formats the time left for djs_tv.
        timer = object : CountDownTimer((time * 60 * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
                djs_tv.text = Constant.formatTime(l)
            }

            // When time runs out, the exam is submitted without the unanswered prompt and only the
            // answers given so far are scored.
            override fun onFinish() {
                djs_tv.text = "00:00:00"
                submit()
            }
        }
        timer?.start()
    }

    // mItems is replaced before initPagers because the adapter reads mItems for both its count and
    // its page content.
    override fun onItemListReceive(itemList: ArrayList<Exam>) {
        mItems = itemList
        initPagers()
        // The label starts at the first question here; later pages update it through
        // onPageSelected.
        pageNO.text = "1" + "/" + mItems.size
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun initPagers() {
        //初始化内容
        val adapter = object : QMUIPagerAdapter() {
            override fun getCount(): Int {
                return mItems.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mItems[position].title
            }

            // hydrate inflates a fresh exam_mn_item view, populate fills it for its position and
            // adds it to the container, and destroy removes that same view.
            override fun hydrate(root: ViewGroup, position: Int) = root.inflate(R.layout.exam_mn_item)

            override fun populate(container: ViewGroup, item: Any, position: Int) {
                val exam_mn_item = item as View
                //根据不同类型展示不同题型
                val tv = exam_mn_item.findViewById<TextView>(R.id.exam_title)
                val exam_img = exam_mn_item.findViewById<ImageView>(R.id.exam_img)
                val da = exam_mn_item.findViewById<RadioGroup>(R.id.da)
                val radioButtonA = exam_mn_item.findViewById<RadioButton>(R.id.A)
                val radioButtonB = exam_mn_item.findViewById<RadioButton>(R.id.B)
                val radioButtonC = exam_mn_item.findViewById<RadioButton>(R.id.C)
                val radioButtonD = exam_mn_item.findViewById<RadioButton>(R.id.D)
                //展示题目内容
                tv.text = mItems[position].title
                exam_img.clear()
                // Type "1" marks a question with a picture at imgurl; any other type hides the
                // image view.
                var isImg = mItems[position].type == "1"
                if (isImg) {
                    exam_img.visibility = View.VISIBLE
                    // 用Glide加载图像
                    Glide.with(this@ZtksInfoActivity).load(mItems[position].imgurl)
                            .into(exam_img)
                    // A tap opens the full-screen viewer for this one picture; imgurl is
                    // force-unwrapped, so an image question with no url throws here.
                    exam_img.onClick {
                        urlList.clear()
                        imgList.clear()
                        urlList.add(mItems[position].imgurl!!)
                        imgList.add(exam_img)
                        mImageWatcher?.show(exam_img, imgList, urlList)
                    }
                } else {
                    exam_img.visibility = View.GONE
                }
                //展示选项内容
                if (mItems[position].optionsA.isNullOrEmpty())
                    radioButtonA.visibility = View.GONE

                if (mItems[position].optionsB.isNullOrEmpty())
                    radioButtonB.visibility = View.GONE

                if (mItems[position].optionsC.isNullOrEmpty())
                    radioButtonC.visibility = View.GONE

                if (mItems[position].optionsD.isNullOrEmpty())
                    radioButtonD.visibility = View.GONE

                radioButtonA.text = mItems[position].optionsA
                radioButtonB.text = mItems[position].optionsB
                radioButtonC.text = mItems[position].optionsC
                radioButtonD.text = mItems[position].optionsD
                //设置监听获取答案
                da.setOnCheckedChangeListener { radioGroup, _ ->
                    val rightIndex: Int =
                        when (mItems[position].answe) {
                            "A" -> 0
                            "B" -> 1
                            "C" -> 2
                            "D" -> 3
                            else -> {
                                0
                            }
                        }

                    // The child index is compared with rightIndex, which only works while the
                    // group's children are the A, B, C and D buttons in that order. Any answe
                    // outside A to D maps to 0, so A is then marked correct.
                    for (i in 0 until radioGroup.childCount) {
                        val radioButton = radioGroup.getChildAt(i) as RadioButton
                        if (radioButton.isChecked) {
                            // For example, answe "C" gives rightIndex 2: checking the third button
                            // sets rightOrWrong 1 and userSelect 2, while checking the first sets
                            // both to 0.
                            mItems[position].rightOrWrong = if (i == rightIndex) 1 else 0
                            mItems[position].userSelect = i
                        }
                    }
                }

                //判断上次是否答过题
                val us = mItems[position].userSelect
                // The listener is attached before this restore, so checking the saved button fires
                // it and writes the same values back. userSelect is used directly as a child index
                // and must be 0 to 3.
                if (us != null && us != -1) {
                    val anse = da.getChildAt(mItems[position].userSelect!!) as RadioButton
                    anse.isChecked = true
                }

                // The page object is the view itself, which is why destroy removes it by cast and
                // isViewFromObject compares by identity.
                container.addView(exam_mn_item)
            }

            override fun destroy(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun isViewFromObject(view: View, `object`: Any) = view === `object`
        }

        // Applies CardTransformer to page scrolls. The third argument is the hardware layer type on
        // Lollipop and above and the software layer type below that.
        pager.setPageTransformer(false, CardTransformer(), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE)
        pager.setInfiniteRatio(500)
        pager.isEnableLoop = false
        // The adapter is attached after the transformer and loop settings are in place.
        pager.adapter = adapter


    }

    // Opens a grid built from mItems; tapping cell apos moves the pager to that question and
    // closes the dialog.
    private fun showDialog() {
        //实现点击跳转试题
        val view = LayoutInflater.from(this).inflate(R.layout.exam_position_dialog_layout, null, false)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        val gridView = view.findViewById<GridView>(R.id.exam_gv)
        val myAdapter = GridViewExamAdapter(this, mItems)
        gridView.adapter = myAdapter
        myAdapter.notifyDataSetChanged()
        gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, apos, _ ->

            pager.setCurrentItem(apos)
            dialog.dismiss()
        }
        dialog.show()
        // Sized after show() to the full screen width and four fifths of the height, for example
        // 1536 px on a screen 1920 px tall.
        dialog.window!!.setLayout(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this)*4/5)
    }

    // num is the unanswered count shown in the message; confirming dismisses the dialog and calls
    // submit, while cancelling only closes it.
    private fun showMessagePositiveDialog(num: Int) {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您还有" + num + "道题未做，确定要交卷吗？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    submit()
                }
                .create(mCurrentDialogStyle).show()

    }

    // Scores without looking at unanswered questions, using the same per-item rule as the back
    // handlers: 1 point per correct answer, or scoreOne each when it is set. The confirm dialog
    // and the timer's onFinish both call it.
    fun submit() {
        val size = mItems.size
        var score = 0f
        for (i in 0 until size) {
            val ror = mItems[i].rightOrWrong
            if (ror != null && ror == 1) {
                val scoreOne = ksInfo?.scoreOne
                if (scoreOne == null || scoreOne.isEmpty()) {
                    score++
                } else {
                    score += scoreOne.toFloat()
                }
            }
        }
        // The float score goes to the presenter with km, zw and ksInfo; the results screen is then
        // opened through openWanchengActivity.
        ztksInfoPresenter.saveExaminationrecords(score, km, zw, ksInfo)
    }

    // A view callback that opens WanchengActivity with the score text, km, zw and the question
    // list, which carries each question's userSelect and rightOrWrong.
    override fun openWanchengActivity(score: String?) {
        val intent = Intent()
        intent.setClass(this@ZtksInfoActivity, WanchengActivity::class.java)
        intent.putExtra("score", score)
        intent.putExtra("km", km)
        intent.putExtra("zw", zw)
        intent.putExtra("mItems", mItems)
        startActivity(intent)
        // 交卷后停止倒计时，避免到时再次交卷
        timerCancel()
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    // A long press on a picture in the viewer is accepted and ignored.
    override fun onPictureLongPress(v: ImageView?, url: String?, pos: Int) {

    }

}
