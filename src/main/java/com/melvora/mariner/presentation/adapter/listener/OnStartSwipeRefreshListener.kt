/*
 * Argument-free callback signalling that a swipe refresh should begin.
 */
package com.melvora.mariner.presentation.adapter.listener

interface OnStartSwipeRefreshListener {
    fun onStartRefresh()
}
