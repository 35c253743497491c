package com.zenrevo.tvcast.chromecast.screenplayer.util

import android.app.Activity
import android.os.SystemClock
import android.widget.FrameLayout
import com.vapp.admoblibrary.ads.AdmodUtils

/**
 * The app's ad calls, made through the ad library; every interstitial callback runs once the ad
 * (if any) is gone.
 */
object Admob {
    /** At most one interstitial through showAdInterCheckTime within this many ms. */
    const val INTER_INTERVAL = 30_000L

    /** When (SystemClock.elapsedRealtime) showAdInterCheckTime last showed an interstitial. */
    var lastInterTime: Long? = null
        private set

    /** Set once the rate prompt was offered, so it shows once per process. */
    var rateShowed = false

    fun showAdBanner(activity: Activity, id: String, container: FrameLayout) {
        AdmodUtils.getInstance().loadAdBanner(activity, id, container)
    }

    fun showAdNative(activity: Activity, id: String, container: FrameLayout) {
        AdmodUtils.getInstance().loadAdNative(activity, id, container)
    }

    fun showAdInter(activity: Activity, id: String, onDone: () -> Unit) {
        AdmodUtils.getInstance().loadAndShowAdInterstitial(activity, id) { onDone() }
    }

    /** Shows an interstitial unless one was shown within [INTER_INTERVAL]; onDone runs either way. */
    fun showAdInterCheckTime(activity: Activity, id: String, onDone: () -> Unit) {
        // elapsedRealtime is used rather than wall-clock time, so changing the device clock cannot
        // shorten or stretch the interval.
        val now = SystemClock.elapsedRealtime()
        val last = lastInterTime
        // A null last means no interstitial yet in this process. For example, last 100_000 and now
        // 120_000 gives 20_000 < 30_000, so no ad and onDone runs at once.
        if (last != null && now - last < INTER_INTERVAL) {
            onDone()
            return
        }
        // The time is stamped before the ad loads, so a load that fails or never shows still
        // starts a new interval.
        lastInterTime = now
        showAdInter(activity, id, onDone)
    }
}
