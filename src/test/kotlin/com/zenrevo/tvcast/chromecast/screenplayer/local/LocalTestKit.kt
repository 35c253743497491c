package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.Manifest
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import io.realm.Realm
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

/** What the tests of issue 6 share: the user's steps on HomeActivity and what they wait for. */
val app get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Lets background work (queries, the TV's fetch) finish and reach the main thread. */
fun waitUntil(check: () -> Boolean) {
    repeat(300) {
        idle()
        if (check()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

/** The user allows the media permissions an Android 13+ phone asks for. */
fun grantMedia() = shadowOf(app).grantPermissions(
    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
)

/** Views don't draw here, so the drawer's close animation is finished at once. */
fun HomeActivity.openFromDrawer(itemId: Int) {
    binding.drawerLayout.openDrawer(GravityCompat.START, false)
    onNavigationItemSelected(binding.navView.menu.findItem(itemId))
    binding.drawerLayout.closeDrawer(GravityCompat.START, false)
    idle()
}

val HomeActivity.shownFragment: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

val HomeActivity.navController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Puts the phone on Wi-Fi at 127.0.0.1 and picks the stand-in TV from the toolbar's cast button. */
fun HomeActivity.connectTv(): ConnectableDevice {
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
    shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.castMenu, 0)
    idle()
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    idle()
    return CastManager.getInstance().connectableDevice
}

/** Waits until the TV has fetched and plays [bytes]. */
fun ConnectableDevice.awaitPlaying(bytes: ByteArray) = waitUntil { content?.contentEquals(bytes) == true }

fun RecyclerView.tapRow(position: Int) {
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Taps the row's menu icon and picks the option at [option] (Add to playlist, Cast, Play). */
fun RecyclerView.chooseOption(position: Int, option: Int) {
    findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_menu).performClick()
    idle()
    (shadowOf(app).latestPopupWindow.contentView as ListView).performItemClick(null, option, 0)
    idle()
}

/** The activities started since the last call. */
fun startedActivities(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

fun Intent.isFor(activity: String) = component?.className?.endsWith(activity) == true

fun recentMedia(): List<RecentMedia> = Realm.getDefaultInstance().where(RecentMedia::class.java).findAll().toList()
