/*
 * Gives each ad placement one named string constant, to be passed as the id argument of the ad
 * calls.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.util

/** Ad unit ids of the app's placements. */
object Ads {
    const val BANNER_ID = "banner"
    const val INTER_HOME = "inter_home"
    const val INTER_MIRROR = "inter_mirror"
    const val INTER_CAST_WEB_VIDEO = "inter_cast_web_video"
    const val INTER_SUGGEST_IMAGE = "inter_suggest_image"
    const val INTER_SUGGEST_VIDEO = "inter_suggest_video"
    const val NATIVE_HOME = "native_home"
}
