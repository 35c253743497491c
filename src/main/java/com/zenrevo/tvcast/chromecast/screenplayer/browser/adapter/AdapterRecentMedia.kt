/*
 * Shows recent media as a list in which a date header string comes before the media items whose
 * last-modified time formats to that date. submitMediaList groups the input by formatted date and
 * flattens the groups into one mixed list of String headers and RecentMedia items, then hands that
 * list to ListAdapter. getItemViewType marks headers as 0 and all other items as 1.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item to suit its
 * holder. Row taps and option-menu taps go back to the caller through the two constructor lambdas.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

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
import com.zenrevo.tvcast.chromecast.screenplayer.browser.convertTime
import com.zenrevo.tvcast.chromecast.screenplayer.browser.gone
import com.zenrevo.tvcast.chromecast.screenplayer.browser.setVisible
import com.zenrevo.tvcast.chromecast.screenplayer.browser.visible
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemDateBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemRecentMediaBinding
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import java.util.Date
import java.util.concurrent.TimeUnit

class AdapterRecentMedia(
    val onClick: (RecentMedia) -> Unit,
    val onOptionClick: (RecentMedia, View) -> Unit ) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()){

    fun submitMediaList(list: List<RecentMedia>?){
        // A null or empty list submits null, which ListAdapter treats as an empty list, so no date
        // headers stay on screen either.
        if (list.isNullOrEmpty()) super.submitList(null)
        else super.submitList(groupDataIntoHashMap(list))
    }

    /**
     * This method groups the media list into a HashMap based on the date the media is modified.
     * After the data is grouped, it is converted into a list and returned.
     */
    private fun groupDataIntoHashMap(mediaList: List<RecentMedia>): List<Any> {
        // A LinkedHashMap keeps the groups in the order in which each date first appears in
        // mediaList. Input dated Mar 03 (a), Mar 01 (b), Mar 03 (c) gives the keys [Mar 03, Mar
        // 01], with a and c in the first group. A LinkedHashSet keeps the items in input order and
        // drops an item only when RecentMedia equality finds it equal to one already in the group.
        val groupedHashMap = LinkedHashMap<String, MutableSet<RecentMedia>>()
        for (hashMapMedia in mediaList) {

            // The key is the time formatted as "MMM dd, yyyy", so all times that format to the
            // same text share one group.
            val hashMapKey = convertDateFormat(hashMapMedia.lastModified)
            if (groupedHashMap.containsKey(hashMapKey)) groupedHashMap[hashMapKey]!!.add(hashMapMedia)
            else {
                val list: MutableSet<RecentMedia> = LinkedHashSet()
                list.add(hashMapMedia)
                groupedHashMap[hashMapKey] = list
            }
        }
        return generateListFromMap(groupedHashMap)
    }

    /**
     *  After the data is grouped, it is converted into a list and returned.
     */
    private fun generateListFromMap(groupedHashMap: LinkedHashMap<String, MutableSet<RecentMedia>>): MutableList<Any> {
        val consolidatedList = ArrayList<Any>()
        // For the example above this builds ["Mar 03", a, c, "Mar 01", b]: each header comes just
        // before its own items.
        for (date in groupedHashMap.keys) {
            consolidatedList.add(date)
            val dateSongList = groupedHashMap[date]!!
            consolidatedList.addAll(dateSongList)
        }
        return consolidatedList
    }

    /**
     * Date headers are the only String items. onCreateViewHolder and onBindViewHolder depend on
     * these same two values, 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is String -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if(viewType == 0){
            val binding = ItemDateBinding.inflate(inflater, parent,false)
            DateViewHolder(binding)
        }
        else {
            val binding = ItemRecentMediaBinding.inflate(inflater, parent,false)
            MediaViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows the view type chosen in getItemViewType, so each cast matches
        // the item at that position.
        if (holder is DateViewHolder) {
            holder.bind(getItem(position) as String)
        } else
            (holder as MediaViewHolder).bind(getItem(position) as RecentMedia)
    }

    inner class DateViewHolder(private val binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            var date = item
            // The header is compared with today formatted in the same pattern, so only today's
            // group gets the "Today - " prefix. The check runs at bind time.
            if (item == convertDateFormat(Date().time)) date = "Today - $date"
            binding.tvDate.text = date
        }
    }

    inner class MediaViewHolder(private val binding: ItemRecentMediaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecentMedia) {
            binding.ivOnline.setVisible(item.isOnlineMedia)
            binding.tvTitle.text = item.title
            // The info line is shown and the play icon hidden on every bind because holders are
            // reused; types 0, 2 and 3 hide the info line again, and only type 1 shows the icon.
            binding.tvInfo.visible()
            binding.ivPlayVideo.gone()

            // Types 0 and 1 load the image from uri, types 3 and 4 load it from iconPath, and type
            // 2 uses a fixed audio placeholder. Type 1 builds its info line from the duration, the
            // text after the last "/" of mimeType and, when both width and height are known, the
            // size; "video/mp4" at 1920 by 1080 gives "<duration> | mp4 | 1920X1080". Type 4 shows
            // the url in the info line. Any other type leaves the views as set above.
            when(item.type){
                1 -> {
                    binding.ivPlayVideo.visible()
                    binding.tvInfo.text = if (item.width != null && item.height != null)
                        "${item.duration} | ${item.mimeType.substringAfterLast("/")} | ${item.width}X${item.height}"
                    else "${item.duration} | ${item.mimeType.substringAfterLast("/")}"
                    Glide.with(binding.root.context).load(Uri.parse(item.uri)).into(binding.ivHolder)
                }
                0 -> {
                    binding.tvInfo.gone()
                    Glide.with(binding.root.context).load(Uri.parse(item.uri)).into(binding.ivHolder)
                }
                3 -> {
                    binding.tvInfo.gone()
                    Glide.with(binding.root.context).load(item.iconPath).into(binding.ivHolder)
                }
                4 -> {
                    binding.tvInfo.text = item.url
                    Glide.with(binding.root.context).load(item.iconPath).into(binding.ivHolder)
                }
                2 -> {
                    binding.tvInfo.gone()
                    binding.ivHolder.setImageResource(R.drawable.ic_audio_placeholder)
                }
            }

            /**
            "binding.ivMore" is clicked.
             */
            binding.ivMore.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{
                // throttleFirst lets through only the first tap in each one-second window, so
                // quick repeated taps call onOptionClick once. The ivMore view is passed along
                // with the item.
                onOptionClick(item, binding.ivMore)
            }

            /**
            "holder" is Clicked
             */
            binding.root.setOnClickListener {
                // A tap on the row reports the item with no throttling.
                onClick(item)
            }

        }

    }

    /**
     * Both the grouping and the today check use this function, so headers and today's string
     * always share one pattern.
     */
    private fun convertDateFormat(time: Long): String = time.convertTime("MMM dd, yyyy")

    /**
     * Headers match other headers only by string equality. Media items are judged the same item by
     * id and the same content by full equality.
     */
    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            if (oldItem is RecentMedia && newItem is RecentMedia) oldItem.id == newItem.id
            else oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            if (oldItem is RecentMedia && newItem is RecentMedia) oldItem == newItem
            else oldItem == newItem
    }


}
