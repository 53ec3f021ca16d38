/*
 * DiffUtil reads both sizes, then compares positions within them. An old and a new item that are
 * not equal are reported as a removal plus an insertion, never as a move of a changed item.
 */
package com.melvora.mariner.presentation.adapter

import android.support.v7.util.DiffUtil

/**
 * Compares two item lists by equals, both for identity and for content.
 */
class DiffUtilCallback<T>(private val oldItems: List<T>, private val newItems: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so it is always true and no
     * row is ever reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]
}
