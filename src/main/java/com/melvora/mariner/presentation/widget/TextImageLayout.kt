/*
 * Stacks a CircleLinedImageView above a TextView, both centred horizontally in a vertical layout.
 * The init block creates and adds both children, and the three properties write straight into
 * them.
 */
package com.melvora.mariner.presentation.widget

import android.content.Context
import android.support.v4.graphics.drawable.DrawableCompat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.melvora.mariner.presentation.utils.extensions.takeColor

/**
 * 说明：图片和文字组成
 */
class TextImageLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val circleImage: CircleLinedImageView

    private val textView: TextView

    var imageResId: Int = 0
        set(value) = circleImage.setImageResource(value)
    /**
     * Tints the drawable the image already holds, so set imageResId first.
     */
    var imageTint: Int = 0
        set(value) = DrawableCompat.setTint(DrawableCompat.wrap(circleImage.drawable), takeColor(context, value))

    var layoutText: Int? = 0
        set(value) {
            textView.text = value.toString()
        }

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        circleImage = CircleLinedImageView(context)
        textView = TextView(context)
        addView(circleImage)
        addView(textView)
        textView.textSize = 15f
        textView.setTextColor(-0x777778)
        // layoutText is already 0 here, so the text starts as 0; a later null would show as null.
        textView.text = layoutText.toString()
        textView.gravity = Gravity.CENTER_HORIZONTAL
    }
}
