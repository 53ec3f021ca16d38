/*
 * Single-method callback that receives the Shot item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Shot

interface ShotClickListener {
    fun onShotClicked(shot: Shot)
}
