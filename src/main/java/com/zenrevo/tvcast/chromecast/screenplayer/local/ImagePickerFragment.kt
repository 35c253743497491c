package com.zenrevo.tvcast.chromecast.screenplayer.local

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.saveToRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia

/**
 * The device's photos in a grid. A tap casts the photo together with the list, which opens the
 * image control screen.
 */
class ImagePickerFragment : AudioPickerFragment() {
    override val mediaType = "image"
    override val screenName = "photo"
    override val screenTitle = "Photo"
    /**
     * 0 is the image type in RecentMedia.
     */
    override val recentType = 0

    /**
     * The graph has no action from this screen to the sheet, so its destination is opened
     * directly with the same argument.
     */
    override fun addToPlaylist(item: RecentMedia) = findNavController().navigate(
        R.id.addPlaylistBottomSheet, bundleOf("item_to_add" to item)
    )

    override fun startMedia(media: Media, position: Int, mediaList: ArrayList<Media>) {
        // Saved as recent before the cast starts, so the entry is kept even if playLocalImage
        // throws.
        media.saveToRecentMedia(recentType)
        // The whole list and the tapped position go to the cast manager, not only the tapped
        // photo.
        CastManager.getInstance().playLocalImage(requireActivity(), mediaList, position)
    }
}
