package com.zenrevo.tvcast.chromecast.screenplayer.browser

/**
 * Page address used when the browser should show an empty page.
 */
const val BLANK_PAGE = "about:blank"
