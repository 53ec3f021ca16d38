package com.melvora.mariner.presentation.utils.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Background that tiles [labels] (one text line each) over its bounds, rotated by [degrees], in
 * faint grey at [fontSize] sp.
 */
class WaterMarkBg(context: Context, private val labels: List<String>, private val degrees: Int, fontSize: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1A000000")
        textSize = fontSize * context.resources.displayMetrics.scaledDensity
    }

    override fun draw(canvas: Canvas) {
        if (labels.isEmpty()) return
        val width = bounds.width()
        val height = bounds.height()
        val lineHeight = paint.fontSpacing
        val textWidth = labels.map { paint.measureText(it) }.maxOrNull() ?: 0f
        if (textWidth <= 0f) return
        val stepX = textWidth * 2
        val stepY = lineHeight * (labels.size + 2)
        // The canvas is rotated around the centre and the tiles cover the diagonal, so the rotated
        // pattern still fills every corner.
        val diagonal = Math.sqrt((width * width + height * height).toDouble()).toFloat()
        canvas.save()
        canvas.rotate(degrees.toFloat(), width / 2f, height / 2f)
        var y = (height - diagonal) / 2
        var row = 0
        while (y < (height + diagonal) / 2) {
            var x = (width - diagonal) / 2 + if (row % 2 == 0) 0f else stepX / 2
            while (x < (width + diagonal) / 2) {
                labels.forEachIndexed { index, label -> canvas.drawText(label, x, y + index * lineHeight, paint) }
                x += stepX
            }
            y += stepY
            row++
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
