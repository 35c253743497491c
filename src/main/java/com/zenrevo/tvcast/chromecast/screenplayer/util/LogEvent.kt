package com.zenrevo.tvcast.chromecast.screenplayer.util

import android.content.Context
import com.elvishew.xlog.XLog

/** Records an analytics event in the app log. */
fun logEvent(context: Context, event: String) {
    // context is not used; the event goes only to XLog, at info level.
    XLog.i("event: $event")
}

/**
 * Without JvmName, this extension would compile to logEvent(Context, String) and clash with the
 * top-level function above.
 */
@JvmName("logEventOn")
fun Context.logEvent(event: String) = logEvent(this, event)
