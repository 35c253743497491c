/*
 * Shows the cast queue in a bottom sheet, where each row plays its media on click and can be
 * dragged by its handle to reorder. When CastManager's media list is null or empty, only the empty
 * image shows and no adapter or touch helper is made. Otherwise QueueAdapter, ItemMoveCallback and
 * ItemTouchHelper are wired together. A touch on a row handle calls requestDrag on this sheet,
 * which hands the holder to the touch helper. The callback then reports moves to onRowMoved, which
 * reorders CastManager's list step by step.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.queue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentBottomSheetDialogQueueBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.utils.gone
import com.zenrevo.tvcast.chromecast.screenplayer.utils.visible
import java.util.Collections

class QueueBottomSheet : BottomSheetDialogFragment(), StartDragListener {
    private lateinit var binding: FragmentBottomSheetDialogQueueBinding

    /**
     * Set only in the non-empty branch of onCreateView, which is also the only case where an
     * adapter exists to call requestDrag.
     */
    lateinit var touchHelper: ItemTouchHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetDialogQueueBinding.inflate(layoutInflater, container, false)
        binding.rcvQueue.layoutManager = LinearLayoutManager(requireActivity())

        // Checked once when the view is made, so the sheet does not switch between the empty and
        // list states while it stays open.
        if (CastManager.getInstance().mediaList.isNullOrEmpty()) {
            visible(binding.ivEmpty)
            gone(binding.rcvQueue)
        } else {
            // Rows are read from the list passed here, while onRowMoved swaps elements in
            // CastManager.getInstance().mediaList.
            val adapter = QueueAdapter(CastManager.getInstance().mediaList, this)
            val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapter)
            touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(binding.rcvQueue)
            binding.rcvQueue.adapter = adapter
        }

        return binding.root
    }

    /**
     * Called from a row's handle on ACTION_DOWN, so a drag starts at once, with no long press.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    /**
     * Gives the sheet the QueueBottomSheetDialog style instead of the default bottom sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.QueueBottomSheetDialog
    }

    class QueueAdapter(
        private val mediaList: List<Media>,
        private val dragListener: StartDragListener
    ) : RecyclerView.Adapter<QueueAdapter.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {
        /**
         * Taken from the parent in onCreateViewHolder and stays null until the first holder is
         * made; the row click passes it to playLocalMedia.
         */
        var context: Context? = null

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            var tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
            var ivThumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
            var ivHandle: ImageView = itemView.findViewById(R.id.iv_handle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            context = parent.context
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_queue, parent, false)
            return ViewHolder(view)
        }

        /**
         * Clicks and handle touches are set again on every bind, replacing the listeners of a
         * recycled holder.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The audio thumbnail is set only for the current audio item; other rows are cleared,
            // as a recycled holder may still show it.
            if (CastManager.getInstance().currentMediaPositionInQueue == position && mediaList[position].mimeType.contains(
                    "audio"
                )
            ) {
                holder.ivThumbnail.setImageResource(R.drawable.ic_audio_sample_thumbnail)
            } else {
                holder.ivThumbnail.setImageDrawable(null)
            }
            holder.tvTitle.text = mediaList[position].name
            holder.tvDuration.text = mediaList[position].duration

            holder.itemView.setOnClickListener {
                // A row plays its own media, where the row stands now after any drag.
                CastManager.getInstance().playLocalMedia(context, holder.adapterPosition, mediaList[holder.adapterPosition])
            }

            holder.ivHandle.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    // Only the press starts the drag; later move and up events pass through.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        dragListener.requestDrag(holder)
                    }
                    // Returning false leaves the event unconsumed, so the view's other touch
                    // handling still runs.
                    return false
                }
            })
        }

        override fun getItemCount(): Int {
            return mediaList.size
        }

        /**
         * Moves one item by swapping its neighbours one at a time, so the items between shift by
         * one place. For example, moving from 1 to 3 swaps (1,2) then (2,3), and moving from 3 to
         * 1 swaps (3,2) then (2,1). When from equals to, the downTo range is empty and nothing is
         * swapped.
         */
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(CastManager.getInstance().mediaList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(CastManager.getInstance().mediaList, i, i - 1)
                }
            }
            // Tells the RecyclerView about the move only after the list has been reordered, so the
            // rows it rebinds read the new order.
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onRowSelected(myViewHolder: ViewHolder) {

        }

        override fun onRowClear(myViewHolder: ViewHolder) {

        }
    }
}
