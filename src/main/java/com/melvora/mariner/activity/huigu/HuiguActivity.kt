/*
 * Shows a list of Exam items passed in the launching intent as horizontally swiped pages, one
 * question per page, with its optional image, up to four options, analysis text and right answer.
 * onCreate reads the "mItems" and "title" extras, then builds the top bar, the pager adapter and
 * the listeners, and sets the page counter. The pager's page-change listener keeps pageIndex and
 * the "n/total" label in step with swiping. Tapping the label opens a grid dialog that jumps the
 * pager to the tapped item. The presenter shows and hides loading through the circle progress
 * view.
 */
package com.melvora.mariner.activity.huigu

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.adapter.GridViewExamAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.inflate
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.CardTransformer
import com.melvora.mariner.presentation.widget.CircleProgressView
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.QMUIViewPager
import kotlinx.android.synthetic.main.activity_huigu.*

import javax.inject.Inject

class HuiguActivity : BaseActivity<HuiguContract.View, HuiguContract.Presenter>(), HuiguContract.View {

    /**
     * Filled by activityComponent.inject in injectDependencies and handed to the base class
     * through initPresenter.
     */
    @Inject
    protected lateinit var huiguPresenter: HuiguPresenter
    /**
     * Zero-based index of the page last reported by onPageSelected.
     */
    private var pageIndex: Int = 0
    private var title: String? = null
    /**
     * Shared by the pager adapter, the jump dialog grid and the counter label; replaced by the
     * intent extra in onCreate.
     */
    private var mItems = ArrayList<Exam>()

    override fun showError(error: String?) {
        super.showError(error)
    }

