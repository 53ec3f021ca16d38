/*
 * Single-method callback that receives the Wd item, used by WdRecyclerViewAdapter on taps.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Wd

interface WdClickListener {
    fun onWdClicked(wd: Wd)
}
