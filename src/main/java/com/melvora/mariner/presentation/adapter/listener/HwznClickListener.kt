/*
 * Single-method callback that receives the Hwzn item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Hwzn

interface HwznClickListener {
    fun onHwznClicked(hwzn: Hwzn)
}
