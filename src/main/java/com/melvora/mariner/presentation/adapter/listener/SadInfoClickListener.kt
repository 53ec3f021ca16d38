/*
 * Callback for a SadInfo item, plus two integers named index and position.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.SadInfo

interface SadInfoClickListener {
    fun onSadInfoClicked(sadInfo: SadInfo,index:Int,position: Int)
}
