/*
 * Argument-free callback for a timer result; no value is passed back.
 */
package com.melvora.mariner.presentation.adapter.listener

interface OnTimerResultListener {
    fun onTimerResult()
}
