/*
 * Callback for a clicked Apply item, passed together with two integer values.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Apply

interface ApplyClickListener {
    fun onApplyClicked(apply: Apply,index:Int,position:Int)
}
