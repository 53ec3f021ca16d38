/*
 * getItemOffsets reserves one pixel below each row, and onDraw paints that pixel in light grey.
 */
package com.melvora.mariner.data.others

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A one-pixel light grey line under every row of the post list.
 */
class FriendsCircleAdapterDivideLine : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#E5E5E5") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without this bottom gap, the line drawn in onDraw would sit under the next row's view.
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line starts at the row's bottom edge and runs between the list's left and right
            // padding.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + 1, paint)
        }
    }
}
