/*
 * Shows Hit results as preview images loaded by Glide from previewURL, and passes the tapped Hit
 * to onClick. Lists replaced through submitList are diffed by DiffCallback.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.Hit
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemWebImageBinding

class AdapterWebImage(val onClick: (item: Hit) -> Unit) :
    ListAdapter<Hit, AdapterWebImage.ViewHolder>(DiffCallback()) {
    class DiffCallback : DiffUtil.ItemCallback<Hit>() {
        override fun areItemsTheSame(oldItem: Hit, newItem: Hit): Boolean {
            // Both id and pageURL must match; the same id with a different pageURL counts as a
            // removal plus an insert.
            return oldItem.id == newItem.id && oldItem.pageURL == newItem.pageURL
        }

        override fun areContentsTheSame(oldItem: Hit, newItem: Hit): Boolean {
            // Uses Hit's equals, so whether a changed field causes a rebind depends on how Hit
            // defines equality.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ItemWebImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Hit) {
            Glide.with(binding.root.context)
                .load(item.previewURL)
                .into(binding.ivImage)
            // Reset on every bind so that a recycled holder reports the Hit it now shows.
            binding.root.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWebImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
