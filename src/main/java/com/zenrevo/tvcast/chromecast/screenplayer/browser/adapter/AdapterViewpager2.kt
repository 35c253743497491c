/*
 * Shows each Media item as a single image by loading its uri with Glide. List updates go through
 * ListAdapter: DiffCallback treats two items with the same id as the same item and redraws one
 * only when the whole Media object is unequal.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemViewpager2Binding
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media

class AdapterViewpager2 : ListAdapter<Media, AdapterViewpager2.ViewHolder>(DiffCallback()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemViewpager2Binding.inflate(
            LayoutInflater.from(parent.context), parent,false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemViewpager2Binding):RecyclerView.ViewHolder(binding.root){
        fun bind(item: Media){
            // Glide ties the load to ivImage, so when a holder is reused, the new load replaces
            // any earlier request on that view.
            Glide.with(binding.root.context).load(item.uri).into(binding.ivImage)
        }
    }


    class DiffCallback: DiffUtil.ItemCallback<Media>(){
        override fun areItemsTheSame(oldItem: Media, newItem: Media) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Media, newItem: Media) = oldItem == newItem
    }
}
