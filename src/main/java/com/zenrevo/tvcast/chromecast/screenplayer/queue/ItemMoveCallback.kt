/*
 * Connects ItemTouchHelper drag events to the queue adapter through ItemTouchHelperContract. Each
 * drag step reports a from and a to position. The start and end of a drag report the row's view
 * holder.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.queue

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets queue rows be dragged up and down (no swipe) and reports each step to the adapter.
 */
class ItemMoveCallback(private val adapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    /**
     * Zero swipe flags turn swiping off, so only vertical drags happen.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The adapter must reorder its own data. Returning true tells ItemTouchHelper the move
        // took place, so it keeps sending steps as the row passes each neighbour.
        adapter.onRowMoved(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only queue rows are reported. When a drag ends, this call gets a null holder, which the
        // type check skips, and clearView reports the end instead.
        if (viewHolder is QueueBottomSheet.QueueAdapter.ViewHolder) adapter.onRowSelected(viewHolder)
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is QueueBottomSheet.QueueAdapter.ViewHolder) adapter.onRowClear(viewHolder)
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: QueueBottomSheet.QueueAdapter.ViewHolder)
        fun onRowClear(myViewHolder: QueueBottomSheet.QueueAdapter.ViewHolder)
    }
}
