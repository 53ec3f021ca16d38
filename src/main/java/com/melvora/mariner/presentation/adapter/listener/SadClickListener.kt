/*
 * Single-method callback that receives the Sad item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Sad

interface SadClickListener {
    fun onSadClicked(sad: Sad)
}
