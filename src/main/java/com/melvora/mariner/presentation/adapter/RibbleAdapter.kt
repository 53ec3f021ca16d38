/*
 * Generic adapter that takes its row binding and its click action as lambdas, so a list needs no
 * subclass.
 */
package com.melvora.mariner.presentation.adapter

import android.view.View

class RibbleAdapter<ITEM>(
        items: List<ITEM>,
        layoutResId: Int,
        private val bindHolder: View.(ITEM) -> Unit
) : AbstractAdapter<ITEM>(items, layoutResId) {

    /**
     * Does nothing by default, so rows built with the three-argument constructor ignore clicks.
     */
    private var itemClick: ITEM.() -> Unit = { Unit }

    constructor(
            items: List<ITEM>,
            layoutResId: Int,
            bindHolder: View.(ITEM) -> Unit,
            itemClick: ITEM.() -> Unit = { Unit }
    ) : this(items, layoutResId, bindHolder) {
        this.itemClick = itemClick
    }

    /**
     * Runs the caller's lambda with the row view as its receiver, so the lambda can reach the
     * row's child views directly.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.Holder, position: Int) {
        holder.itemView.apply {
            bindHolder(itemList[position])
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        itemList[position].itemClick()
    }
}
