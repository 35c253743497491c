package com.zenrevo.tvcast.chromecast.screenplayer.recent

import android.Manifest
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.TestMediaStore
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

/** Drives HomeActivity as a user does, with the host's media and the TV on this machine. */
abstract class DataTest : AppTest() {
    lateinit var home: HomeActivity
    val app: Context get() = RuntimeEnvironment.getApplication()
    val host get() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val shown: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    val device get() = CastManager.getInstance().connectableDevice
    val viewModel get() = ViewModelProvider(home)[MediaDatabaseViewModel::class.java]

    fun startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1")) }
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
    }

    fun addVideo(name: String) = TestMediaStore.add(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4", name.toByteArray(), 1_700_000_000
    )

    /** Views don't draw here, so the drawer opens and closes without animation. */
    fun openFromDrawer(itemId: Int, screen: Class<*>): View {
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        home.onNavigationItemSelected(home.binding.navView.menu.findItem(itemId))
        home.binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        return waitForScreen(screen)
    }

    fun waitForScreen(screen: Class<*>): View {
        waitUntil { screen.isInstance(shown) && shown.view != null }
        return shown.requireView()
    }

    /** Opens the device picker as the cast button does, and picks the TV. */
    fun connectTv() {
        CastManager.getInstance().onCastMenuClick()
        pickTv()
    }

    fun pickTv() {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        idle()
    }

    /** Waits until the TV shows [title], fetched in full. */
    fun waitForTv(title: String) = waitUntil { device?.title == title && device.content != null }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its clock) until [condition] holds; lists diff and media load off it. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    fun clickPopupItem(title: String) {
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }, 0)
        idle()
    }

    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts of the rows in adapter order: a title, or a date header's text. */
    fun RecyclerView.texts(): List<String?> = (0 until (adapter?.itemCount ?: 0)).map { position ->
        findViewHolderForAdapterPosition(position)?.itemView?.let {
            (it.findViewById<TextView>(R.id.tvTitle) ?: it as TextView).text.toString()
        }
    }

    fun RecyclerView.clickMore(position: Int) = row(position).findViewById<View>(R.id.ivMore).performClick()
}
