package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

val HomeActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

val HomeActivity.shown: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

/** Lets the drawer slide for a second: Robolectric draws no frames, so each step draws the window. */
fun Activity.settle() {
    val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    repeat(10) {
        idle(100)
        window.decorView.draw(canvas)
    }
}

/** Taps a drawer item as a user does: on the open drawer, which then slides shut. */
fun HomeActivity.pick(id: Int) {
    binding.drawerLayout.openDrawer(GravityCompat.START, false)
    onNavigationItemSelected(binding.navView.menu.findItem(id))
    settle()
}

/** The activities started since the last call, oldest first, but for permission requests. */
fun started(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    .filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }.toList().reversed()

fun List<Intent>.of(type: Class<*>) = single { it.component?.className == type.name }
