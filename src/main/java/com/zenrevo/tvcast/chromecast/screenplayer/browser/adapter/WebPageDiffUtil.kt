package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebPage

/**
 * Site shortcuts are the same item when their URL matches.
 */
object WebPageDiffUtil : DiffUtil.ItemCallback<WebPage>() {
    /**
     * Matching URLs make the same item, so a changed name or icon only counts as changed contents.
     */
    override fun areItemsTheSame(oldItem: WebPage, newItem: WebPage) = oldItem.url == newItem.url
    override fun areContentsTheSame(oldItem: WebPage, newItem: WebPage) = oldItem == newItem
}
