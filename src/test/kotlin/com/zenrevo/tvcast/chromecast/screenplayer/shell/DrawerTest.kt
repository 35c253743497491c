/*
 * Checks Home's navigation drawer and toolbar through the shared helpers: pick opens the drawer,
 * selects an item and lets the drawer slide shut, and started() drains the activities launched
 * since its previous call. Each test starts Home with startHome and then compares results against
 * expected values: the nav controller's destination and back stack, the fragment shown, the
 * launched intents, the latest dialog, or Admob's last interstitial time. Because started()
 * consumes what it returns, calling it before a step clears earlier launches, so the next call
 * shows only what that step launched.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.home.ZenreVoActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.cast_tv.CastTVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_mirror_tv.TVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_pc.PCGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.stream_to_pc.PcSettingActivity
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerTest : AppTest() {
    /**
     * Walks every drawer item that stays inside Home's nav graph, then the three that start other
     * activities. After each in-graph pick, the entry below the current one must be nav_home. So
     * moving from one drawer screen to another leaves only home beneath it, not the previous
     * screen.
     */
    @Test
    fun everyItemOpensItsScreenAboveHome() {
        val home = startHome()
        // The expected fragment is matched by simple class name against shown, which reads the nav
        // host's primary navigation fragment.
        val screens = listOf(
            R.id.nav_cast_web_image to "FragmentCastWebImage",
            R.id.nav_cast_web_video to "FragmentCastWebVideo",
            R.id.nav_how_to_use to "GuideFragment",
            R.id.nav_history to "FragmentWebHistory",
            R.id.nav_playlist to "PlaylistFragment",
            R.id.nav_bookmarks to "FragmentWebBookmark",
            R.id.nav_recent_media to "RecentFragment",
            R.id.nav_local_photo to "ImagePickerFragment",
            R.id.nav_local_video to "VideoPickerFragment",
            R.id.nav_local_audio to "AudioPickerFragment",
            R.id.nav_home to "HomeFragment"
        )
        // The list ends on nav_home, so home itself is checked too. Its previous entry must be
        // null, meaning it is the root: after nav_local_audio, picking nav_home leaves nothing
        // beneath it.
        for ((id, type) in screens) {
            home.pick(id)
            assertEquals(id, home.nav.currentDestination!!.id)
            assertEquals(type, home.shown!!.javaClass.simpleName)
            assertEquals(if (id == R.id.nav_home) null else R.id.nav_home, home.nav.previousBackStackEntry?.destination?.id)
        }
        // Drains whatever the in-graph picks launched, such as the cast guide that the first
        // local-media pick opens. The loop below then sees only the launches from its own picks.
        started()
        // of uses single, so each pick must start exactly one intent of the named class. Other
        // intents may come with it, such as the PC guide on the first PC-mirroring visit.
        for ((id, type) in listOf(
            R.id.nav_screen_mirroring_tv to ZenreVoActivity::class.java,
            R.id.nav_screen_mirroring_pc_phone to PcSettingActivity::class.java,
            R.id.nav_settings to PcSettingActivity::class.java
        )) {
            home.pick(id)
            started().of(type)
        }
    }

    /**
     * Rate opens an AlertDialog. A share tap right after it must launch nothing, while the
     * dialog's positive button opens the store page. On a fresh Home, share wraps the same store
     * link in a chooser.
     */
    @Test
    fun rateAndShareOfferTheStoreLinkAndDropTapsWithinThreeSeconds() {
        val home = startHome()
        val store = "https://play.google.com/store/apps/details?id=${home.packageName}"
        home.pick(R.id.nav_rate_us)
        val rate = ShadowDialog.getLatestDialog() as AlertDialog
        home.pick(R.id.nav_share)
        // Share is picked about one second after rate, because pick's settle idles 10 × 100 ms.
        // That falls inside the three seconds named by the test, so nothing is launched.
        assertEquals(emptyList<Intent>(), started())
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the button click so that its intent gets recorded.
        idle()
        assertEquals(Uri.parse(store), started().single().data)

        // Share is checked on a newly started Home rather than the first one, whose last tap was
        // under three seconds ago.
        startHome().pick(R.id.nav_share)
        val chooser = started().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent in EXTRA_INTENT. That intent's EXTRA_TEXT must
        // be exactly the store URL.
        assertEquals(store, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun toolbarOpensTheDrawerTheCastPickerSettingsAndTheGuides() {
        val home = startHome()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        // The first ImageButton child of the toolbar is the navigation icon. settle lets the
        // drawer animation finish before isDrawerOpen is read.
        toolbar.children.first { it is ImageButton }.performClick()
        home.settle()
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // performIdentifierAction runs a menu item's handler as a tap would.
        toolbar.menu.performIdentifierAction(R.id.castMenu, 0)
        val picker = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.cast_pick_device), picker.findViewById<TextView>(R.id.alertTitle).text)

        // No idle runs between or after these calls, so the intents checked below are those
        // started during the calls themselves.
        for (item in listOf(R.id.action_settings, R.id.guide_mirror_tv, R.id.guide_mirror_pc, R.id.guide_cast)) {
            toolbar.menu.performIdentifierAction(item, 0)
        }
        // Each intent maps to its class name and the single extra key whose boolean is true.
        // Settings must have null extras. Each guide must have exactly one true flag, or single
        // throws.
        assertEquals(
            listOf(
                PcSettingActivity::class.java.name to null,
                TVGuideActivity::class.java.name to "startMirroring",
                PCGuideActivity::class.java.name to "startMirroringPC",
                CastTVGuideActivity::class.java.name to "startCastToTv"
            ),
            started().map { intent -> intent.component!!.className to intent.extras?.keySet()?.single { intent.getBooleanExtra(it, false) } }
        )
    }

    /**
     * The PC and TV guides show only on the first visit to their own item. The three local-media
     * items share one cast guide: video opens it, and the photo and audio picks that follow open
     * none.
     */
    @Test
    fun firstPcMirroringAndCastVisitsShowTheirGuideOnce() {
        val home = startHome()
        // started() drains on each call, so this returns only the guides launched by this one
        // pick.
        fun guidesAfter(id: Int): List<String> {
            home.pick(id)
            return started().map { it.component!!.className }.filter { it.endsWith("GuideActivity") }
        }
        val pc = listOf(PCGuideActivity::class.java.name)
        val tv = listOf(TVGuideActivity::class.java.name)
        val cast = listOf(CastTVGuideActivity::class.java.name)
        val none = emptyList<String>()
        assertEquals(
            listOf(pc, none, tv, none, cast, none, none),
            listOf(
                R.id.nav_screen_mirroring_pc_phone, R.id.nav_screen_mirroring_pc_phone,
                R.id.nav_screen_mirroring_tv, R.id.nav_screen_mirroring_tv,
                R.id.nav_local_video, R.id.nav_local_photo, R.id.nav_local_audio
            ).map(::guidesAfter)
        )
    }

    /**
     * Traces the interval check. Assume the ad time is set during the first pick. That pick's
     * settle adds 1000 ms, and the next advance adds INTER_INTERVAL − 2000, so the bookmarks pick
     * runs about 1000 ms short of the interval and shows no ad. That pick's settle and the further
     * 1000 ms then put the playlist pick past the interval.
     */
    @Test
    fun interstitialShowsAtMostOncePerIntervalWhileEveryItemStillOpens() {
        // A day's jump puts the first pick outside any interval counted from a time stored
        // earlier.
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        val home = startHome()
        val before = Admob.lastInterTime
        home.pick(R.id.nav_history)
        val shown = Admob.lastInterTime
        assertNotEquals(before, shown)

        ShadowSystemClock.advanceBy(Duration.ofMillis(Admob.INTER_INTERVAL - 2000))
        home.pick(R.id.nav_bookmarks)
        // The screen still opens when the ad is skipped.
        assertEquals(R.id.nav_bookmarks, home.nav.currentDestination!!.id)
        assertEquals(shown, Admob.lastInterTime)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        home.pick(R.id.nav_playlist)
        assertEquals(R.id.nav_playlist, home.nav.currentDestination!!.id)
        assertTrue(Admob.lastInterTime!! - shown!! >= Admob.INTER_INTERVAL)
    }

    /**
     * Picking the screen already shown must keep it current. A later back press and an animated
     * drawer close must then leave Home on nav_home, not return to history.
     */
    @Test
    fun pickingTheScreenShownLeavesNothingToActOnLaterClosings() {
        val home = startHome()
        home.pick(R.id.nav_history)
        home.pick(R.id.nav_history)
        assertEquals(R.id.nav_history, home.nav.currentDestination!!.id)
        home.onBackPressed()
        idle()
        // The drawer opens without animation and closes with it. settle lets the close complete so
        // its callbacks run.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        home.binding.drawerLayout.closeDrawer(GravityCompat.START)
        home.settle()
        assertEquals(R.id.nav_home, home.nav.currentDestination!!.id)
    }
}
