package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The browser tests' steps: the home screen, its drawer, the screen its nav host shows, rows of
 * lists and a page server on loopback.
 */
abstract class BrowserTestBase : AppTest() {
    lateinit var activity: HomeActivity
    private val servers = mutableListOf<NanoHTTPD>()

    @After
    fun stopServers() = servers.forEach { it.stop() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun startHome(): HomeActivity {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return activity
    }

    val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /** Picks a drawer item as the user does; the item acts once the drawer has closed. */
    fun drawer(itemId: Int): Fragment {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(itemId))
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        idle()
        return shown()
    }

    /** The rows a list shows, laid out as on a phone screen. */
    fun rows(list: RecyclerView): List<View> {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Checks the texts of view [textId] in the rows, once the list's update (diffed on another thread) has landed. */
    fun assertRows(expected: List<String>, list: RecyclerView, textId: Int) {
        val texts = { rows(list).map { it.requireViewById<TextView>(textId).text.toString() } }
        waitFor { texts() == expected }
        assertEquals(expected, texts())
    }

    fun View.tap() = performClick().also { idle() }

    /** Runs the main thread until [done] (for up to 10 s), while other threads work; the caller checks the outcome. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    /** Serves [pages] (path to body) on loopback and gives the server's address. */
    fun serve(vararg pages: Pair<String, String>): String {
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response {
                val body = pages.toMap()[session.uri + (session.queryParameterString?.let { "?$it" } ?: "")]
                return if (body == null) newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found")
                else newFixedLengthResponse(Response.Status.OK, "text/html", body)
            }
        }
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        servers += server
        return "http://127.0.0.1:${server.listeningPort}"
    }
}
