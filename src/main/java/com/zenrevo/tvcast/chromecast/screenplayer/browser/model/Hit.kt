package com.zenrevo.tvcast.chromecast.screenplayer.browser.model

/**
 * One image of an image-service search, read by Gson under the service's keys.
 */
data class Hit(
    val id: Long,
    val pageURL: String,
    val previewURL: String,
    val largeImageURL: String
)
