/*
 * Draws a progress gauge. onDraw paints a pale circle, clips to it, fills a wave path up to a
 * level set by current, and then draws the text centred on top. setCurrent and setWaveColor only
 * store values and invalidate. The animation comes from onDraw itself: while the wave has
 * amplitude, it shifts waveOffset and posts another frame.
 */
package com.melvora.mariner.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A circle filled from the bottom with a moving wave up to current / 100 of its height (clamped to
 * 0..100), with a text in the middle.
 */
class WaveProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val maxProgress = 100
    private var current = 0
    private var text = ""
    private var waveOffset = 0f

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8EEF7") }
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2564C1") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }
    private val clip = Path()
    private val wave = Path()

    fun setCurrent(current: Int, text: String) {
        this.current = current.coerceIn(0, maxProgress)
        this.text = text
        invalidate()
    }

    /**
     * A colour string such as "#2564C1".
     */
    fun setWaveColor(color: String) {
        wavePaint.color = Color.parseColor(color)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = Math.min(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        val radius = size / 2f
        canvas.drawCircle(cx, cy, radius, circlePaint)

        canvas.save()
        clip.reset()
        clip.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.clipPath(clip)
        // The level runs from the circle's bottom at 0 to its top at 100. For a 300 px square
        // view, current 50 gives 150 + 150 − 150 = 150, which is the centre.
        val level = cy + radius - size * current / maxProgress
        // At 0 and 100 the surface is flat, and the check at the end then stops the animation.
        val amplitude = if (current in 1 until maxProgress) size / 30f else 0f
        val length = size
        wave.reset()
        wave.moveTo(cx - radius - length + waveOffset, level)
        var x = cx - radius - length + waveOffset
        // Each pass adds one wavelength, made of a crest and a trough. Starting one wavelength
        // left of the circle covers it for any offset below one wavelength. For size 300 and
        // offset 0 the path runs from −300 to 600.
        while (x < cx + radius + length) {
            wave.rQuadTo(length / 4, -amplitude, length / 2, 0f)
            wave.rQuadTo(length / 4, amplitude, length / 2, 0f)
            x += length
        }
        wave.lineTo(x, cy + radius)
        wave.lineTo(cx - radius - length + waveOffset, cy + radius)
        wave.close()
        canvas.drawPath(wave, wavePaint)
        canvas.restore()

        textPaint.textSize = size / 6f
        // Ascent is negative, so subtracting half of descent plus ascent puts the middle of the
        // glyphs on cy.
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, cx, baseline, textPaint)

        // The wave drifts sideways by one wavelength and starts over, while there is a wave to move.
        if (amplitude > 0f) {
            // A step of size / 60 per frame means 60 frames per wavelength; the modulo keeps the
            // offset below one wavelength.
            waveOffset = (waveOffset + size / 60f) % length
            postInvalidateOnAnimation()
        }
    }
}
