package com.zenrevo.tvcast.chromecast.screenplayer.browser.model

import androidx.annotation.DrawableRes

/**
 * A site shortcut on the browser's start page.
 */
data class WebPage(val name: String, val url: String, @DrawableRes val iconId: Int)
