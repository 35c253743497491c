/*
 * Builds and shows a two-button dialog over the given activity; Rate sends an ACTION_VIEW intent
 * for the store page built from the package name.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** Asks for a rating; Rate opens the app's store page. */
fun showRate(activity: Activity) {
    // The Later button has a null listener, but an AlertDialog button still dismisses the dialog
    // on click.
    AlertDialog.Builder(activity)
        .setTitle("Rate this app")
        .setMessage("Enjoying the app? Please rate it on the store.")
        .setPositiveButton("Rate") { _, _ ->
            activity.startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
            )
        }
        .setNegativeButton("Later", null)
        .show()
}
