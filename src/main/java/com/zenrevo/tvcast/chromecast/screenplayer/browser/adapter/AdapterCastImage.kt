/*
 * Shows image thumbnails loaded with Glide and marks the row at index current with a check icon. A
 * tap reports that row's adapter position to onClick. updateCheckIcon moves the mark by storing
 * the new index and rebinding every row.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.browser.setVisible
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemCastImageBinding
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media

class AdapterCastImage(var current: Int, val onClick: (Int) -> Unit) :
    ListAdapter<Media, AdapterCastImage.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(private val binding: ItemCastImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Media) {
            // The mark is tied to the holder's position at bind time, not to the item, so current
            // has to be updated whenever rows move.
            binding.ivCheck.setVisible(absoluteAdapterPosition == current)
            Glide.with(binding.root.context)
                .load(item.uri)
                .into(binding.ivImage)
            binding.root.setOnClickListener {
                // The position is read at tap time rather than at bind time, so it stays correct
                // after items shift.
                onClick(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCastImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun updateCheckIcon(position: Int) {
        current = position
        notifyDataSetChanged()
    }

    class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Media, newItem: Media) =
            oldItem == newItem
    }
}
