package com.zenrevo.tvcast.chromecast.screenplayer.browser.model

import io.realm.RealmObject

/**
 * A saved page. The queries in WebDataViewModel read the fields "name" and "url" by name.
 */
open class WebBookmark(
    var name: String = "",
    var url: String = ""
) : RealmObject()
