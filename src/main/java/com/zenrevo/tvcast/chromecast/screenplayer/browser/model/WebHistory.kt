package com.zenrevo.tvcast.chromecast.screenplayer.browser.model

import io.realm.RealmObject

/**
 * A visited page. The queries in WebDataViewModel read the fields "url" and "timeStamp" by name;
 * timeStamp is the time the entry was created.
 */
open class WebHistory(
    var name: String = "",
    var url: String = "",
    var timeStamp: Long = System.currentTimeMillis()
) : RealmObject()
