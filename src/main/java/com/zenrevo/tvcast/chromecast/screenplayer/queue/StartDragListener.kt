package com.zenrevo.tvcast.chromecast.screenplayer.queue

import androidx.recyclerview.widget.RecyclerView

/**
 * Asked by a queue row's handle to start dragging that row.
 */
interface StartDragListener {
    /**
     * Lets a row start a drag from its handle without holding the ItemTouchHelper itself.
     */
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)
}
