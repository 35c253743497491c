package com.zenrevo.tvcast.chromecast.screenplayer.browser.model

/**
 * A video link found on a page. mediaType is the file extension ("mp4"); the video list prefixes
 * "video/" to make the MIME type.
 */
data class MediaModel(
    val url: String,
    val mediaType: String,
    val mediaTitle: String,
    val location: PlaybackLocation,
    val thumbUrl: String? = null
) {
    /**
     * REMOTE is the only value, so every MediaModel carries it.
     */
    enum class PlaybackLocation { REMOTE }
}
