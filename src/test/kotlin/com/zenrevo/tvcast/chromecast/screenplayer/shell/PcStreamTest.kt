/*
 * Picks PC mirroring, builds PcSettingActivity from the launched intent, and expects it to start
 * AppService with StartStream. The screen's toolbar must be titled settings, and its navigation
 * button must finish the screen. Opening the same screen from the settings item must start no
 * service.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.service.helper.IntentAction
import com.zenrevo.tvcast.chromecast.screenplayer.stream_to_pc.PcSettingActivity
import info.dvkr.screenstream.service.AppService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PcStreamTest : AppTest() {
    @Test
    fun mirroringToPcOpensTheSettingsScreenWhichStartsTheStreamService() {
        // nextStartedService consumes each recorded service start, so the final null means no new
        // one.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val home = startHome()
        home.pick(R.id.nav_screen_mirroring_pc_phone)
        // The first PC visit also starts the PC guide, so of selects the settings screen among the
        // launched intents.
        val screen = Robolectric.buildActivity(PcSettingActivity::class.java, started().of(PcSettingActivity::class.java)).setup().get()
        val service = app.nextStartedService
        assertEquals(AppService::class.java.name, service.component!!.className)
        assertEquals(IntentAction.StartStream, IntentAction.fromIntent(service))

        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(screen.getString(R.string.settings), toolbar.title)
        toolbar.children.first { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)

        home.pick(R.id.nav_settings)
        Robolectric.buildActivity(PcSettingActivity::class.java, started().of(PcSettingActivity::class.java)).setup()
        assertNull(app.nextStartedService)
    }
}
