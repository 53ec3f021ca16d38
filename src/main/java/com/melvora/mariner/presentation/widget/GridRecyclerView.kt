/*
 * Gives each child of a RecyclerView laid out by a GridLayoutManager a row and column, so a
 * GridLayoutAnimationController can stagger the layout animation across the grid. Without an
 * adapter, or with any other layout manager, the parent's default parameters are used.
 */
package com.melvora.mariner.presentation.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController

class GridRecyclerView(context: Context, attrs:AttributeSet) : RecyclerView(context, attrs){

    override fun attachLayoutAnimationParameters(child: View, params: ViewGroup.LayoutParams, index: Int, count: Int) {

        val manager = layoutManager
        if (adapter != null && manager is GridLayoutManager) {

            val animationParams = GridLayoutAnimationController.AnimationParameters()
            params.layoutAnimationParameters = animationParams

            animationParams.count = count
            animationParams.index = index

            // 获取列数
            val columns = manager.spanCount
            animationParams.columnsCount = columns

            // Rounded up, so a partial row is counted as well.
            animationParams.rowsCount = (count + columns - 1) / columns

            // Positions are counted back from the last child, which always lands at the
            // bottom-right. With count 7 and 3 columns there are 3 rows: index 6 gets column 2,
            // row 2, and index 0 gets column 2, row 0.
            val invertedIndex = count - 1 - index
            animationParams.column = columns - 1 - invertedIndex % columns
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }

}
