/*
 * Shows a fixed set of shortcut web pages, each a name with a local drawable icon, and passes the
 * tapped WebPage to onClick. The list is built by getDefaultWebpage and submitted once while the
 * adapter is constructed, so rows exist before any caller supplies data. Later lists are diffed
 * with WebPageDiffUtil.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebPage
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemWebpageBinding

class AdapterWebPage(val onClick: (item: WebPage) -> Unit) :
    ListAdapter<WebPage, AdapterWebPage.ViewHolder>(WebPageDiffUtil) {

    /**
     * Each WebPage takes a name, a url and a drawable resource id, in that order; the order of
     * this list is the display order.
     */
    private fun getDefaultWebpage() = listOf(
        WebPage(
            "Vimeo", "https://vimeo.com/watch", R.drawable.icon_vimeo
        ),
        WebPage(
            "Yahoo", "https://yahoo.com", R.drawable.icon_yahoo
        ),
        WebPage(
            "SoundCloud", "https://soundcloud.com/", R.drawable.icon_soundcloud
        ), WebPage(
            "Google", "https://google.com", R.drawable.icon_google
        ), WebPage(
            "Youtube", "https://youtube.com", R.drawable.icon_youtube
        ), WebPage(
            "Youtube Gaming", "https://www.youtube.com/gaming", R.drawable.icon_gaming
        ), WebPage(
            "IMDB", "https://www.imdb.com/", R.drawable.icon_imdb
        ), WebPage(
            "ESPN", "https://www.espn.com/", R.drawable.icon_espn
        )
    )

    /**
     * Runs after the superclass constructor has set up the list differ; a later submitList call
     * replaces these defaults.
     */
    init {
        submitList(getDefaultWebpage())
    }

    inner class ViewHolder(private val binding: ItemWebpageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WebPage) {
            binding.tvWebpage.text = item.name
            // Icons come from app resources, so no network load is needed here.
            binding.ivIcon.setImageResource(item.iconId)
            binding.root.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWebpageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