    override fun initPresenter(): HuiguContract.Presenter = huiguPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_huigu)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))

        // The extra keys "mItems" and "title" must match the keys the launching screen puts into
        // the intent.
        mItems = intent.getParcelableArrayListExtra("mItems")
        title = intent.getStringExtra("title")

        // title and mItems are read first because the top bar, adapter and counter all use them.
        initTopBar()
        initPagers()
        initListener()
        // Reinstalls the adapter and resets the label to the first page, e.g. 12 items show
        // "1/12".
        onItemListReceive(mItems)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener { v ->
            finish()
            // Called after finish() so the closing uses a slide-out-to-the-right animation.
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle(title.toString())
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun initListener() {
        page.setOnClickListener { showDialog() }
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // position is zero-based while the label is one-based, so position 2 of 10 items shows
            // "3/10".
            override fun onPageSelected(position: Int) {
                pageIndex = position
                pageNO.text = "${position + 1}/${mItems.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Replaces the list, builds a fresh adapter over it and resets the counter to the first page.
     */
    private fun onItemListReceive(itemList: ArrayList<Exam>) {
        mItems = itemList
        initPagers()
        pageNO.text = "1/${mItems.size}"
    }

    /**
     * Each call builds a new adapter over mItems: hydrate inflates a page, populate binds it and
     * adds it to the container, and destroy removes it.
     */
    private fun initPagers() {

        val adapter = object : QMUIPagerAdapter() {

            override fun getCount(): Int {
                return mItems.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mItems[position].title
            }

            override fun hydrate(container: ViewGroup, position: Int): Any {
                return container.inflate(R.layout.exam_recite_item)
            }

            override fun populate(container: ViewGroup, item: Any, position: Int) {
                val view = item as View
                val content = view.findViewById(R.id.exam_title) as TextView
                val img = view.findViewById(R.id.exam_img) as ImageView
                val jiexi = view.findViewById(R.id.analysis) as TextView
                val rightAnswer = view.findViewById(R.id.right_answer) as TextView

                val group = view.findViewById<RadioGroup>(R.id.da)
                val rb1 = view.findViewById<RadioButton>(R.id.A)
                val rb2 = view.findViewById<RadioButton>(R.id.B)
                val rb3 = view.findViewById<RadioButton>(R.id.C)
                val rb4 = view.findViewById<RadioButton>(R.id.D)

                img.clear()
                // Only type "1" shows an image, loaded by Glide from imgurl; every other type
                // hides the image view.
                if (mItems[position].type == "1") {
                    img.visibility = View.VISIBLE
                    Glide.with(this@HuiguActivity).load(mItems[position].imgurl).into(img)
                } else {
                    img.visibility = View.GONE
                }
                // A null or empty option hides its radio button, so an item with only optionsA and
                // optionsB set shows two buttons.
                if (mItems[position].optionsA == null || mItems[position].optionsA!!.length == 0) {
                    rb1.visibility = View.GONE
                }
                if (mItems[position].optionsB == null || mItems[position].optionsB!!.length == 0) {
                    rb2.visibility = View.GONE
                }
                if (mItems[position].optionsC == null || mItems[position].optionsC!!.length == 0) {
                    rb3.visibility = View.GONE
                }
                if (mItems[position].optionsD == null || mItems[position].optionsD!!.length == 0) {
                    rb4.visibility = View.GONE
                }
                content.text = mItems[position].title
                rb1.text = mItems[position].optionsA
                rb2.text = mItems[position].optionsB
                rb3.text = mItems[position].optionsC
                rb4.text = mItems[position].optionsD
                jiexi.text = mItems[position].analysis
                rightAnswer.text = mItems[position].answe
                // answe and userSelect are forced non-null here, so an item missing either throws
                // while its page is bound.
                changeImg(group, mItems[position].answe!!, mItems[position].userSelect!!)
                // The view is attached here because hydrate only inflates it; destroy detaches the
                // same view.
                container.addView(view)
            }

            override fun destroy(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }


            // The page object returned by hydrate is the view itself, so an identity check matches
            // them.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }
        }


        // Hardware layers are used for the card transform from Lollipop on, and software layers
        // below it.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            pager.setPageTransformer(false, CardTransformer(), View.LAYER_TYPE_HARDWARE)
        } else {
            pager.setPageTransformer(false, CardTransformer(), View.LAYER_TYPE_SOFTWARE)
        }
        pager.infiniteRatio = 500
        // With looping off, the pager stops at the first and last item.
        pager.setEnableLoop(false)
        pager.adapter = adapter
    }

    /**
     * Maps the letter answer to a zero-based child index of the group, so the children must be
     * ordered A to D; userSelect uses the same indexing, with -1 meaning no choice. For answer "C"
     * and userSelect 1, child 1 gets the wrong-choice drawable, child 2 gets the right-answer
     * drawable, and the group is disabled.
     */
    private fun changeImg(v: RadioGroup, answer: String, userSelect: Int) {
        // Unrecognised answers fall back to the first option
        val right = when (answer) {
            "A" -> 0
            "B" -> 1
            "C" -> 2
            "D" -> 3
            else -> 0
        }
        // An unanswered item leaves every option unmarked and enabled.
        if (userSelect != -1) {
            if (userSelect != right) {
                (v.getChildAt(userSelect) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.checked_btn_checked_cw), null, null, null)
            }
            (v.getChildAt(right) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.checked_btn_checked_zq), null, null, null)
            // Once marked, no option on that page can be changed.
            disableRadioGroup(v)
        }
    }

    /**
     * Disables each child of the group.
     */
    private fun disableRadioGroup(v: RadioGroup) {
        for (i in 0 until v.childCount) {
            v.getChildAt(i).isEnabled = false
        }

    }


    /**
     * Lists every item in a grid; a tapped grid position is also the pager index, because both
     * come from mItems.
     */
    private fun showDialog() {
        val context = this@HuiguActivity
        val contentView = LayoutInflater.from(context).inflate(R.layout.exam_position_dialog_layout, null, false)
        val dialog = AlertDialog.Builder(context).setView(contentView).create()
        val gv = contentView.findViewById<View>(R.id.exam_gv) as GridView
        val adapter = GridViewExamAdapter(context, mItems)
        gv.adapter = adapter
        adapter.notifyDataSetChanged()
        gv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                pager.setCurrentItem(position)
                dialog.dismiss()

            }
        }


        // The size is set after show() and is the full screen width by four fifths of the height,
        // e.g. 1536 px on a 1920 px tall screen.
        dialog.show()
        dialog.window.setLayout(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context) * 4 / 5)
    }


}
