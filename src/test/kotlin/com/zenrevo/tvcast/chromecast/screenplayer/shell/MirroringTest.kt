/*
 * Opens the TV mirroring screen from the drawer and follows its scan through scan, which reads as
 * the progress value plus whether Start is visible. awaitFirstStep waits for the background scan's
 * first step. The first test traces the progress steps and checks that Start ends the cast session
 * and opens wireless display settings. The second makes unresolvable intents fail, so Start must
 * fall back to cast settings or show a toast.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.home.ZenreVoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MirroringTest : AppTest() {
    private fun HomeActivity.openMirroring(): ZenreVoActivity {
        pick(R.id.nav_screen_mirroring_tv)
        // The screen is built from the intent the drawer pick started. of requires exactly one
        // such intent.
        return Robolectric.buildActivity(ZenreVoActivity::class.java, started().of(ZenreVoActivity::class.java)).setup().get()
    }

    /** Idles until the scan, begun on a background thread, has taken its first step. */
    private fun ZenreVoActivity.awaitFirstStep() = waitUntil { binding.progressBar.progress != 0 }

    private val ZenreVoActivity.scan get() = "${binding.progressBar.progress} ${binding.btnStart.visibility == View.VISIBLE}"

    @Test
    fun scanFillsInFiveStepsRefreshScansAgainAndStartEndsCastingForWifiDisplay() {
        val home = startHome()
        // The TV is connected first so that Start can be seen to disconnect it.
        home.connectTv()
        assertTrue(CastManager.getInstance().isConnected)
        val mirror = home.openMirroring()
        val steps = mutableListOf<String>()
        mirror.awaitFirstStep()
        steps += mirror.scan
        idle(300)
        steps += mirror.scan
        mirror.binding.ivRefresh.performClick()
        steps += mirror.scan
        mirror.awaitFirstStep()
        steps += mirror.scan
        idle(900)
        steps += mirror.scan
        idle(300)
        steps += mirror.scan
        // A step adds 20 every 300 ms: 20 after the first step, then 40. Refresh resets to 0. 900
        // ms after the new first step reads 80, and 300 ms more reaches 100, where Start appears.
        assertEquals(listOf("20 false", "40 false", "0 false", "20 false", "80 false", "100 true"), steps)

        mirror.binding.btnStart.performClick()
        assertFalse(CastManager.getInstance().isConnected)
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", started().single().action)
    }

    @Test
    fun startFallsBackToCastSettingsElseSaysDeviceNotSupported() {
        val mirror = startHome().openMirroring()
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded.
        shadowOf(app).checkActivities(true)
        mirror.awaitFirstStep()
        // 1200 ms covers the four remaining 300 ms steps, taking 20 to 100 so that Start shows.
        idle(1200)
        mirror.binding.btnStart.performClick()
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast())

        // Registering this filter makes CAST_SETTINGS resolvable while wireless display settings
        // stays unresolvable. Start then takes the fallback.
        val castSettings = ComponentName("com.android.settings", "CastSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(castSettings)
        shadowOf(app.packageManager).addIntentFilterForActivity(castSettings,
            IntentFilter("android.settings.CAST_SETTINGS").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        mirror.binding.btnStart.performClick()
        assertEquals("android.settings.CAST_SETTINGS", started().single().action)
    }
}
