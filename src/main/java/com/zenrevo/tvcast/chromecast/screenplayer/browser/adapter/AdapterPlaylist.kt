/*
 * Shows playlists in a RecyclerView, one row per PlaylistModel with its title and item count; row
 * taps go to onClick, and taps on the more icon, throttled to one per second, go to onOptionClick
 * with that icon as the anchor view.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.zenrevo.tvcast.chromecast.screenplayer.browser.setVisible
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemPlaylistBinding
import com.zenrevo.tvcast.chromecast.screenplayer.recent.PlaylistModel
import java.util.concurrent.TimeUnit

class AdapterPlaylist(
    val onClick: (PlaylistModel) -> Unit,
    val onOptionClick: (PlaylistModel, View) -> Unit,
) : ListAdapter<PlaylistModel, AdapterPlaylist.ViewHolder>(PlaylistDiffUtil()) {

    /**
     * Read only inside bind, so a change affects only rows bound after it.
     */
    var showOptionMenu = true

    init {
        setHasStableIds(true)
    }

    /**
     * Each position reports its own view type, so a holder is created for one position and is only
     * reused at that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(private val binding: ItemPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlaylistModel) {
            binding.tvTitle.text = item.title
            binding.tvInfo.text = "${item.list?.size} items"

            binding.ivMore.setVisible(showOptionMenu)
            // throttleFirst passes the first click and drops further clicks for one second, so a
            // double tap fires onOptionClick once.
            binding.ivMore.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onOptionClick.invoke(item, binding.ivMore)
            }

            binding.root.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    class PlaylistDiffUtil : DiffUtil.ItemCallback<PlaylistModel>() {
        override fun areItemsTheSame(oldItem: PlaylistModel, newItem: PlaylistModel): Boolean {
            // Always false, so DiffUtil matches no old item to any new one, and each submitList
            // removes and reinserts every row instead of moving or updating it.
            return false
        }

        override fun areContentsTheSame(oldItem: PlaylistModel, newItem: PlaylistModel): Boolean {
            return oldItem == newItem
        }
    }
}
