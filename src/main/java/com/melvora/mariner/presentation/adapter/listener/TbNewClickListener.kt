/*
 * Callback for a TbNew item, named tb here, plus an integer index.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.TbNew

interface TbNewClickListener {
    fun onTbNewClicked(tb: TbNew,index:Int)
}
