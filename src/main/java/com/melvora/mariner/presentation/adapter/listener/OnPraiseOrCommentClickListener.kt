/*
 * Two position-based callbacks: one for praise taps and one for comment taps.
 */
package com.melvora.mariner.presentation.adapter.listener

interface OnPraiseOrCommentClickListener {

    fun onPraiseClick(position: Int)

    fun onCommentClick(position: Int)
}
