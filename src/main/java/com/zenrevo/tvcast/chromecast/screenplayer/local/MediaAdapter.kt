package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterCastImage
import com.zenrevo.tvcast.chromecast.screenplayer.browser.gone
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemAudioBinding
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media

/**
 * Cells of the local photo and video grids. A tap passes the item with a copy of the whole list;
 * the menu icon passes itself as the anchor of the item's options.
 */
open class MediaAdapter(
    val onClick: (Media, ArrayList<Media>) -> Unit,
    val onOptionClick: (View, Media) -> Unit
) : ListAdapter<Media, MediaAdapter.ViewHolder>(AdapterCastImage.DiffCallback()) {

    /**
     * Inner, so bind can reach the adapter's callbacks and currentList.
     */
    inner class ViewHolder(private val binding: ItemAudioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Media) {
            show(binding, item)
            // A copy of currentList, so the receiver can keep or change it without touching the
            // list that ListAdapter replaces on each submitList.
            binding.root.setOnClickListener { onClick(item, ArrayList(currentList)) }
            binding.ivMenu.setOnClickListener { onOptionClick(it, item) }
        }
    }

    /**
     * Fills the cell with the item's thumbnail (Glide also takes a video's first frame).
     */
    open fun show(binding: ItemAudioBinding, item: Media) {
        // Photo and video cells show no duration. AudioAdapter overrides this method and never
        // hides it.
        binding.tvDuration.gone()
        Glide.with(binding.root.context).load(item.uri).centerCrop().into(binding.ivAudio)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
