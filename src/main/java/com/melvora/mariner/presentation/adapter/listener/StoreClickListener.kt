/*
 * Single-method callback that receives the Store item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Store

interface StoreClickListener {
    fun onStoreClicked(store: Store)
}
