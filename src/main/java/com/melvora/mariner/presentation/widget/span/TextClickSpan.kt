package com.melvora.mariner.presentation.widget.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that TextMovementMethod marks as pressed while a finger is on it; the pressed
 * span gets a light grey background.
 */
open class TextClickSpan(private val textColor: Int = Color.parseColor("#576B95")) : ClickableSpan() {

    var isPressed = false

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.bgColor = if (isPressed) Color.parseColor("#CCCCCC") else Color.TRANSPARENT
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
    }
}
