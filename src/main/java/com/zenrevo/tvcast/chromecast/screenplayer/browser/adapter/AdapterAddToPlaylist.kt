/*
 * Shows recent media in a list where tapping a row toggles its selection, and getSelectedItems
 * returns the items whose flag is set. The flag lives on each RecentMedia object rather than in
 * the adapter, so it is read straight from currentList.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.gone
import com.zenrevo.tvcast.chromecast.screenplayer.browser.setVisible
import com.zenrevo.tvcast.chromecast.screenplayer.browser.visible
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemRecentMediaBinding
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia

class AdapterAddToPlaylist :
    ListAdapter<RecentMedia, AdapterAddToPlaylist.MediaViewHolder>(DiffCallback()) {
    inner class MediaViewHolder(private val binding: ItemRecentMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecentMedia) {
            binding.tvTitle.text = item.title
            binding.ivMore.gone()
            // Type 1 shows the play icon, an info line and a Glide thumbnail from the item URI.
            // Type 2 hides the info line and shows the audio placeholder. Any other type leaves
            // these views as they were.
            when (item.type) {
                1 -> {
                    binding.ivPlayVideo.visible()
                    // For example, duration 01:20, mimeType video/mp4 and size 1920 by 1080 give
                    // "01:20 | mp4 | 1920X1080". Unless both width and height are set, the size
                    // part is dropped.
                    binding.tvInfo.text =
                        if (item.width != null && item.height != null) {
                            "${item.duration} | ${item.mimeType.substringAfterLast("/")} | ${item.width}X${item.height}"
                        } else {
                            "${item.duration} | ${item.mimeType.substringAfterLast("/")}"
                        }
                    Glide.with(binding.root.context)
                        .load(Uri.parse(item.uri))
                        .into(binding.ivHolder)
                }

                2 -> {
                    binding.tvInfo.gone()
                    binding.ivPlayVideo.gone()
                    binding.ivHolder.setImageResource(R.drawable.ic_audio_placeholder)
                }
            }
            // Flips the item's own flag and the check overlay together. Nothing is notified, so
            // the list is not diffed again.
            binding.root.setOnClickListener {
                item.isSelected = !item.isSelected
                binding.selected.setVisible(item.isSelected)
            }
        }
    }

    /**
     * Items match by id. Contents compare with equals, so a changed selection flag counts as a
     * change only if equals takes it into account.
     */
    class DiffCallback : DiffUtil.ItemCallback<RecentMedia>() {
        override fun areItemsTheSame(oldItem: RecentMedia, newItem: RecentMedia) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RecentMedia, newItem: RecentMedia) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            ItemRecentMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // One view type per position, so holders are not recycled across items
    override fun getItemViewType(position: Int): Int {
        return position
    }
    fun getSelectedItems(): List<RecentMedia>{
        return currentList.filter { it.isSelected }
    }
}
