package com.zenrevo.tvcast.chromecast.screenplayer.shell

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.MenuItem
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

/** The user's steps that the tests share, on the app's own screens. */
val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * Advances the looper clock by ms and runs the tasks then due. With 0 it runs only what is due
 * now.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper (and its clock) until [done] holds, while other threads (queries, the TV's fetch) work. */
fun waitUntil(done: () -> Boolean) {
    // A real-time limit of 30 s, separate from the looper clock that idle advances.
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep lets other threads run, and idle moves the looper clock 50 ms each round.
        Thread.sleep(5)
        idle(50)
    }
}

fun grantMediaPermissions() = shadowOf(app).grantPermissions(
    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
)

/** Starts Home on a phone on Wi-Fi at 127.0.0.1 whose user allows the media permissions Android 13+ asks for. */
fun startHome(): HomeActivity {
    grantMediaPermissions()
    val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1")) }
    shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
    // Runs tasks posted during setup before any test step.
    return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
}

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

/** Taps a drawer item as a user does: on the open drawer, which then slides shut; gives the screen shown then. */
fun HomeActivity.pick(id: Int): Fragment? {
    // Opens without animation, so the pick happens on an already open drawer.
    binding.drawerLayout.openDrawer(GravityCompat.START, false)
    // Calls the listener directly rather than clicking the menu row.
    onNavigationItemSelected(binding.navView.menu.findItem(id))
    settle()
    return shown
}

fun HomeActivity.tapCastButton() {
    findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.castMenu, 0)
    idle()
}

/** Picks the first device of the open picker: the stand-in TV. */
fun pickTv() {
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    idle()
}

/** Connects the stand-in TV through the toolbar's cast button. */
fun HomeActivity.connectTv(): ConnectableDevice {
    tapCastButton()
    pickTv()
    return CastManager.getInstance().connectableDevice
}

/** Waits until the TV has fetched and plays [bytes]. */
fun ConnectableDevice.awaitPlaying(bytes: ByteArray) = waitUntil { content?.contentEquals(bytes) == true }

/** Waits until the TV plays the file that holds [text]. */
fun ConnectableDevice.awaitPlaying(text: String) = awaitPlaying(text.toByteArray())

fun RecyclerView.tapRow(position: Int) {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    // Waits until the row is bound, since binding can lag the adapter.
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Picks the item titled [title] in the popup menu shown. */
fun clickPopupItem(title: String) {
    val list = shadowOf(app).latestPopupWindow.contentView as ListView
    // Finds the row by title. first throws when no row has it.
    list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }, 0)
    idle()
}

/** The activities started since the last call, oldest first, but for permission requests. */
fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }
    .filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }.toList().reversed()

/**
 * Exactly one started intent of that class. Fails on none or several.
 */
fun List<Intent>.of(type: Class<*>) = single { it.component?.className == type.name }
