package com.melvora.mariner.presentation.widget

import android.content.Context

/**
 * The round centre tab of the bottom bar: a SpecialTab with a larger icon.
 */
class SpecialTabRound(context: Context) : SpecialTab(context) {

    override fun iconSizeDp() = 40
}
