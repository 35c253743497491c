/*
 * Sets a view's visibility; GONE also frees the view's layout space.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.utils

import android.view.View

fun gone(view: View) {
    view.visibility = View.GONE
}

fun visible(view: View) {
    view.visibility = View.VISIBLE
}
