/*
 * Drives the intro guide activities page by page with walk. For each page, walk records the button
 * label and whether the left arrow, right arrow and dots are visible, then taps the button. Tests
 * reach the guides from How to use, from drawer items and from the home mirroring card, then read
 * the intents each guide's Start launches through started(). The intent a guide starts is handed
 * back to the same Home with newIntent, to see which screen Home opens next.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.view.GravityCompat
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.home.HomeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.home.ZenreVoActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.GuideFragment
import com.zenrevo.tvcast.chromecast.screenplayer.intro.cast_tv.CastTVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_mirror_tv.TVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_pc.PCGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.service.helper.IntentAction
import com.zenrevo.tvcast.chromecast.screenplayer.stream_to_pc.PcSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideTest : AppTest() {
    /** Per page: the button's word, then "+" or "-" for the left arrow, the right arrow and the dots. */
    private val pages = listOf("Next -++", "Next +++", "Start +--")

    /** Taps the guide's button on each of its three pages, noting what each page shows. */
    private fun walk(type: Class<out Activity>, intent: Intent): Activity {
        // The guide is built from the intent Home actually started, so it has that intent's
        // extras.
        val guide = Robolectric.buildActivity(type, intent).setup().get()
        // A page is read before its button is tapped, so the third entry is the last page and its
        // tap is Start. For example, "Next -++" means the left arrow is hidden and the right arrow
        // and dots are shown.
        assertEquals(pages, List(3) {
            val marks = listOf(R.id.imgLeft, R.id.imgRight, R.id.dotsIndicator)
                .joinToString("") { if (guide.findViewById<View>(it).visibility == View.VISIBLE) "+" else "-" }
            val button = guide.findViewById<Button>(R.id.btnNextFirst)
            "${button.text} $marks".also { button.performClick(); idle() }
        })
        return guide
    }

    @Test
    fun howToUseOpensEachGuideWhoseStartTakesHomeOnToItsScreen() {
        // The controller is kept so that later guide intents reach this same Home through
        // newIntent.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        home.pick(R.id.nav_how_to_use)
        val guides = (home.shown as GuideFragment).binding
        // The calls to started() inside drain the guide's launch and Home's intent. The final call
        // returns only what Home launched after receiving that intent.
        fun startFrom(button: View, type: Class<out Activity>): List<Intent> {
            button.performClick()
            walk(type, started().of(type))
            controller.newIntent(started().of(HomeActivity::class.java))
            home.settle()
            return started()
        }
        startFrom(guides.btnTv, TVGuideActivity::class.java).of(ZenreVoActivity::class.java)
        val stream = startFrom(guides.btnPc, PCGuideActivity::class.java).of(PcSettingActivity::class.java)
        // The PC path must ask PcSettingActivity to start the stream.
        assertEquals(IntentAction.StartStream, IntentAction.fromIntent(stream))
        // Starting from the cast guide launches nothing. Instead, Home opens its drawer, which is
        // checked next.
        assertEquals(emptyList<Intent>(), startFrom(guides.btnCastTv, CastTVGuideActivity::class.java))
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun guidesOpenedWithoutTheirExtraCloseOnStart() {
        // On a fresh Home, the first PC-mirroring pick and the first local-media pick open these
        // guides without the extra the guide buttons pass. Start must then finish each guide and
        // launch nothing.
        val home = startHome()
        home.pick(R.id.nav_screen_mirroring_pc_phone)
        home.pick(R.id.nav_local_photo)
        // The launches are captured once, because started() drains. Both guides are looked up in
        // this one list.
        val opened = started()
        for (type in listOf(PCGuideActivity::class.java, CastTVGuideActivity::class.java)) {
            assertTrue(walk(type, opened.of(type)).isFinishing)
            assertEquals(emptyList<Intent>(), started())
        }
    }

    /**
     * The first click must open the TV guide with startMirroring set. The second click must go
     * straight to the mirroring screen, found among only the intents that click started.
     */
    @Test
    fun mirroringCardShowsTheGuideOnTheFirstVisitThenMirroring() {
        val home = startHome()
        val card = (home.shown as HomeFragment).binding.cvMirroring
        card.performClick()
        assertTrue(started().of(TVGuideActivity::class.java).getBooleanExtra("startMirroring", false))
        card.performClick()
        started().of(ZenreVoActivity::class.java)
    }
}
