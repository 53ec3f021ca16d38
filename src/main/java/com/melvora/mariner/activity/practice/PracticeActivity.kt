/*
 * Shows a swipeable set of multiple-choice questions that the presenter fetches for a subject, a
 * position and a chapter list, and records what the user does with them. onCreate reads the intent
 * extras and asks the presenter for questions. onItemListReceive then stores them in mItems,
 * installs mPagerAdapter and jumps to the starting page. Each page marks a tapped option right or
 * wrong through changeImg, and pageIndex tracks the visible page for the collect box, the error
 * menu and removal. When type is 0, leaving by either back path saves every question's userSelect
 * together with the current page.
 */
package com.melvora.mariner.activity.practice

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import ch.ielse.view.imagewatcher.ImageWatcher

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.data.others.GlideSimpleTarget
import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.adapter.GridViewExamAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.inflate
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.melvora.mariner.presentation.utils.util.Utils
import com.melvora.mariner.presentation.utils.util.WaterMarkBg
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import kotlinx.android.synthetic.main.activity_practice.*

import javax.inject.Inject

/**
 * Serves as the presenter's view and as the ImageWatcher loader, so the full-screen image viewer
 * fetches its pictures through this activity's load method.
 */
class PracticeActivity : BaseActivity<PracticeContract.View, PracticeContract.Presenter>(),
    PracticeContract.View, ImageWatcher.OnPictureLongPressListener,
    ImageWatcher.Loader {

    /**
     * Delegates to the showError implementation from PracticeContract.View rather than any other
     * supertype's.
     */
    override fun showError(message: String?) {
        super<PracticeContract.View>.showError(message)
    }

    private var km: String? = null
    private var zw: String? = null
    private var chapters: String? = null
    /**
     * Mode taken from the "type" extra: 0 saves an answer record on exit, 2 hides the collect box
     * and removes collection entries, 3 removes wrong-question entries; other values show the
     * default title.
     */
    var type: Int? = 0
    /**
     * Style applied to the error-report menu dialog.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog

    private var mItems: ArrayList<Exam> = ArrayList()
    /**
     * imgList and urlList are reused for every image tap; they are cleared and then hold only the
     * one tapped image and its URL.
     */
    private var imgList: ArrayList<ImageView> = ArrayList()
    private var urlList: ArrayList<String> = ArrayList()

    private var mImageWatcher: ImageWatcher? = null

    /**
     * Index into mItems of the page currently shown; it is written only by onPageSelected.
     */
    private var pageIndex: Int = 0

    /**
     * Set while onPageSelected changes the collect box in code, so the change listener does not
     * add or delete a collection entry.
     */
    private var syncingCollect = false

    @Inject
    protected lateinit var practicePresenter: PracticePresenter

    override fun initPresenter(): PracticeContract.Presenter = practicePresenter


    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Overwritten by the "title" extra in onCreate; it is shown only for types 2 and 3.
     */
    var title: String? = "练习模式"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice)

        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        val name = ArrayList<String>()
        name.add("海务通")
        bg_tv.background = WaterMarkBg(this, name, -30, 18)
        // getIntExtra returns a plain Int with default 0, so the later type!! calls cannot meet a
        // null here.
        type = intent.getIntExtra("type", 0)
        title = intent.getStringExtra("title")
        chapters = intent.getStringExtra("chapters")
        km = intent.getStringExtra("km")
        zw = intent.getStringExtra("zw")
        // The questions come back through onItemListReceive, which fills mItems and the pager.
        practicePresenter.findanswerbyChapters(km, zw, chapters, type!!)
        initData()
        initTopBar()
        initListener()
    }


    private fun initData() {
        mImageWatcher = findViewById(R.id.image_watcher)
        // Offsets the viewer by the status bar height so images are not drawn under it.
        mImageWatcher!!.setTranslucentStatus(Utils.calcStatusBarHeight(this))
        mImageWatcher!!.setErrorImageRes(R.mipmap.error_picture)
        mImageWatcher!!.setOnPictureLongPressListener(this)
        mImageWatcher!!.setLoader(this)
    }

    /**
     * ImageWatcher calls this for each URL; Glide decodes it as a bitmap, and the
     * GlideSimpleTarget that wraps lc receives the result.
     */
    override fun load(context: Context?, url: String?, lc: ImageWatcher.LoadCallback?) {
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .into(GlideSimpleTarget(lc))
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }


    /**
     * 查询做题记录
     */
    override fun queryA() {
        // Asks the presenter for stored answer records matching the same chapters and type.
        practicePresenter.findhrecords(chapters, type!!)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton()
            .setOnClickListener {
                if (type == 0) {
                    // Builds a comma-separated list of userSelect with no trailing comma, e.g.
                    // selections 0, null, 2 give "0,null,2"; an empty list gives "".
                    var answer = ""
                    for (i in 0 until mItems.size) {
                        answer += if (i == mItems.size - 1) {
                            mItems[i].userSelect.toString()
                        } else {
                            "${mItems[i].userSelect}" + ","
                        }
                    }
                    // Saves the record under the "dtjl" tag, with the current page index as a
                    // string so practice can resume there.
                    practicePresenter.savehrecords(chapters, answer, pageIndex.toString(), km, zw, "dtjl")
                }
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
        // Only types 2 and 3 use the title passed in; any other type shows the fixed practice-mode
        // title.
        when (type) {

            //我的收藏
            2 -> {
                mycollect.visibility = View.GONE
                topbar.setTitle(title)
            }
            //错题重做
            3 -> {
                topbar.setTitle(title)
            }
            else -> {
                topbar.setTitle("练习模式")

            }
        }

    }

    override fun onBackPressed() {
        // Same serialization and save as the top-bar back button; both exit paths must stay in
        // step or one of them will record a different format.
        if (type == 0) {
            var answer = ""
            for (i in 0 until mItems.size) {
                answer += if (i == mItems.size - 1) {
                    mItems[i].userSelect.toString()
                } else {
                    "${mItems[i].userSelect}" + ","
                }
            }
            practicePresenter.savehrecords(chapters, answer, pageIndex.toString(), km, zw, "dtjl")
        }
        super.onBackPressed()
    }

    private fun initListener() {
        //收藏事件
        collect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (syncingCollect) return@setOnCheckedChangeListener
            // Stores the flag on the current question first, so onPageSelected can restore the box
            // when the user returns to this page.
            mItems[pageIndex].collect = isChecked
            if (isChecked) {
                // Collecting sends the question id and its current selection under "sct";
                // unchecking deletes that "sct" entry by id.
                practicePresenter.savequestionCollection(
                    km,
                    zw,
                    chapters,
                    "sct",
                    mItems[pageIndex].id,
                    mItems[pageIndex].userSelect
                )
            } else {
                practicePresenter.delquestionCollection("sct", mItems[pageIndex].id)
            }


        }
        //试题纠错
        recoveryError.setOnClickListener {
            showMultiChoiceDialog()
        }
        page.setOnClickListener {
            showDialog()
        }
        // This listener keeps pageIndex, the page counter and the collect box in line with the
        // visible page.
        contentViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(i: Int) {
                pageIndex = i
                // Counter is one-based, e.g. i = 2 of 10 questions shows "3/10".
                pageNO.text = "${i + 1}/${mItems.size}"
                // The guard stays true only around the programmatic set; collect!! requires every
                // Exam to carry a non-null collect flag.
                syncingCollect = true
                collect.isChecked = mItems[i].collect!!
                syncingCollect = false
            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
    }

    /**
     * 成功获取题目
     */
    override fun onItemListReceive(itemList: ArrayList<Exam>, sign: Int) {
        // Replaces the list the adapter reads; sign is the page to open on, and the counter shows
        // sign + 1 over the total.
        this.mItems = itemList
        initTabAndPager(sign)
        pageNO.text = "${sign + 1}/${mItems.size}"

        when (type) {
            //我的收藏

            2 -> {
                // Types 2 and 3 get a right-hand remove button that removes the current question
                // through reducePageCount.
                topbar.addRightImageButton(R.drawable.remove_sc, R.id.topbar_right_change_button)
                    .setOnClickListener {
                        reducePageCount(type)
                    }
            }
            //错题重做
            3 -> {
                topbar.addRightImageButton(R.drawable.remove, R.id.topbar_right_change_button)
                    .setOnClickListener {
                        reducePageCount(type)
                    }
            }
            else -> {
            }

        }

    }


    /**
     * Builds a fresh view for each page from mItems as it stands now; getItemPosition returns
     * POSITION_NONE, so notifyDataSetChanged rebuilds every page, which reducePageCount depends on
     * after a removal.
     */
    private val mPagerAdapter = object : PagerAdapter() {

        override fun getCount(): Int {
            return mItems.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v = container.inflate(R.layout.exam_common_item)


            val exam_title = v.findViewById<TextView>(R.id.exam_test)
            val exam_img = v.findViewById<ImageView>(R.id.exam_img)
            val analyse = v.findViewById<TextView>(R.id.analyse)
            val log = v.findViewById<TextView>(R.id.log)

            val userExam = v.findViewById<RadioGroup>(R.id.da)
            val exam_1 = v.findViewById<RadioButton>(R.id.A)
            val exam_2 = v.findViewById<RadioButton>(R.id.B)
            val exam_3 = v.findViewById<RadioButton>(R.id.C)
            val exam_4 = v.findViewById<RadioButton>(R.id.D)
            val rl = v.findViewById<RelativeLayout>(R.id.exam_tm)
            val ll = v.findViewById<LinearLayout>(R.id.correct_ll)
            //解决复用问题，必须
            exam_img.clear()
            // Only questions of type "1" show an image; tapping it opens the viewer on that single
            // picture.
            if (mItems[position].type == "1") {
                exam_img.visibility = View.VISIBLE
                Glide.with(this@PracticeActivity).load(mItems[position].imgurl).into(exam_img)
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

            // Options with no text are hidden, so a question may show fewer than four choices.
            if (mItems[position].optionsA.isNullOrEmpty()) {
                exam_1.visibility = View.GONE
            }
            if (mItems[position].optionsB.isNullOrEmpty()) {
                exam_2.visibility = View.GONE
            }
            if (mItems[position].optionsC.isNullOrEmpty()) {
                exam_3.visibility = View.GONE
            }
            if (mItems[position].optionsD.isNullOrEmpty()) {
                exam_4.visibility = View.GONE
            }
            exam_title.text = mItems[position].title
            exam_1.text = mItems[position].optionsA
            exam_2.text = mItems[position].optionsB
            exam_3.text = mItems[position].optionsC
            exam_4.text = mItems[position].optionsD
            analyse.text = mItems[position].analysis
            log.text = mItems[position].answe
            // Option indices 0 to 3 must match the order of the RadioGroup's children; status true
            // lets a wrong pick be recorded, then the choice and the 1/0 result are kept on the
            // item.
            exam_1.setOnClickListener {
                val status = changeImg(
                    userExam,
                    0,
                    mItems[position].answe!!,
                    ll,
                    rl,
                    true
                )
                mItems[position].userSelect = 0
                mItems[position].rightOrWrong = status
            }
            exam_2.setOnClickListener {
                val status = changeImg(
                    userExam,
                    1,
                    mItems[position].answe!!,
                    ll,
                    rl,
                    true
                )
                mItems[position].userSelect = 1
                mItems[position].rightOrWrong = status
            }
            exam_3.setOnClickListener {
                val status = changeImg(
                    userExam,
                    2,
                    mItems[position].answe!!,
                    ll,
                    rl,
                    true
                )
                mItems[position].userSelect = 2
                mItems[position].rightOrWrong = status
            }
            exam_4.setOnClickListener {
                val status = changeImg(
                    userExam,
                    3,
                    mItems[position].answe!!,
                    ll,
                    rl,
                    true
                )
                mItems[position].userSelect = 3
                mItems[position].rightOrWrong = status
            }

            //处理，发现不处理的话，刷新，选项等信息不会消失
            if (mItems[position].userSelect != null && mItems[position].userSelect != -1) {

                changeImg(
                    userExam,
                    mItems[position].userSelect!!,
                    mItems[position].answe!!,
                    ll,
                    rl,
                    false
                )

            }
            container.addView(v)
            return v
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }


    /**
     * Maps the answer letter to a child index, with unknown letters falling back to 0, e.g. answer
     * " C " gives 2. Picking 1 against it is wrong: the pick gets the wrong icon, child 2 the
     * right icon, and 0 is returned. A correct pick returns 1.
     */
    fun changeImg(
        v: RadioGroup,
        option: Int,
        answer: String,
        correct_ll: LinearLayout,
        exam_tm: RelativeLayout,
        status: Boolean
    ): Int {
        var truth = when (answer.trim()) {
            "A" -> 0
            "B" -> 1
            "C" -> 2
            "D" -> 3
            else -> 0
        }
        if (option == truth) {
            (v.getChildAt(option) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.checked_btn_checked_zq),
                null,
                null,
                null
            )
            correct_ll.visibility = View.GONE
            disableRadioGroup(v)
            return 1
        } else {
            //判断当前状态;
            if (status) {
                // Records a wrong-question ("ct") entry for the item at pageIndex, together with
                // the option picked.
                practicePresenter.savequestionCollection(
                    km,
                    zw,
                    chapters,
                    "ct",
                    mItems[pageIndex].id,
                    option
                )
            }
            (v.getChildAt(option) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.checked_btn_checked_cw),
                null,
                null,
                null
            )
            (v.getChildAt(truth) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.checked_btn_checked_zq),
                null,
                null,
                null
            )
            // A wrong answer frames the question with the error border and shows correct_ll; a
            // right answer hides it.
            exam_tm.setBackgroundResource(R.drawable.tmcw_layout_border)
            correct_ll.visibility = View.VISIBLE
            disableRadioGroup(v)
            return 0
        }


    }

    /**
     *     禁用所选项
     */
    private fun disableRadioGroup(v: RadioGroup) {
        // Disables every option so a question can be answered only once per page view.
        for (i in 0 until v.childCount) {
            v.getChildAt(i).isEnabled = false
        }
    }

    /**
     * 显示试题纠错菜单Dialog
     */
    private fun showMultiChoiceDialog() {
        // The chosen label is sent as both the second and third argument to savecorrection, with
        // the current question's id.
        val items = arrayOf("答案有误", "题目有误", "试题重复")
        QMUIDialog.MenuDialogBuilder(this)
            .addItems(items) { dialog, which ->
                practicePresenter.savecorrection(mItems[pageIndex].id, items[which], items[which])
                dialog.dismiss()
            }
            .create(mCurrentDialogStyle).show()
    }


    private fun showDialog() {
        val mContext: Context = this
        // Opens a grid of all questions; tapping cell i moves the pager to page i, and
        // onPageSelected then updates the counter.
        val dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.exam_position_dialog_layout, null, false)
        val dialog = AlertDialog.Builder(mContext).setView(dialogLayout).create()
        val exam_gv = dialogLayout.findViewById<GridView>(R.id.exam_gv)
        val mAdapter = GridViewExamAdapter(mContext, mItems)
        exam_gv.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        exam_gv.setOnItemClickListener { adapterView, view, i, l ->
            findViewById<ViewPager>(R.id.contentViewPager).currentItem = i
            dialog.dismiss()
        }
        dialog.show()
        // Sized after show() to full screen width and four fifths of the height, e.g. a 1920-pixel
        // screen gives 1536.
        dialog.window!!.setLayout(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext) * 4 / 5)
    }


    private fun initTabAndPager(sign: Int) {
        // The adapter must be attached before setCurrentItem; false jumps to the start page
        // without animating.
        contentViewPager!!.adapter = mPagerAdapter
        contentViewPager!!.setCurrentItem(sign, false)
    }


    /**
     * Deletes the current question's entry from the matching collection, then drops it locally.
     * pageIndex is not changed, so the next question slides into the same index, e.g. removing
     * index 1 of 5 shows "2/4".
     */
    private fun reducePageCount(type: Int?) {
        when (type) {

            //我的收藏
            2 -> {
                practicePresenter.delquestionCollection("sct", mItems[pageIndex].id)
            }
            //错题重做
            3 -> {
                practicePresenter.delquestionCollection("ct", mItems[pageIndex].id)
            }
            else -> {
            }

        }
        mItems.removeAt(pageIndex)
        // With nothing left, the counter reads "0/0", the empty view appears and the remove button
        // is taken away.
        if (mItems.size == 0) {
            pageNO.text = "0/0"
            nodata.visibility = View.VISIBLE
            topbar.removeAllRightViews()
        } else {
            pageNO.text = "${pageIndex + 1}/${mItems.size}"

        }
        // Needed so the pager rebuilds its pages without the removed question.
        mPagerAdapter!!.notifyDataSetChanged()
    }

    override fun showMsg(msg: String) {
        ToastUtil.show(this, msg)
    }

    /**
     * Long-pressing an image in the viewer does nothing.
     */
    override fun onPictureLongPress(v: ImageView?, url: String?, pos: Int) {
    }

}
