/*
 * Lists playlist media entries as RecentMedia rows, picking the thumbnail and info line from each
 * entry's type code, and forwards row taps, throttled more-icon taps and drag-handle touches to
 * the constructor callbacks. onBindViewHolder first calls bind and then attaches the drag-handle
 * touch listener, which passes the holder itself to onDrag. DiffCallback matches rows by id, so an
 * entry whose fields change is rebound in place rather than removed and reinserted.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.gone
import com.zenrevo.tvcast.chromecast.screenplayer.browser.visible
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemRecentMediaBinding
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import java.util.concurrent.TimeUnit

class AdapterPlaylistItem(
    val onClick: (RecentMedia) -> Unit,
    val onOptionClick: (RecentMedia, View) -> Unit,
    private val onDrag: ((ViewHolder) -> Unit)? = null,
) : ListAdapter<RecentMedia, AdapterPlaylistItem.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ItemRecentMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: RecentMedia) {
            binding.ivDrag.visible()
            binding.tvTitle.text = item.title
            // Holders are reused, so the info line is shown and the play icon hidden on every bind;
            // each type code then picks how the thumbnail and info line are filled.
            binding.tvInfo.visible()
            binding.ivPlayVideo.gone()
            // Any type code other than 0 to 4 matches no branch, so the row keeps the thumbnail
            // and info text left from the holder's previous bind.
            when (item.type) {
                0 -> {
                    binding.tvInfo.gone()
                    Glide.with(binding.root.context).load(Uri.parse(item.uri)).into(
                        binding.ivHolder
                    )
                }
                1 -> {
                    binding.ivPlayVideo.visible()
                    // For example, a duration of 3:12, mimeType "video/mp4", width 1920 and height
                    // 1080 give "3:12 | mp4 | 1920X1080"; if either size is null, the size part is
                    // dropped.
                    binding.tvInfo.text = if (item.width != null && item.height != null) {
                        "${item.duration} | ${item.mimeType.substringAfterLast("/")} | ${item.width}X${item.height}"
                    } else {
                        "${item.duration} | ${item.mimeType.substringAfterLast("/")}"
                    }
                    Glide.with(binding.root.context).load(Uri.parse(item.uri)).into(
                        binding.ivHolder
                    )

                }

                2 -> {
                    // The extension is taken from the title: "song.mp3" gives "mp3", while a title
                    // with no dot is shown whole, because substringAfterLast returns the full
                    // string when the delimiter is missing.
                    binding.tvInfo.text = "${item.duration} | ${item.title.substringAfterLast(".")}"
                    binding.ivPlayVideo.gone()
                    binding.ivHolder.setImageResource(R.drawable.ic_audio_placeholder)
                }
                3 -> {
                    binding.tvInfo.gone()
                    binding.ivPlayVideo.gone()
                    Glide.with(binding.root.context).load(item.iconPath).into(binding.ivHolder)
                }
                4 -> {
                    binding.tvInfo.text = item.url
                    Glide.with(binding.root.context).load(item.iconPath).into(binding.ivHolder)
                }
            }

            // Only the first tap within each second reaches onOptionClick.
            binding.ivMore.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onOptionClick(item, binding.ivMore)
            }

            binding.root.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRecentMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Every touch event on the handle, not just the first press, calls onDrag. Returning false
        // leaves the event unconsumed, and nothing happens when onDrag is null.
        holder.binding.ivDrag.setOnTouchListener { v, event ->
            onDrag?.invoke(holder)
            return@setOnTouchListener false
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<RecentMedia>() {
        override fun areItemsTheSame(oldItem: RecentMedia, newItem: RecentMedia): Boolean {
            // Entries with equal ids count as the same row; areContentsTheSame then uses equals to
            // decide whether that row must be rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RecentMedia, newItem: RecentMedia): Boolean {
            return oldItem == newItem
        }
    }
}
