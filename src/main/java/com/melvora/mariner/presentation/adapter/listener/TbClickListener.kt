/*
 * Single-method callback that receives the Tb item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Tb

interface TbClickListener {
    fun onTbClicked(tb: Tb)
}
