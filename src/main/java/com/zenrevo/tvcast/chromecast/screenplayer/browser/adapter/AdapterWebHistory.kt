/*
 * Displays WebHistory entries in a RecyclerView, each with its name, URL and a favicon loaded by
 * Glide. Lists are replaced through submitList and diffed with WebHistoryDiffUtil. Taps on a row
 * and taps on its delete icon both reach the single onClick callback, told apart by its Boolean
 * flag.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.browser.getParent
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemWebHistoryBinding

/**
 * onClick gets isDelete = true from the delete icon and false from the row; the adapter removes
 * nothing itself, so the caller must submit a new list.
 */
class AdapterWebHistory(val onClick: (item: WebHistory, isDelete: Boolean) -> Unit) :
    ListAdapter<WebHistory, AdapterWebHistory.ViewHolder>(WebHistoryDiffUtil) {

    inner class ViewHolder(private val binding: ItemWebHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WebHistory) {
            binding.tvTitle.text = item.name
            binding.tvUrl.text = item.url
            // Any URL containing youtube.com gets a fixed icon address; every other URL gets the
            // result of getParent() with /favicon.ico appended.
            val icon =
                if (item.url.contains("youtube.com")) "https://www.youtube.com/s/desktop/ef1623de/img/favicon_32x32.png"
                else item.url.getParent() + "/favicon.ico"
            Glide.with(binding.root.context)
                .load(icon)
                .into(binding.ivWebIcon)
            // Listeners are reassigned on each bind because a recycled holder would otherwise
            // report the item it showed before.
            binding.ivDelete.setOnClickListener {
                onClick.invoke(item, true)
            }
            binding.root.setOnClickListener {
                onClick.invoke(item, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWebHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object WebHistoryDiffUtil : DiffUtil.ItemCallback<WebHistory>() {
        /**
         * Rows match by url alone, so a renamed entry for the same address is redrawn in place
         * rather than inserted.
         */
        override fun areItemsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
            return oldItem == newItem
        }

    }
}
