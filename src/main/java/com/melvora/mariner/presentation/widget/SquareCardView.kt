/*
 * Keeps the card square whatever height its parent offers.
 */
package com.melvora.mariner.presentation.widget

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet

class SquareCardView(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both axes, so the height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
