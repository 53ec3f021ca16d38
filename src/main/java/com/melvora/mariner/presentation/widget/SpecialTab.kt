/*
 * Builds a bottom-bar tab view in code: a vertical icon-and-title column fills the frame, and a
 * badge TextView sits over it near the top centre. initialize and the two colour setters only
 * store their values and then reapply setChecked with the current state, so they can be called in
 * any order, before or after the bar checks the tab. setMessageNumber and setHasMessage both drive
 * the same badge, and whichever was called last decides its text and visibility.
 */
package com.melvora.mariner.presentation.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.annotation.DrawableRes
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * Bottom-bar tab: an icon over a title, with a red badge at the top right for unread messages.
 * Checking the tab swaps in the checked icon and text colour.
 */
open class SpecialTab(context: Context) : BaseTabItem(context) {

    private val icon = ImageView(context)
    private val titleView = TextView(context)
    private val badge = TextView(context)

    /**
     * 0 means no image was given; setChecked then leaves the icon unchanged instead of loading a
     * resource.
     */
    @DrawableRes private var defaultDrawable = 0
    @DrawableRes private var checkedDrawable = 0
    private var defaultTextColor = Color.GRAY
    private var checkedTextColor = Color.BLACK
    private var checked = false

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        // iconSizeDp is open and is called here, during construction, before a subclass's own
        // properties are set, so an override must not depend on them; SpecialTabRound returns the
        // constant 40.
        val iconSize = dp(iconSizeDp())
        content.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        titleView.gravity = Gravity.CENTER
        content.addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))

        badge.setTextColor(Color.WHITE)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        badge.gravity = Gravity.CENTER
        badge.minWidth = dp(16)
        badge.minHeight = dp(16)
        badge.setPadding(dp(4), 0, dp(4), 0)
        badge.background = GradientDrawable().apply {
            setColor(Color.RED)
            cornerRadius = dp(8).toFloat()
        }
        badge.visibility = GONE
        addView(badge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
            // With centre-horizontal gravity this margin shifts the badge to the right of the
            // tab's centre by half the icon plus 4 dp: 16 dp for the 24 dp icon and 24 dp for the
            // 40 dp one.
            leftMargin = dp(iconSizeDp() / 2 + 4)
            topMargin = dp(2)
        })
    }

    /**
     * Icon edge length in dp.
     */
    protected open fun iconSizeDp() = 24

    /**
     * Rounds dp to the nearest pixel by adding 0.5 before truncating: at density 1.5, 24 dp gives
     * 36 + 0.5 = 36.5, which becomes 36.
     */
    protected fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()

    fun initialize(@DrawableRes defaultDrawable: Int, @DrawableRes checkedDrawable: Int, title: String) {
        this.defaultDrawable = defaultDrawable
        this.checkedDrawable = checkedDrawable
        titleView.text = title
        setChecked(checked)
    }

    fun setTextDefaultColor(color: Int) {
        defaultTextColor = color
        setChecked(checked)
    }

    fun setTextCheckedColor(color: Int) {
        checkedTextColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        val drawable = if (checked) checkedDrawable else defaultDrawable
        if (drawable != 0) icon.setImageResource(drawable)
        titleView.setTextColor(if (checked) checkedTextColor else defaultTextColor)
    }

    /**
     * Shows the number on the badge, "99+" above 99; 0 or less hides it.
     */
    override fun setMessageNumber(number: Int) {
        badge.text = if (number > 99) "99+" else number.toString()
        badge.visibility = if (number > 0) VISIBLE else GONE
    }

    /**
     * Shows the badge as a plain dot.
     */
    override fun setHasMessage(hasMessage: Boolean) {
        // With no text, the 16 dp minimum size and the 8 dp corner radius make the badge a round
        // red dot, and any count shown before is cleared.
        badge.text = ""
        badge.visibility = if (hasMessage) VISIBLE else GONE
    }

    override fun getTitle(): String = titleView.text.toString()
}
