/*
 * Callback for a clicked Order, passed together with an extra integer index.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Order

interface OrderClickListener {
    fun onOrderClicked(order:Order,index:Int)
}
