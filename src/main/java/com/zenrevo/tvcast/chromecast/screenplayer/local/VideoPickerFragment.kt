package com.zenrevo.tvcast.chromecast.screenplayer.local

import androidx.navigation.fragment.findNavController
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia

/**
 * The device's videos in a grid; a tap casts the video like the audio screen does.
 */
class VideoPickerFragment : AudioPickerFragment() {
    override val mediaType = "video"
    override val screenName = "video"
    override val screenTitle = "Video"
    /**
     * 1 is the video type in RecentMedia.
     */
    override val recentType = 1

    /**
     * Unlike the photo screen, this one goes through the generated action, which carries the item
     * as its argument.
     */
    override fun addToPlaylist(item: RecentMedia) = findNavController().navigate(
        VideoPickerFragmentDirections.actionNavLocalVideoToAddPlaylistBottomSheet(item)
    )
}
