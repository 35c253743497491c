/*
 * Checks the onboarding IntroActivity. It must show three pages, each with its title and subtitle,
 * and its last Next must replace the task with Home, which then opens on its home destination. A
 * second test removes the active network, so the intro shows a connection dialog whose button
 * opens Wi-Fi settings once and closes the dialog.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastApplication
import com.zenrevo.tvcast.chromecast.screenplayer.home.HomeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.intro.splashintro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IntroTest : AppTest() {
    @Test
    fun pagesShowTheirTitlesAndLastNextReplacesTheTaskWithHome() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // With the connectivity shadow left in its default state, no connection dialog appears.
        assertNull(ShadowDialog.getLatestDialog())
        // The indicator's first child holds one view per page, giving three.
        assertEquals(3, (intro.binding.dotsIndicator.getChildAt(0) as ViewGroup).childCount)
        // Each title is read before its tap, so the third tap is the last page's Next.
        val titles = List(3) {
            val title = "${intro.binding.txtTitle.text} / ${intro.binding.txtSubTitle.text}"
            intro.binding.btnNextFirst.performClick()
            idle()
            title
        }
        assertEquals(
            listOf(
                "Turn On TV / Both your phone and Smart TV must be connected to the same wifi",
                "How To Connect / Use the buttons on the right of corner to quickly connect with your TV",
                "Let's Get Started / To begin, navigate or search for all you want to watch on your TV"
            ), titles
        )
        val intent = started().of(HomeActivity::class.java)
        // Only the two task flags are masked out and compared. Both must be set, and any other
        // flags are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

        // Home opens on its home screen, under the app's Application class.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idle()
        assertEquals(R.id.nav_home, home.nav.currentDestination!!.id)
        assertTrue(home.shown is HomeFragment)
        assertTrue(app is CastApplication)
    }

    @Test
    fun offlineShowsTheConnectionDialogWhoseButtonOpensWifiSettingsOnce() {
        // With a null active network, the intro treats the phone as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        val button = dialog.findViewById<View>(R.id.btn_connect)
        // Two clicks but only one settings intent: the first click dismisses the dialog, so the
        // second starts nothing.
        button.performClick()
        button.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(Settings.ACTION_WIFI_SETTINGS), started().map { it.action })
    }
}
