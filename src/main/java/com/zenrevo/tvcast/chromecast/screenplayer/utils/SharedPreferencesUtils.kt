package com.zenrevo.tvcast.chromecast.screenplayer.utils

import android.content.Context

/** Boolean flags kept in the app's preferences; a flag never saved reads true. */
object SharedPreferencesUtils {
    /**
     * All flags share one private file named after the package.
     */
    private fun preferences(context: Context) =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * The default is true, so a flag reads on until saveBooleanData stores false.
     */
    fun getBooleanData(context: Context, key: String): Boolean =
        preferences(context).getBoolean(key, true)

    fun saveBooleanData(context: Context, key: String, value: Boolean) {
        // apply writes to disk asynchronously, but a read right after already sees the new value.
        preferences(context).edit().putBoolean(key, value).apply()
    }
}
