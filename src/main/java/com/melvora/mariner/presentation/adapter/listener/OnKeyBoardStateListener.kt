/*
 * Reports whether the soft keyboard is visible, along with keyboard height and display height as
 * Ints.
 */
package com.melvora.mariner.presentation.adapter.listener

interface OnKeyBoardStateListener {
    fun onSoftKeyBoardState(visible: Boolean,
                            keyboardHeight: Int,
                            displayHeight: Int)
}
