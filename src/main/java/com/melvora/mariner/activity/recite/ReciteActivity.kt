/*
 * Shows a list of exam questions in a swipeable pager, one question per page, with the correct
 * answer marked and every option locked so the user can only read. On creation it reads three
 * intent extras, asks the presenter for the questions and sets up its views; the presenter hands
 * back the list through onItemListReceive, which rebuilds the pager and updates the page counter
 * and collect checkbox. Each page change stores pageIndex, which the collect checkbox and the
 * error-report menu use to pick the current question. The syncingCollect flag keeps checkbox
 * changes made by code from reaching the presenter, so only user taps save or delete a collection
 * entry. Tapping a question image opens it in the ImageWatcher, which loads pictures through this
 * class's Glide-based load.
 */
package com.melvora.mariner.activity.recite

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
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
import com.melvora.mariner.presentation.utils.util.CardTransformer
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.melvora.mariner.presentation.utils.util.Utils
import com.melvora.mariner.presentation.utils.util.WaterMarkBg
import com.melvora.mariner.presentation.widget.CircleProgressView
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import javax.inject.Inject

class ReciteActivity : BaseActivity<ReciteContract.View, ReciteContract.Presenter>(), ReciteContract.View, ImageWatcher.OnPictureLongPressListener,
ImageWatcher.Loader{
    /**
     * Style passed to create() when the error-report menu dialog is built.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    /**
     * km, chapters and zw come from the launching intent and are passed unchanged to the presenter
     * when questions are fetched and collections are saved.
     */
    private var km: String? = null
    private var chapters: String? = null
    private var zw: String? = null
    /**
     * Index of the page now shown; onPageSelected updates it and the collect and error-report
     * handlers read it.
     */
    private var pageIndex: Int = 0
    /**
     * While true, the collect listener ignores changes, so setting the checkbox from code does not
     * send a save or delete request.
     */
    private var syncingCollect = false
    /**
     * Questions backing the pager, grid dialog and listeners; onItemListReceive replaces the whole
     * list.
     */
    var mItems: java.util.ArrayList<Exam> = java.util.ArrayList()
    @Inject
    protected lateinit var recitePresenter: RecitePresenter
    override fun showError(errorMsg: String?) {
        super<ReciteContract.View>.showError(errorMsg)
    }


    override fun initPresenter(): ReciteContract.Presenter {
        return recitePresenter
    }

    override fun injectDependencies() {
       activityComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recite)
        val progressBar: CircleProgressView = findViewById(R.id.progressBar)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        val mList = ArrayList<String>()
        mList.add("海务通")
        val tv_bg = findViewById<TextView>(R.id.bg_tv)
        tv_bg.background = WaterMarkBg(this, mList, -30, 18)
        chapters = intent.getStringExtra("chapters")
        km = intent.getStringExtra("km")
        zw = intent.getStringExtra("zw")
        // The fetch is requested before the pager is built, and onItemListReceive calls initPagers
        // again once data arrives, so the pager ends up showing the received list.
        recitePresenter.findanswerbyChapters(km,zw,chapters)
        initData()
        initTopBar()
        initPagers()
        initListener()
    }

    var mImageWatcher: ImageWatcher? = null
    private fun initData() {
      // The watcher reports long presses and image loads back to this activity, which is why both
      // listeners are set to this.
      mImageWatcher = findViewById<ImageWatcher>(R.id.image_watcher)
        mImageWatcher!!.setTranslucentStatus(Utils.calcStatusBarHeight(this))
        mImageWatcher!!.setErrorImageRes(R.mipmap.error_picture)
        mImageWatcher!!.setOnPictureLongPressListener(this)
        mImageWatcher!!.setLoader(this)
    }

    /**
     * 实现 Loader 接口，加载图片
     */
    override fun load(context: Context?, url: String?, l: ImageWatcher.LoadCallback?) {
        // Glide decodes the URL as a bitmap and GlideSimpleTarget receives the result; the
        // callback passed in is handed to that target.
        Glide.with(context!!).asBitmap().load(url).into(GlideSimpleTarget(l))
    }
    private fun initTopBar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@ReciteActivity.finish()
                this@ReciteActivity.overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
        })
        findViewById<QMUITopBar>(R.id.topbar).setTitle("背题模式")

    }

    override fun showLoading() {
        findViewById<CircleProgressView>(R.id.progressBar).start()
    }

    override fun hideLoading() {
        findViewById<CircleProgressView>(R.id.progressBar).stop()
    }
    private fun initListener() {
        // Early returns skip programmatic updates (syncingCollect) and an empty list, where
        // mItems[pageIndex] would be out of range.
        findViewById<CheckBox>(R.id.collect).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                if (syncingCollect || mItems.isEmpty()) return
                // The local flag is updated first so that returning to this page later restores
                // the checkbox state the user chose.
                mItems[pageIndex].collect = p1
                if (p1) {
                    recitePresenter.savequestionCollection(km,zw,chapters,"sct",mItems[pageIndex].id)
                } else {
                    recitePresenter.delquestionCollection("sct",mItems[pageIndex].id)
                }
            }

        })
        findViewById<LinearLayout>(R.id.recoveryError).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showMultiChoiceDialog()
            }

        })
        findViewById<LinearLayout>(R.id.page).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showDialog()
            }

        })
        findViewById<QMUIViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Fires on swipes and on setCurrentItem from the grid dialog; for example, p0 = 2 with
            // 10 questions shows "3/10".
            override fun onPageSelected(p0: Int) {
                pageIndex = p0
                findViewById<TextView>(R.id.pageNO).setText((p0+1).toString() + "/" + mItems.size)
                // The flag is raised around setChecked so the listener above does not treat
                // restoring the saved state as a user action.
                syncingCollect = true
                findViewById<CheckBox>(R.id.collect).setChecked(mItems[p0].collect!!)
                syncingCollect = false
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })

    }

    /**
     * Reused buffers for the ImageWatcher: both are cleared and refilled with a single entry each
     * time an image is tapped.
     */
    var imgList = java.util.ArrayList<ImageView>()
    var urlList = java.util.ArrayList<String>()
    /**
     * Replaces the list, rebuilds the adapter and shows page 1 of the new size; an empty list
     * shows "1/0" and leaves the checkbox unchanged.
     */
    override fun onItemListReceive(itemList: java.util.ArrayList<Exam>) {
        mItems = itemList
        initPagers()
        findViewById<TextView>(R.id.pageNO).setText("1" + "/" + mItems.size)
        if (mItems.isNotEmpty()) {
            syncingCollect = true
            // Page 0 is shown after a new adapter is set, so the checkbox is synced to the first
            // question under the same guard used in onPageSelected.
            findViewById<CheckBox>(R.id.collect).setChecked(mItems[0].collect!!)
            syncingCollect = false
        }
    }

    private fun initPagers() {
        // A new adapter is built on each call; it reads mItems live, so its count and content
        // follow whatever list is current.
        val pagerAdapter = object : QMUIPagerAdapter() {
        override fun getCount(): Int {
            return mItems.size
        }
            override fun getPageTitle(position: Int): CharSequence? {
                return mItems[position].title
            }

            // Each page view is inflated fresh, so visibility changes made in populate never carry
            // over from another question.
            override fun hydrate(container: ViewGroup, position: Int): Any {
                return container.inflate(R.layout.exam_recite_item)
            }

            override fun populate(container: ViewGroup, item: Any, position: Int) {
                val view = item as View
                val exam_tg: TextView = view.findViewById<TextView>(R.id.exam_tg)
                val exam_img: ImageView = view.findViewById<ImageView>(R.id.exam_img)
                val analysis: TextView = view.findViewById<TextView>(R.id.analysis)
                val correct: TextView = view.findViewById<TextView>(R.id.correct)
                val daan: RadioGroup = view.findViewById<RadioGroup>(R.id.da)
                val daan1: RadioButton = view.findViewById<RadioButton>(R.id.A)
                val daan2: RadioButton = view.findViewById<RadioButton>(R.id.B)
                val daan3: RadioButton = view.findViewById<RadioButton>(R.id.C)
                val daan4: RadioButton = view.findViewById<RadioButton>(R.id.D)
                // The image view is cleared before any new load, so an earlier request does not
                // leave a stale picture.
                exam_img.clear()
                // Only questions whose type is "1" show an image; all others hide the view
                // entirely.
                if (mItems[position].type == "1" ) {
                    exam_img.visibility = View.VISIBLE
                    Glide.with(this@ReciteActivity).load(mItems[position].imgurl).into(exam_img)
                    exam_img.onClick {
                        urlList.clear()
                        imgList.clear()
                        urlList.add(mItems[position].imgurl!!)
                        imgList.add(exam_img)
                        mImageWatcher?.show(exam_img,imgList,urlList)
                    }
                } else {
                    exam_img.visibility = View.GONE
                }
                // An option that is null or empty has its radio button hidden, so questions with
                // fewer than four options show only the filled ones.
                if (mItems[position].optionsA==null || mItems[position].optionsA!!.length ==0 ) {
                    daan1.visibility = View.GONE
                }
                if (mItems[position].optionsB==null || mItems[position].optionsB!!.length ==0) {
                    daan2.visibility = View.GONE
                }
                if (mItems[position].optionsC==null || mItems[position].optionsC!!.length ==0) {
                    daan3.visibility = View.GONE
                }
                if (mItems[position].optionsD==null || mItems[position].optionsD!!.length ==0) {
                    daan4.visibility = View.GONE
                }
                exam_tg.text = mItems[position].title
                daan1.text = mItems[position].optionsA
                daan2.text = mItems[position].optionsB
                daan3.text = mItems[position].optionsC
                daan4.text = mItems[position].optionsD
                analysis.text = mItems[position].analysis
                correct.text = mItems[position].answe
                // Marks the correct option with an icon and disables the group; it relies on the
                // answer being non-null.
                changeImg(daan,mItems[position].answe!!)
                container.addView(view)
            }

            override fun destroy(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            // Identity check works because hydrate returns the page view itself as the page
            // object.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }
        }
        val isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        val mPager = findViewById<QMUIViewPager>(R.id.pager)
        // Card transitions use a hardware layer from Lollipop on and a software layer on older
        // versions.
        mPager.setPageTransformer(false, CardTransformer(), if (isLollipop) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE)
        mPager.setInfiniteRatio(500)
        mPager.setEnableLoop(false)
        mPager.setAdapter(pagerAdapter)

    }

    /**
     * Marks the right answer by child position: "A" to "D" map to 0 to 3, and any other value
     * falls back to 0, so the group's first four children must be the A to D buttons in that
     * order.
     */
    fun changeImg(v: RadioGroup, answer: String) {
        val index : Int =
        when (answer) {
            "A" -> 0
            "B" -> 1
            "C" -> 2
            "D" -> 3
            else -> 0
        }
        var answerButton: RadioButton  = v.getChildAt(index) as RadioButton
        // Draws the correct-answer icon to the left of the button text without checking the
        // button.
        answerButton.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.checked_btn_checked_zq),null,null,null)
        disableRadioGroup(v)

    }

    /**
     * 一旦选中答案，不可重复选择
     */
    private fun disableRadioGroup(v: RadioGroup) {
        // Every child is disabled, so in this screen the options cannot be selected at all.
        val size = v.childCount

        for (i in 0 until size) {
            val button = v.getChildAt(i)
            button.isEnabled = false
        }
    }

    private fun showMultiChoiceDialog() {
        val items = arrayOf("答案有误", "题目有误","试题重复")
        val builder = QMUIDialog.MenuDialogBuilder(this)
        // The chosen label is sent twice as the correction text for the current question; nothing
        // is sent while the list is empty.
        builder.addItems(items) { dialog, which ->
            if (mItems.isNotEmpty()) recitePresenter.savecorrection(mItems[pageIndex].id,items[which],items[which])
            dialog.dismiss()
        }.create(mCurrentDialogStyle).show()
    }
    private fun showDialog() {
        val context = this
        val dialog_view =LayoutInflater.from(context).inflate(R.layout.exam_position_dialog_layout, null, false)
        // Shows a grid of every question; tapping one jumps the pager there, which in turn runs
        // onPageSelected.
        val dialog = AlertDialog.Builder(context).setView(dialog_view).create()
        val gv: GridView = dialog_view.findViewById(R.id.exam_gv)
        val adapter = GridViewExamAdapter(context,mItems)
        gv.adapter = adapter
        adapter.notifyDataSetChanged()
        gv.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                val mPager = findViewById<QMUIViewPager>(R.id.pager)
                mPager.setCurrentItem(position)
                dialog.dismiss()
            }
            
        }
        dialog.show()
        // The size is set after show(), using the full screen width and four fifths of its height,
        // e.g. 1920 px tall gives 1536 px.
        dialog.window!!.setLayout(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context) * 4 / 5)

    }

    override fun showMsg(msg: String) {
          ToastUtil.show(this,msg)
    }


    /**
     * Long presses on a watched image are accepted and ignored.
     */
    override fun onPictureLongPress(v: ImageView?, url: String?, pos: Int) {
    }

}
