/*
 * Single-method callback that receives the Advertising item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Advertising

interface AdvertisingClickListener {
    fun onAdvertisingClicked(advertising: Advertising)
}
