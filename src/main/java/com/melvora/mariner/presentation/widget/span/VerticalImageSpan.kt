/*
 * Draws a drawable inline with text as a 15 dp square, centred on the font's vertical midpoint.
 * getDrawable resets the bounds on every call, so getSize and draw both measure a 15 dp image.
 * getSize stretches the line metrics around the font centre so the image fits and returns its
 * width, and draw shifts the canvas so that the image's middle meets the font's middle.
 */
package com.melvora.mariner.presentation.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import com.melvora.mariner.presentation.utils.util.Utils

class VerticalImageSpan(private val mDrawable: Drawable) : ImageSpan(mDrawable) {
    private val mDrawableSize = Utils.dp2px(15f)

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val drawable = drawable
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = drawable.bounds.bottom - drawable.bounds.top
            // Centre relative to the baseline: with ascent -40 and descent 10, fontHeight is 50
            // and centerY is -15; a 40 px image then gives ascent -35 and bottom 5.
            val centerY = fmPaint.ascent + fontHeight / 2

            fontMetricsInt.ascent = centerY - drHeight / 2
            fontMetricsInt.top = fontMetricsInt.ascent
            fontMetricsInt.bottom = centerY + drHeight / 2
            fontMetricsInt.descent = fontMetricsInt.bottom
        }

        // The width is the bounds' right edge, which getDrawable has just set to mDrawableSize.
        return drawable.bounds.right
    }

    override fun getDrawable(): Drawable {
        mDrawable.setBounds(0, 0, mDrawableSize, mDrawableSize)
        return mDrawable
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        canvas.save()

        val fmPaint = paint.fontMetricsInt
        val fontHeight = fmPaint.descent - fmPaint.ascent
        // y is the absolute baseline, so this is the same midpoint as in getSize but in canvas
        // coordinates; transY is the top edge that centres the image on it.
        val centerY = y + fmPaint.descent - fontHeight / 2
        val transY = centerY - (drawable.bounds.bottom - drawable.bounds.top) / 2

        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
