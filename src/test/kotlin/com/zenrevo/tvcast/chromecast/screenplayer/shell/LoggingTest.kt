package com.zenrevo.tvcast.chromecast.screenplayer.shell

import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LoggingTest : AppTest() {
    @Test
    fun eventsGoToTodaysLogFileInTheCacheWhereDayOldFilesAreCleaned() {
        val app = RuntimeEnvironment.getApplication()
        val old = File(app.cacheDir, "old.log").apply {
            writeText("old")
            setLastModified(System.currentTimeMillis() - 2 * 86_400_000L)
        }
        startHome()
        val today = File(app.cacheDir, "${app.hashCode()}-${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())}.log")
        val deadline = System.currentTimeMillis() + 10_000
        while (!(today.exists() && today.readText().contains("event: home_screen")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(today.readText().contains("event: home_screen"))
        assertFalse(old.exists())
    }
}
