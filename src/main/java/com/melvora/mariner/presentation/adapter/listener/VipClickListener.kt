/*
 * Single-method callback that receives the Vip item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Vip

interface VipClickListener {
    fun onVipClicked(vip: Vip)
}
