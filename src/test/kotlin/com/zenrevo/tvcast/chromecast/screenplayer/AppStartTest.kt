package com.zenrevo.tvcast.chromecast.screenplayer

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastApplication
import com.zenrevo.tvcast.chromecast.screenplayer.home.HomeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.intro.splashintro.IntroActivity
import com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc.IntroOneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun introShowsFirstPageAndThirdNextOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() is CastApplication)
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals(0, intro.binding.viewPager.currentItem)
        assertTrue(intro.supportFragmentManager.fragments.any { it is IntroOneFragment && it.isResumed })

        repeat(3) {
            intro.binding.btnNextFirst.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, intro.binding.viewPager.currentItem)
        val started = shadowOf(intro).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.nav_home, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
    }
}
