/*
 * Screen helpers: status bar height, pull-to-refresh spinner control and dp-to-pixel conversion.
 */
package com.melvora.mariner.presentation.utils.util

import android.content.Context
import android.content.res.Resources
import android.support.v4.widget.SwipeRefreshLayout
import com.melvora.mariner.presentation.adapter.listener.OnStartSwipeRefreshListener

object Utils {

    fun calcStatusBarHeight(context: Context): Int {
        // Looks up the platform dimen by name; when it is absent the id is 0 and the height falls
        // back to 0.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Shows the spinner once the layout is attached, then asks the listener to start loading.
     */
    fun showSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?, listener: OnStartSwipeRefreshListener) {
        // With no layout the load still starts, just without a spinner.
        if (swipeRefreshLayout == null) {
            listener.onStartRefresh()
            return
        }
        swipeRefreshLayout.post {
            swipeRefreshLayout.isRefreshing = true
            listener.onStartRefresh()
        }
    }

    fun hideSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.post { swipeRefreshLayout.isRefreshing = false }
    }

    /**
     * Rounds to nearest using the system density, e.g. 10 dp at density 2.75 gives 27.5 + 0.5,
     * truncated to 28.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
