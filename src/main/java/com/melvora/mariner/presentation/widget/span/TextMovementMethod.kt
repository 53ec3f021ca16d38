/*
 * Tracks one touch gesture over TextClickSpan spans in a TextView. On press it marks the span
 * under the finger as pressed and selects its text. A move off that span cancels the press, and
 * any other event clears the press and passes to LinkMovementMethod only if the press lasted under
 * 500 ms. The hit span and press time carry over between events, so the events must arrive in
 * gesture order, and every event is reported as consumed.
 */
package com.melvora.mariner.presentation.widget.span

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class TextMovementMethod : LinkMovementMethod() {
    private var mTextClickSpan: TextClickSpan? = null
    private var mStartTime: Long = 0

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_DOWN) {
            mStartTime = System.currentTimeMillis()
            mTextClickSpan = getTextSpan(widget, buffer, event)
            if (mTextClickSpan != null) {
                mTextClickSpan!!.isPressed = true
                Selection.setSelection(buffer, buffer.getSpanStart(mTextClickSpan), buffer.getSpanEnd(mTextClickSpan))
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            val touchedSpan = getTextSpan(widget, buffer, event)
            // A move onto a different span or onto plain text cancels the press, while a move that
            // stays over the same span keeps it.
            if (mTextClickSpan != null && touchedSpan != mTextClickSpan) {
                mTextClickSpan!!.isPressed = false
                mTextClickSpan = null
                Selection.removeSelection(buffer)
            }
        } else {
            if (mTextClickSpan != null) {
                mTextClickSpan!!.isPressed = false
                mTextClickSpan = null
                Selection.removeSelection(buffer)
                val time = System.currentTimeMillis() - mStartTime
                // For example, a press at 1000 ms and a release at 1400 ms gives 400, so
                // LinkMovementMethod gets the event; a 600 ms hold is dropped.
                if (time < 500) {
                    super.onTouchEvent(widget, buffer, event)
                }
            }
        }

        return true
    }

    /**
     * Subtracts the padding and adds the scroll to map the touch into layout space, then finds the
     * line and the character offset there; the first TextClickSpan covering that offset wins, or
     * null if there is none.
     */
    private fun getTextSpan(widget: TextView, spannable: Spannable, event: MotionEvent): TextClickSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val link = spannable.getSpans(off, off, TextClickSpan::class.java)

        return if (link.isNotEmpty()) {
            link[0]
        } else {
            null
        }
    }
}
