/*
 * Builds the home screen as four pages in a view pager, kept in step with a radio-button tab bar.
 * Checking a tab moves the pager to that page, and selecting a page checks the matching tab. The
 * adapter makes a new fragment for each index when the child fragment manager asks for one. The
 * index-to-tab mapping is written out separately in the adapter and in both listeners, so a change
 * to the tabs must be made in all three places.
 */
package com.melvora.mariner.activity.home

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RadioGroup
import com.melvora.mariner.R
import com.melvora.mariner.activity.advertising.AdvertisingFragment
import com.melvora.mariner.activity.fingerpost.FingerpostFragment
import com.melvora.mariner.activity.research.ResearchFragment
import com.melvora.mariner.activity.store.StoreFragment
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.widget.navigation_view.NavigationId
import kotlinx.android.synthetic.main.fragment_home.*
import javax.inject.Inject

class HomeFragment : BaseFragment<HomeContract.View, HomeContract.Presenter>(), HomeContract.View {

    override val layoutResId: Int = R.layout.fragment_home

    @Inject
    protected lateinit var homePresenter: HomePresenter

    private var adapter: FragmentPagerAdapter? = null


    override fun initPresenter(): HomePresenter = homePresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the base class has created the view, so the rg_tab_menu and contentViewPager
        // views exist here.
        initTabAndPager()

    }

    override fun getTitle(): String {
        return NavigationId.MAIN.name
    }

    private fun initTabAndPager() {
        val checkedChangeListener = InnerOnCheckedChangeListener()
        rg_tab_menu.setOnCheckedChangeListener(checkedChangeListener)
        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = InnerFragmentPagerAdapter(childFragmentManager)
        contentViewPager.adapter = adapter
        contentViewPager.addOnPageChangeListener(InnerOnPageChangeListener())
    }

    private inner class InnerOnPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Checking a tab here also fires the radio listener, which moves the pager to the page
            // it already shows.
            when (position) {
                0 -> rg_tab_menu.check(R.id.rb_tab_menu_research)
                1 -> rg_tab_menu.check(R.id.rb_tab_menu_fingerpost)
                2 -> rg_tab_menu.check(R.id.rb_tab_menu_store)
                3 -> rg_tab_menu.check(R.id.rb_tab_menu_advertising)
            }
        }


    }

    private inner class InnerFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment? {
            // Positions outside 0 to 3 give null; getCount keeps the pager to those four
            // positions.
            var fragment: Fragment? = null
            when (position) {
                0 -> fragment = ResearchFragment()
                1 -> fragment = FingerpostFragment()
                2 -> fragment = StoreFragment()
                3 -> fragment = AdvertisingFragment()
            }
            return fragment
        }

        override fun getCount(): Int {
            // Must equal the number of positions handled in getItem and in both listeners.
            return 4
        }
    }

    private inner class InnerOnCheckedChangeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // For example, tapping the store tab sets item 2, which fires onPageSelected(2), and
            // that checks the store tab again.
            when (checkedId) {
                R.id.rb_tab_menu_research -> contentViewPager.currentItem = 0
                R.id.rb_tab_menu_fingerpost -> contentViewPager.currentItem = 1
                R.id.rb_tab_menu_store -> contentViewPager.currentItem = 2
                R.id.rb_tab_menu_advertising -> contentViewPager.currentItem = 3
            }
        }

    }
}
