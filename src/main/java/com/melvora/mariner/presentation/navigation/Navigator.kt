package com.melvora.mariner.presentation.navigation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import com.melvora.mariner.R
import com.melvora.mariner.di.scope.PerActivity
import javax.inject.Inject

/**
 * Shows fragments in the activity's fragment container. Each fragment is tagged with its class
 * name, so going to a fragment that was kept brings back the same instance.
 */
@PerActivity
class Navigator @Inject constructor(private val activity: AppCompatActivity,
                                    private val fragmentManager: FragmentManager) {

    private val containerId = R.id.container

    /**
     * @param animate fade the change in
     * @param hideOthers hide (KEEP) or remove (DESTROY) the other fragments of the container
     * @param args arguments of a newly created fragment; ignored when the fragment already exists
     */
    fun goTo(fragmentClassName: String, animate: Boolean, hideOthers: Boolean, args: Bundle, backStrategy: BackStrategy) {
        // Earlier commits are still pending until the main loop runs; execute them so the
        // fragment looked up below and the ones hidden are up to date.
        fragmentManager.executePendingTransactions()
        val transaction = fragmentManager.beginTransaction()
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
        if (hideOthers) {
            fragmentManager.fragments
                    .filter { it.id == containerId && it.tag != fragmentClassName }
                    .forEach {
                        when (backStrategy) {
                            BackStrategy.KEEP -> transaction.hide(it)
                            BackStrategy.DESTROY -> transaction.remove(it)
                        }
                    }
        }
        val fragment = fragmentManager.findFragmentByTag(fragmentClassName)
        if (fragment == null) {
            transaction.add(containerId, Fragment.instantiate(activity, fragmentClassName, Bundle(args)), fragmentClassName)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }
}
