/*
 * Shows Media items as thumbnail cells in a ListAdapter, using the cast screen's DiffCallback to
 * compare submitted lists. Each bound cell hides its check mark, loads the item's uri with Glide,
 * and on tap hands onClick the item together with the adapter's current list.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterCastImage
import com.zenrevo.tvcast.chromecast.screenplayer.browser.gone
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemCastImageBinding
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media

/**
 * Home's row of suggested photos, on the cast screen's thumbnail cell without its check mark. A
 * tap passes the item with the whole list.
 */
open class SuggestImageAdapter(val onClick: (Media, List<Media>) -> Unit) :
    ListAdapter<Media, SuggestImageAdapter.ViewHolder>(AdapterCastImage.DiffCallback()) {

    /**
     * The holder is inner so that its click handler can reach the adapter's onClick and
     * currentList.
     */
    inner class ViewHolder(private val binding: ItemCastImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Media) {
            // Hidden on every bind, so a recycled cell never shows a check mark.
            binding.ivCheck.gone()
            Glide.with(binding.root.context).load(item.uri).into(binding.ivImage)
            // currentList is read when the tap happens, so the list passed is the latest one
            // submitted, not the one present at bind time.
            binding.root.setOnClickListener { onClick(item, currentList) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCastImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is taken from the current list at position, so cells follow each newly
        // submitted list.
        holder.bind(getItem(position))
    }
}
