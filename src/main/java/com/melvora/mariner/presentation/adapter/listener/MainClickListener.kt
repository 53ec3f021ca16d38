/*
 * Single-method callback that receives the Main item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Main

interface MainClickListener {
    fun onMainClicked(main: Main)
}
