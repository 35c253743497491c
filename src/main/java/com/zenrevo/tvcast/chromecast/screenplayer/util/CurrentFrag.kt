package com.zenrevo.tvcast.chromecast.screenplayer.util

import androidx.fragment.app.Fragment

private var currentFragName = ""

/** Name of the screen the home nav host shows, as that screen last set it. */
val currentFrag: String get() = currentFragName

/**
 * The receiver is not used; it only limits callers to fragments. The last caller wins,
 * process-wide.
 */
fun Fragment.setCurrentFrag(name: String) {
    currentFragName = name
}
