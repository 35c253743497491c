package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activity in front: set when one is created or resumed, cleared when it pauses.
 * CastManager shows its device picker on it and checks it before opening a control screen.
 */
object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    /**
     * Null from a pause until the next create or resume, so readers must allow for no activity.
     */
    var activity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Only the held activity clears it, so a pause of any other activity leaves the current
        // one in place.
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
