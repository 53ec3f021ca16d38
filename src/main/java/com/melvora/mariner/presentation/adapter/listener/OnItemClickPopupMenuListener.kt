/*
 * Four popup menu callbacks, each given the position of the item acted on.
 */
package com.melvora.mariner.presentation.adapter.listener

interface OnItemClickPopupMenuListener {
    fun onItemClickTranslation(position: Int)
    fun onItemClickHideTranslation(position: Int)
    fun onItemClickCollection(position: Int)
    fun onItemClickCopy(position: Int)
}
