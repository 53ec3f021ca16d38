/*
 * Builds the whole bar in code: an input row, then an emoji area holding a fixed-height scrolling
 * grid above a row of group tabs. initEmojiPanel stores the groups and makes one tab each, and
 * showGroup reads those stored groups to rebuild the grid and mark the chosen tab, so groups must
 * be set before the toggle shows any emojis. showEmojiPanel stores the send listener and opens the
 * bar; the toggle swaps the grid and the soft keyboard so only one is up at a time, and a
 * non-empty send clears the field and closes both.
 */
package com.melvora.mariner.presentation.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.melvora.mariner.domain.entity.emoji.EmojiIndicatorInfo
import com.melvora.mariner.presentation.adapter.listener.OnCommentClickListener

/**
 * Comment input bar shown at the bottom of a post: an emoji toggle, the text field and "发送".
 * The toggle opens a grid of the current emoji group with one indicator tab per group; tapping an
 * emoji inserts it at the cursor. Hidden until showEmojiPanel.
 */
class EmojiPanelView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val editText = EditText(context)
    private val emojiArea = LinearLayout(context)
    private val emojiGrid = LinearLayout(context)
    private val indicatorBar = LinearLayout(context)
    /**
     * Each pair is a group's tab info and its emoji strings, in tab order; replaced whole by
     * initEmojiPanel.
     */
    private var emojiGroups: List<Pair<EmojiIndicatorInfo, List<String>>> = emptyList()
    /**
     * Stays null until showEmojiPanel, and while null a send still clears and closes without
     * reporting the text.
     */
    private var listener: OnCommentClickListener? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#F7F7F7"))

        val inputRow = LinearLayout(context)
        inputRow.orientation = HORIZONTAL
        inputRow.gravity = Gravity.CENTER_VERTICAL
        inputRow.setPadding(dp(8), dp(6), dp(8), dp(6))
        val toggle = TextView(context).apply {
            text = "☺"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            setPadding(dp(4), 0, dp(8), 0)
        }
        inputRow.addView(toggle)
        editText.hint = "评论"
        editText.maxLines = 4
        // Zero width with weight 1 gives the field all the width the toggle and send button leave.
        inputRow.addView(editText, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val send = TextView(context).apply {
            text = "发送"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#2564C1"))
            setPadding(dp(12), dp(6), dp(12), dp(6))
        }
        inputRow.addView(send, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { leftMargin = dp(8) })
        addView(inputRow, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        emojiArea.orientation = VERTICAL
        emojiGrid.orientation = VERTICAL
        val scroll = ScrollView(context)
        scroll.addView(emojiGrid)
        // The grid scrolls inside a fixed 180 dp, with the tab row below it.
        emojiArea.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(180)))
        indicatorBar.orientation = HORIZONTAL
        emojiArea.addView(indicatorBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        emojiArea.visibility = View.GONE
        addView(emojiArea, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        toggle.setOnClickListener {
            if (emojiArea.visibility == View.VISIBLE) {
                emojiArea.visibility = View.GONE
                showKeyboard()
            } else {
                hideKeyboard()
                emojiArea.visibility = View.VISIBLE
            }
        }
        send.setOnClickListener {
            val text = editText.text.toString()
            listener?.onCommentTextClick(text)
            // An empty comment leaves the panel open, so the listener's prompt can be answered.
            if (text.isNotEmpty()) {
                editText.setText("")
                dismiss()
            }
        }
        visibility = View.GONE
    }

    /**
     * Rounds to the nearest pixel, e.g. 6 dp at density 1.5 gives 9 + 0.5, truncated to 9.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()

    fun initEmojiPanel(emojiDataSources: List<Pair<EmojiIndicatorInfo, List<String>>>) {
        emojiGroups = emojiDataSources
        indicatorBar.removeAllViews()
        for ((info, emojis) in emojiDataSources) {
            val tab = TextView(context).apply {
                // The tab shows the emoji at the group's indicatorIndex, or a blank label when
                // that index is past the end of the list.
                text = emojis.getOrNull(info.indicatorIndex) ?: ""
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                gravity = Gravity.CENTER
                setPadding(dp(12), dp(4), dp(12), dp(4))
                // The tag carries the info both to the click handler and to the highlight pass in
                // showGroup.
                tag = info
                setOnClickListener { showGroup((it.tag as EmojiIndicatorInfo).emojiType) }
            }
            indicatorBar.addView(tab)
        }
        // With an empty list no group is shown, and the grid keeps whatever it held before.
        if (emojiDataSources.isNotEmpty()) showGroup(emojiDataSources[0].first.emojiType)
    }

    /**
     * Fills the grid, eight a row, with the group of [emojiType] and highlights its tab.
     */
    private fun showGroup(emojiType: Int) {
        emojiGrid.removeAllViews()
        // An unknown type returns here with the grid already emptied and the tab highlights left
        // as they were.
        val emojis = emojiGroups.firstOrNull { it.first.emojiType == emojiType }?.second ?: return
        // Rows start at every eighth index; 20 emojis give rows at 0, 8 and 16, the last holding
        // 4.
        for (rowStart in emojis.indices step COLUMNS) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            for (emoji in emojis.subList(rowStart, minOf(rowStart + COLUMNS, emojis.size))) {
                val cell = TextView(context).apply {
                    text = emoji
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    gravity = Gravity.CENTER
                    setPadding(0, dp(6), 0, dp(6))
                    // Inserts at the cursor without replacing any selection; selectionStart is -1
                    // when there is no cursor, so the emoji then goes at the start.
                    setOnClickListener { editText.text.insert(Math.max(editText.selectionStart, 0), emoji) }
                }
                row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            // Short last rows keep the column width.
            for (i in row.childCount until COLUMNS) row.addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
            emojiGrid.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        for (i in 0 until indicatorBar.childCount) {
            val tab = indicatorBar.getChildAt(i)
            // Every child of the bar is a tab from initEmojiPanel tagged with its info, which this
            // cast relies on.
            val selected = (tab.tag as EmojiIndicatorInfo).emojiType == emojiType
            tab.setBackgroundColor(if (selected) Color.parseColor("#E0E0E0") else Color.TRANSPARENT)
        }
    }

    /**
     * Opens the panel with the keyboard up; "发送" hands the typed text to [listener].
     */
    fun showEmojiPanel(listener: OnCommentClickListener) {
        this.listener = listener
        visibility = View.VISIBLE
        // Each opening starts with the keyboard rather than the grid.
        emojiArea.visibility = View.GONE
        editText.requestFocus()
        showKeyboard()
    }

    private fun dismiss() {
        hideKeyboard()
        emojiArea.visibility = View.GONE
        visibility = View.GONE
    }

    private fun showKeyboard() {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Posting runs the request from the view's message queue, after the focus request above.
        editText.post { imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    companion object {
        private const val COLUMNS = 8
    }
}
