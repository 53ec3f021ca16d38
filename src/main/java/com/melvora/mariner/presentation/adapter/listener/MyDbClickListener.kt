/*
 * Single-method callback that receives the MyDb item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.MyDb

interface MyDbClickListener {
    fun onMyDbClicked(dbOrder: MyDb)
}
