/*
 * Shows a two-tab screen whose radio buttons and ViewPager keep each other in step, and gates the
 * fb button on the stored user. A click reads the user through the presenter's interactor. A type
 * "1" user with an idno opens FbtbActivity directly. A type "2" user starts a network refresh, and
 * the presenter later calls setView to decide from the refreshed audit value. Presenter errors
 * reach the user through showError.
 */
package com.melvora.mariner.activity.postbar

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.fbtb.FbtbActivity
import com.melvora.mariner.activity.hot.HotFragment
import com.melvora.mariner.activity.news.NewsFragment
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.utils.extensions.onClick
import javax.inject.Inject

class PostBarFragment : BaseFragment<PostBarContract.View, PostBarContract.Presenter>(),PostBarContract.View {

    /**
     * Filled by injectDependencies and returned by initPresenter, so the click handler and setView
     * read the user through the same presenter the base class drives.
     */
    @Inject protected lateinit var postBarPresenter :PostBarPresenter

    override val layoutResId: Int
        get() = R.layout.fragment_post_bar

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): PostBarPresenter {
        return postBarPresenter
    }

    private var adapter: FragmentPagerAdapter? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A type "1" user without an idno gets only a toast, and any type other than "1" or "2"
        // does nothing on click.
        requireView().findViewById<TextView>(R.id.fb).onClick {
            if (postBarPresenter.userInteractor.getUser().type == "1"){
                if (this.postBarPresenter.userInteractor.getUser().idno.isNullOrEmpty()){
                    Toast.makeText(activity, "请先进行实名认证！", Toast.LENGTH_SHORT).show()
                }else{
                    val intent = Intent()
                    // The extra type 4 is the same value setView sends when it opens this screen.
                    intent.putExtra("type", 4)
                    intent.setClass(activity, FbtbActivity::class.java)
                    startActivity(intent)
                }
            }else if (postBarPresenter.userInteractor.getUser().type == "2"){
                 // No navigation happens here: the presenter fetches and saves the user, then
                 // posts message 0, which calls setView on the handler's thread.
                 this.postBarPresenter.getUserInfo()
            }

        }

    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showLoading() {
        // Both BaseFragment and the contract interface supply showLoading, so Kotlin requires
        // naming a supertype; this picks the interface's version, and hideLoading below does the
        // same.
        super<PostBarContract.View>.showLoading()
    }

    override fun hideLoading() {
        super<PostBarContract.View>.hideLoading()
    }

    private fun initView() {

        val radioGroup = requireView().findViewById<RadioGroup>(R.id.radioGroup)
        radioGroup.setOnCheckedChangeListener(InnerOnCheckedChangeListener())

        // 得到界面
        val vp_container = requireView().findViewById<ViewPager>(R.id.vp_container)
        // childFragmentManager makes NewsFragment and HotFragment children of this fragment, so
        // they follow its lifecycle.
        adapter = InnerFragmentPagerAdapter(childFragmentManager)
        // 给ViewPager设置适配器
        vp_container.adapter = adapter
        // 当ViewPager切换页面时的监听
        requireView().findViewById<ViewPager>(R.id.vp_container).addOnPageChangeListener(InnerOnPageChangeListener())

    }

    private inner class InnerOnPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // 1.判断是哪一个页面被选中
            when (position) {
                // Position 0 maps to leftbtn and 1 to rightbtn, matching the two pages the adapter
                // builds.
                0 -> requireView().findViewById<RadioGroup>(R.id.radioGroup).check(R.id.leftbtn)
                1 -> requireView().findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rightbtn)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
     * position.
     */
    private inner class InnerFragmentPagerAdapter( fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment? {
            var fragment: Fragment? = null
            when (position) {
                0 -> fragment = NewsFragment()
                1 -> fragment = HotFragment()
            }

            return fragment
        }

    }

    private inner class InnerOnCheckedChangeListener : RadioGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // The checked button gets 20sp bold text and the other 18sp normal text, then the
            // pager moves to the matching page; for example, checking rightbtn shows HotFragment
            // at index 1.
            when (checkedId) {
                R.id.leftbtn -> {
                    requireView().findViewById<RadioButton>(R.id.leftbtn).textSize = 20f
                    requireView().findViewById<RadioButton>(R.id.leftbtn).setTypeface(null, Typeface.BOLD)
                    requireView().findViewById<RadioButton>(R.id.rightbtn).textSize = 18f
                    requireView().findViewById<RadioButton>(R.id.rightbtn).setTypeface(null, Typeface.NORMAL)
                    requireView().findViewById<ViewPager>(R.id.vp_container).currentItem = 0

                }
                R.id.rightbtn -> {
                    requireView().findViewById<RadioButton>(R.id.rightbtn).textSize = 20f
                    requireView().findViewById<RadioButton>(R.id.rightbtn).setTypeface(null, Typeface.BOLD)
                    requireView().findViewById<RadioButton>(R.id.leftbtn).textSize = 18f
                    requireView().findViewById<RadioButton>(R.id.leftbtn).setTypeface(null, Typeface.NORMAL)
                    requireView().findViewById<ViewPager>(R.id.vp_container).currentItem = 1

                }
            }


        }
    }
    /**
     * Runs after the presenter saves a freshly fetched user, so getUser returns that record. A
     * null, empty or "1" audit value shows a wait message, "2" opens FbtbActivity with type 4, "3"
     * shows a refusal, and any other value does nothing.
     */
    override fun setView() {
        when (postBarPresenter.userInteractor.getUser().audit){
            null, "", "1" ->{
                Toast.makeText(activity, "请等待管理员审核完成！", Toast.LENGTH_SHORT).show()
            }
            "2" ->{
                val intent = Intent()
                intent.putExtra("type", 4)
                intent.setClass(activity, FbtbActivity::class.java)
                startActivity(intent)
            }

            "3" ->{
                Toast.makeText(activity, "您的认证审核未通过，您不能进行该操作！", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
