/*
 * Lists MediaModel entries, each with a Glide thumbnail from thumbUrl, a title and its url, and
 * passes the tapped entry to onClick. Replacement lists are diffed by DiffCallback via submitList.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.MediaModel
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemWebVideoBinding

class AdapterWebVideo(val onClick: (item: MediaModel) -> Unit) :
    ListAdapter<MediaModel, AdapterWebVideo.ViewHolder>(DiffCallback()) {
    class DiffCallback : DiffUtil.ItemCallback<MediaModel>() {
        override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            // The url alone is the identity, so entries that share a url but differ in title or
            // thumbnail are treated as one row and rebound.
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ItemWebVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MediaModel) {
            binding.tvTitle.text = item.mediaTitle
            // The info line shows the full media url as given.
            binding.tvInfo.text = item.url
            Glide.with(binding.root.context)
                .load(item.thumbUrl)
                .into(binding.ivHolder)
            binding.root.setOnClickListener {
                // Reset on each bind so that a recycled holder reports the entry it now shows.
                onClick.invoke(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWebVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
