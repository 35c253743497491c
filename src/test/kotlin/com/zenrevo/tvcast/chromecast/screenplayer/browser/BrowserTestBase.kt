package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.shown
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import fi.iki.elonen.NanoHTTPD
import org.junit.After

/**
 * The browser tests' steps: the screen Home's nav host shows, rows of lists and a page server on
 * loopback.
 */
abstract class BrowserTestBase : AppTest() {
    lateinit var activity: HomeActivity
    /**
     * Each server that serve starts is kept here so stopServers can stop it after the test.
     */
    private val servers = mutableListOf<NanoHTTPD>()

    @After
    fun stopServers() = servers.forEach { it.stop() }

    fun shown(): Fragment = activity.shown!!

    /** The rows a list shows, laid out as on a phone screen. */
    fun rows(list: RecyclerView): List<View> {
        // Idling first lets pending list updates post before the layout pass.
        idle()
        // A fixed 1080×2000 exact measure and layout makes the list create and bind the rows that
        // fit that size; rows beyond it are not children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Waits until the rows show [expected] in view [textId], once the list's update (diffed on another thread) has landed. */
    fun assertRows(expected: List<String>, list: RecyclerView, textId: Int) =
        waitUntil { rows(list).map { it.requireViewById<TextView>(textId).text.toString() } == expected }

    /**
     * The idle after the click lets the work the click posts run before the next assertion.
     */
    fun View.tap() = performClick().also { idle() }

    /** Serves [pages] (path to body) on loopback and gives the server's address. */
    fun serve(vararg pages: Pair<String, String>) = serve { pages.toMap()[it] }

    /** Serves the body that [answer] gives for a path and query, on loopback; gives the server's address. */
    fun serve(answer: (String) -> String?): String {
        // Port 0 lets the system choose a free port; listeningPort reports it once started.
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response {
                // The query string is appended so [answer] can tell apart requests to one path,
                // e.g. "/api/?q=cat".
                val body = answer(session.uri + (session.queryParameterString?.let { "?$it" } ?: ""))
                return if (body == null) newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found")
                else newFixedLengthResponse(Response.Status.OK, "text/html", body)
            }
        }
        // The second argument makes the server's thread a daemon, so it cannot keep the test run
        // alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        servers += server
        return "http://127.0.0.1:${server.listeningPort}"
    }
}
