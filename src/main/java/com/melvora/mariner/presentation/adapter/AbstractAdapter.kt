/*
 * Base RecyclerView adapter that inflates one layout per row, forwards row clicks, binds items
 * through two overridable View.bind hooks and forwards recycling to a View-level hook. It holds
 * the current list in itemList. update, add and remove each swap that reference for a new list and
 * then send the matching change notification. Subclasses override only the hooks they need.
 */
package com.melvora.mariner.presentation.adapter

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.melvora.mariner.presentation.utils.extensions.inflate

abstract class AbstractAdapter<ITEM>(
    protected var itemList: List<ITEM>,
    private val layoutResId: Int
) : RecyclerView.Adapter<AbstractAdapter.Holder>() {



    /**
     * 用于创建RecyclerView的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Each holder gets a fresh inflation of the one layout given to the constructor, whatever
        // the viewType.
        val holder = Holder(parent.inflate(layoutResId))

        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, so a
            // click always refers to the row's current place in the list.
            val currentItemPosition = holder.adapterPosition

            // adapterPosition is NO_POSITION while the item is being removed or the layout is
            // pending, and such clicks are dropped.
            if (currentItemPosition != RecyclerView.NO_POSITION) {
                onItemClick(holder.itemView, currentItemPosition)
            }
        }

        return holder
    }

    protected open fun onItemClick(itemView: View, position: Int) {

    }

    /**
     * 给RecyclerView的ViewHolder赋值
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = itemList[position]
        val itemView = holder.itemView

        // Both hooks run for every bind, the positional one first, so a subclass may override
        // either or both.
        itemView.bind(item, position)

        itemView.bind(item)
    }



    /**
     * 给RecyclerView的ViewHolder赋值
     */
    protected open fun View.bind(item: ITEM, position: Int) {

    }

    /**
     * 给RecyclerView的ViewHolder赋值
     */
    protected open fun View.bind(item: ITEM) {

    }
    override fun getItemCount(): Int {
        return itemList.size
    }



    /**
     * 刷新数据方法
     */
    fun update(items: List<ITEM>) {
        // The diff is computed against the old itemList, so it must run before the reference is
        // replaced.
        val diff = calculateDiff(items)
        itemList = items
        // Dispatching after the assignment means RecyclerView reads the new list when it rebinds
        // the changed rows.
        updateAdapterWithDiffResult(diff)
    }

    private fun calculateDiff(newItems: List<ITEM>): DiffUtil.DiffResult {
        val result = DiffUtil.calculateDiff(DiffUtilCallback(itemList, newItems))
        return result
    }

    private fun updateAdapterWithDiffResult(result: DiffUtil.DiffResult) {
        result.dispatchUpdatesTo(this)
    }

    /**
     * 新增数据方法
     */
    fun add(item: ITEM) {
        // Copies the list and appends to the copy, so the list given to the constructor is never
        // changed; with 3 items the new one is at index 3.
        itemList = itemList.toMutableList().apply { add(item) }
        notifyItemInserted(itemList.size - 1)
    }
    /**
     * 删除数据方法
     */
    fun remove(position: Int) {
        // removeAt throws IndexOutOfBoundsException when position is outside 0 until size.
        itemList = itemList.toMutableList().apply { removeAt(position) }
        notifyItemRemoved(position)
    }
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Final so that subclasses override the View overload, which gets only the item view.
     */
    final override fun onViewRecycled(holder: Holder) {
        super.onViewRecycled(holder)

        onViewRecycled(holder.itemView)
    }
    protected open fun onViewRecycled(itemView: View) {
        //noop
    }


}
