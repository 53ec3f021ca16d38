/*
 * Feeds a view pager two ShotFragment pages, whose tab titles come from the titles list.
 */
package com.melvora.mariner.presentation.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.melvora.mariner.activity.shot.ShotFragment
import com.melvora.mariner.di.scope.PerActivity

import javax.inject.Inject

@PerActivity
class ShotPagerAdapter @Inject
constructor(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val titles: List<String>
    init {
        titles = listOf("Gis信息", "实时雨情")
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 creates the fragment with "type_popular", and every other position, in
        // practice 1, uses "type_recent".
        return if (position == 0) {
            ShotFragment.newInstance("type_popular")
        } else ShotFragment.newInstance("type_recent")
    }

    // The page count follows titles, so adding a title also needs a matching case in getItem.
    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }
}
