package com.zenrevo.tvcast.chromecast.screenplayer.browser.model

/**
 * The body of an image-service search, read by Gson.
 */
data class PixabayModel(val hits: List<Hit>)
