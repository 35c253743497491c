/*
 * Plants a cache file dated two days back, then starts Home. It then waits until today's log,
 * named from the application's hashCode and the yyyy-MM-dd date, contains home_screen. By then the
 * old file must be deleted.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.text.format.DateUtils
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LoggingTest : AppTest() {
    @Test
    fun eventsGoToTodaysLogFileInTheCacheWhereDayOldFilesAreCleaned() {
        val old = File(app.cacheDir, "old.log").apply {
            writeText("old")
            setLastModified(System.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS)
        }
        startHome()
        val today = File(app.cacheDir, "${app.hashCode()}-${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())}.log")
        waitUntil { today.exists() && today.readText().contains("event: home_screen") }
        assertFalse(old.exists())
    }
}
