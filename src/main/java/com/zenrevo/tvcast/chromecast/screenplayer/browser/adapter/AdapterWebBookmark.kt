/*
 * Lists web bookmarks, showing each one's name, url and a site icon loaded with Glide. Row taps
 * and option-menu taps go to the caller through the constructor lambdas. WebBookmarkDiffUtil
 * decides which rows are moved, changed, inserted or removed when a new list is submitted.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.zenrevo.tvcast.chromecast.screenplayer.browser.getParent
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemWebBookmarkBinding
import java.util.concurrent.TimeUnit

class AdapterWebBookmark(
    val onClick: (WebBookmark) -> Unit,
    val onOptionMenuClick: (WebBookmark, View) -> Unit
) : ListAdapter<WebBookmark, AdapterWebBookmark.ViewHolder>(WebBookmarkDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWebBookmarkBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemWebBookmarkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WebBookmark) {

            binding.tvTitle.text = item.name
            binding.tvUrl.text = item.url

            // A url that contains this host text gets a fixed icon address. Any other url gets the
            // result of getParent() on the url with "/favicon.ico" added.
            val icon = if ("youtube.com" in item.url)
                "https://www.youtube.com/s/desktop/ef1623de/img/favicon_32x32.png"
            else item.url.getParent() + "/favicon.ico"

            Glide.with(binding.root.context).load(icon).into(binding.ivWebIcon)

            /**
            "binding.ivMore" is clicked.
             */
            binding.ivMore.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{
                // throttleFirst passes only the first tap in each second, so repeated taps open
                // the menu once. The ivMore view is passed along with the bookmark.
                onOptionMenuClick(item, binding.ivMore)
            }

            /**
             * "holder" is Clicked
             */
            binding.root.setOnClickListener {
                // A tap on the row reports the bookmark at once, with no throttling.
                onClick(item)
            }

        }
    }

    object WebBookmarkDiffUtil: DiffUtil.ItemCallback<WebBookmark>(){
        /**
         * Identity needs both url and name to match, so renaming a bookmark or changing its url
         * counts as a removal plus an insertion, not as a change to one row.
         */
        override fun areItemsTheSame(oldItem: WebBookmark, newItem: WebBookmark) =
            oldItem.url == newItem.url && oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: WebBookmark, newItem: WebBookmark) = oldItem == newItem
    }

}
