/*
 * Single-method callback that receives the Integral item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Integral

interface IntegralClickListener {
    fun onIntegralClicked(integral: Integral)
}
