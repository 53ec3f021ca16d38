/*
 * Single-method callback that receives the OpenVip item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.OpenVip

interface OpenVipClickListener {
    fun onOpenVipClicked(openVip: OpenVip)
}
