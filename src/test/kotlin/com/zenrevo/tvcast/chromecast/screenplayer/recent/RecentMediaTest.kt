/*
 * Covers the recent-media list. Casts from the home screen and from a web source are saved and
 * listed newest first under date headers. They can be replayed from the list, which moves them to
 * the top, and cleared one at a time or all at once. A loopback HTTP server supplies the web
 * video's bytes. The other tests need no screen: deletes match on lastModified, AdapterRecentMedia
 * inserts day headers, and rows rebound to another media type reset their info line and play icon.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.recent

import android.text.format.DateUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterPlaylistItem
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.browser.saveToRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.home.HomeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsActivity
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsOnlineActivity
import com.zenrevo.tvcast.chromecast.screenplayer.shell.app
import com.zenrevo.tvcast.chromecast.screenplayer.shell.awaitPlaying
import com.zenrevo.tvcast.chromecast.screenplayer.shell.clickPopupItem
import com.zenrevo.tvcast.chromecast.screenplayer.shell.connectTv
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pick
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecentMediaTest : DataTest() {
    /**
     * Header date format, in the default locale; today's header shows "Today - " before this text.
     */
    private val day = SimpleDateFormat("MMM dd, yyyy")

    @Test
    fun castsLandInRecentNewestFirstReplayMoveUpAndClearOneOrAll() {
        addVideo("clip.mp4")
        // Port 0 lets the system choose a free port. The handler declares a length of 3 and writes
        // exactly the three bytes of "web".
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/web.mp4") { it.sendResponseHeaders(200, 3); it.responseBody.use { body -> body.write("web".toByteArray()) } }
        server.start()
        home = startHome()
        home.connectTv()
        // Tapping the first suggestion casts clip.mp4, which then appears in the recent list.
        val suggestions = (shown as HomeFragment).binding.rcvSuggestVideo
        waitUntil { suggestions.findViewHolderForAdapterPosition(0) != null }
        suggestions.row(0).performClick()
        device.awaitPlaying("clip.mp4")
        // Lets the clock move, so the web entry gets a later lastModified than the clip.
        Thread.sleep(2)
        // A web video is saved as the browser's video list saves the one it casts.
        val url = "http://127.0.0.1:${server.address.port}/web.mp4"
        // type 4 with a url is the web kind, and replaying it sends this URL to the TV.
        RecentMedia(type = 4, title = "Web video", mimeType = "video/mp4", url = url, table = "recent").saveToRecentMedia()

        home.pick(R.id.nav_recent_media)
        val list = waitForScreen(RecentFragment::class.java).findViewById<RecyclerView>(R.id.rvList)
        val today = "Today - " + day.format(Date())
        // One header for today, then the newest entry first.
        waitUntil { list.texts() == listOf(today, "Web video", "clip.mp4") }
        // Replaying the web entry must hand the TV this exact URL as device.mediaUrl.
        list.row(1).performClick()
        device.awaitPlaying("web")
        assertEquals(url, device.mediaUrl)
        list.row(2).performClick()
        device.awaitPlaying("clip.mp4")
        // One controls screen is started per cast, in order: the clip from home, the web video and
        // the clip again. The web cast gets the online controls.
        assertEquals(
            listOf(CastControlsActivity::class.java, CastControlsOnlineActivity::class.java, CastControlsActivity::class.java).map { it.name },
            List(3) { shadowOf(home).nextStartedActivity.component!!.className }
        )
        // Replaying clip.mp4 moved it back to the top.
        waitUntil { list.texts() == listOf(today, "clip.mp4", "Web video") }
        server.stop(0)

        // Clearing only Web video leaves the header and the clip.
        list.clickMore(2)
        clickPopupItem("Clear")
        waitUntil { list.texts() == listOf(today, "clip.mp4") }
        // Confirming "Remove all items?" closes the dialog, shows the empty image and hides the
        // list.
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_delete, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Remove all items?", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.tvOk).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(shown.requireView().findViewById<View>(R.id.ivEmpty).isShown)
        assertFalse(list.isShown)
    }

    @Test
    fun deleteMatchesLastModifiedAndRowsGroupUnderTheirDay() {
        val viewModel = MediaDatabaseViewModel()
        // first is kept so its lastModified can be reused after saving, and the sleep gives second
        // a different value.
        val first = RecentMedia(title = "first", table = "recent").apply { saveToRecentMedia() }
        Thread.sleep(2)
        RecentMedia(title = "second", table = "recent").saveToRecentMedia()
        val stored = Realm.getDefaultInstance().where(RecentMedia::class.java).findAll()
        // The probe shares only first's lastModified, not its title, yet first is the row removed.
        viewModel.deleteRecentMedia(RecentMedia(title = "other", lastModified = first.lastModified))
        assertEquals(listOf("second"), stored.map { it.title })

        val now = System.currentTimeMillis()
        val earlier = now - 3 * DateUtils.DAY_IN_MILLIS
        // Two items from now and one from three days back.
        val items = listOf(now, now, earlier).mapIndexed { i, time -> RecentMedia(id = i.toLong(), title = "m$i", lastModified = time) }
        val adapter = AdapterRecentMedia({}, { _, _ -> })
        adapter.submitMediaList(items)
        // submitMediaList puts a date string before each day's group. For [now, now, earlier] that
        // gives header, m0, m1, header, m2.
        assertEquals(listOf(day.format(now), items[0], items[1], day.format(earlier), items[2]), adapter.currentList)
        // Binding holders at positions 0 and 3 shows the header text, and only today's gets the
        // "Today - " prefix.
        val headers = listOf(0, 3).map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            (holder.itemView as TextView).text.toString()
        }
        assertEquals(listOf("Today - " + day.format(now), day.format(earlier)), headers)
    }

    @Test
    fun aRowBoundOverAnotherTypeShowsItsOwnInfoAndPlayIcon() {
        val image = RecentMedia(id = 1, type = 0, title = "photo")
        val video = RecentMedia(id = 2, type = 1, title = "clip", mimeType = "video/mp4", duration = "00:05")
        val web = RecentMedia(id = 3, type = 4, title = "web", url = "http://127.0.0.1/web.mp4")
        // The app theme on the parent lets the rows inflate with its attributes.
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.Theme_ScreenPlayer))
        // Whether one row's info line and play icon show after it is bound to each position in turn.
        fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.shownAt(vararg positions: Int): List<List<Boolean>> {
            // One holder is created for the first position's view type, then rebound at each
            // position as a recycled row would be.
            val row = onCreateViewHolder(parent, getItemViewType(positions[0]))
            return positions.map { position ->
                onBindViewHolder(row, position)
                listOf(R.id.tvInfo, R.id.ivPlayVideo).map { row.itemView.findViewById<View>(it).visibility == View.VISIBLE }
            }
        }
        val recent = AdapterRecentMedia({}, { _, _ -> }).apply { submitMediaList(listOf(image, video)) }
        // Position 0 is the date header, so 1 and 2 are the image and the video. The image shows
        // neither info nor play icon, and the video shows both.
        assertEquals(listOf(listOf(false, false), listOf(true, true)), recent.shownAt(1, 2))
        // submitList adds no headers here. A web item shows info without the play icon, and
        // binding back to the video and then the image restores each one's state.
        val playlist = AdapterPlaylistItem({}, { _, _ -> }).apply { submitList(listOf(image, video, web)) }
        assertEquals(
            listOf(listOf(false, false), listOf(true, true), listOf(true, false), listOf(true, true), listOf(false, false)),
            playlist.shownAt(0, 1, 2, 1, 0)
        )
    }
}
