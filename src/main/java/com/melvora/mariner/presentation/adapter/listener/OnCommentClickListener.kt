/*
 * Callback that receives the comment text as a plain String.
 */
package com.melvora.mariner.presentation.adapter.listener

interface OnCommentClickListener {
    fun onCommentTextClick(comment:String)
}
