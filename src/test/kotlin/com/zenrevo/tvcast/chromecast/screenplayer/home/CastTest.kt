/*
 * Tests casting end to end. Home's screens send media through CastManager to a TV reachable on
 * this machine, and the tests check the TV's recorded media URL, fetched bytes, play state,
 * position and volume. Local files are served by the app's server on CastManager's randomPort,
 * while web URLs reach the TV unchanged. Control activities are built with Robolectric from the
 * intent the app last started, and disconnecting must finish them.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.TestMediaStore
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsActivity
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsImageActivity
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsOnlineActivity
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.services.AntiLeakActivityService
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.queue.QueueBottomSheet
import com.zenrevo.tvcast.chromecast.screenplayer.recent.PlaylistModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.shell.app
import com.zenrevo.tvcast.chromecast.screenplayer.shell.awaitPlaying
import com.zenrevo.tvcast.chromecast.screenplayer.shell.connectTv
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.nav
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pickTv
import com.zenrevo.tvcast.chromecast.screenplayer.shell.shown
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import com.zenrevo.tvcast.chromecast.screenplayer.shell.tapCastButton
import com.zenrevo.tvcast.chromecast.screenplayer.shell.tapRow
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import fi.iki.elonen.NanoHTTPD
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Casting from the app's screens to the stand-in TV, which fetches what it is sent from
 * the app's server on this machine (the phone's Wi-Fi address is loopback here).
 */
@RunWith(RobolectricTestRunner::class)
class CastTest : AppTest() {
    /**
     * A getter, so each use reads the current singleton instead of one captured at construction.
     */
    private val cast get() = CastManager.getInstance()
    /**
     * Read on each use, since the device is set by connecting.
     */
    private val tv: ConnectableDevice get() = cast.connectableDevice

    /**
     * The !! fails the test if the nav host shows no fragment.
     */
    private fun shownList(home: HomeActivity, id: Int): RecyclerView = home.shown!!.requireView().findViewById(id)

    /**
     * Takes the next activity the app started, asserts its class is T, then builds T from that
     * intent through Robolectric's full setup; reified lets T's class be read at run time.
     */
    private inline fun <reified T : Activity> startedScreen(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun castButtonConnectsToTheTvFoundAndDisconnects() {
        val home = startHome()
        home.tapCastButton()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker's first row is built straight from the adapter, so its name can be read
        // without laying out the list.
        val row = picker.listView.adapter.getView(0, null, picker.listView)
        assertEquals("TV on this machine", row.findViewById<TextView>(R.id.tv_friendly_name).text.toString())
        pickTv()
        // Connecting sets the cast menu state to true and starts AntiLeakActivityService.
        assertTrue(cast.isConnected)
        assertEquals(true, cast.castMenuListener.value)
        assertEquals(AntiLeakActivityService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Connected, the button offers Disconnect, which ends the session.
        home.tapCastButton()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the disconnect finish before it is checked.
        idle()
        assertFalse(cast.isConnected)
        assertEquals(false, cast.castMenuListener.value)
        assertEquals(AntiLeakActivityService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // Removing the app's task ends a session too.
        home.connectTv()
        // onTaskRemoved runs on a newly built service, not the instance the app started, and the
        // session must still end.
        Robolectric.buildService(AntiLeakActivityService::class.java).create().get().onTaskRemoved(null)
        assertFalse(cast.isConnected)
        assertEquals(false, cast.castMenuListener.value)
    }

    @Test
    fun homeVideoSuggestionPlaysTheFileOnTheTv() {
        // 300,000 bytes whose values cycle as toByte wraps past 127, compared byte for byte with
        // what the TV fetched.
        val bytes = ByteArray(300_000) { it.toByte() }
        TestMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4", bytes, 1000)
        val home = startHome()
        val videos = shownList(home, R.id.rcv_suggest_video)

        // Not connected: the picker opens instead of playback.
        videos.tapRow(0)
        // No activity starts: the tap opened the TV picker, which pickTv then answers.
        assertNull(shadowOf(app).nextStartedActivity)
        pickTv()
        // Connecting alone sends nothing to the TV.
        assertNull(tv.mediaUrl)

        videos.tapRow(0)
        waitUntil { tv.content != null }
        val url = tv.mediaUrl
        // The URL is the bare server address on randomPort, with no path.
        assertEquals("http://127.0.0.1:${cast.randomPort}", url)
        assertArrayEquals(bytes, tv.content)
        val controls = startedScreen<CastControlsActivity>()
        assertEquals("clip.mp4", controls.binding.tbTitle.text.toString())

        // Disconnecting closes the control screen and stops the server.
        cast.disconnect()
        assertTrue(controls.isFinishing)
        // After disconnecting, opening the old URL must fail, which shows the server has stopped.
        assertThrows(IOException::class.java) { URL(url).openStream() }
    }

    @Test
    fun homeImageSuggestionShowsTheImageAndPagingCastsThePageShown() {
        val newer = byteArrayOf(1, 2, 3)
        val older = byteArrayOf(4, 5, 6, 7)
        // Timestamps 1000 and 2000 put newer.jpg first, so row 0 casts newer.
        TestMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "older.jpg", "image/jpeg", older, 1000)
        TestMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "newer.jpg", "image/jpeg", newer, 2000)
        val home = startHome()
        home.connectTv()

        shownList(home, R.id.rcv_suggest_image).tapRow(0)
        waitUntil { tv.content != null }
        assertArrayEquals(newer, tv.content)
        // peek leaves the intent queued, so the control screen below is built from that same
        // intent.
        val intent = shadowOf(app).peekNextStartedActivity()
        assertEquals(0, intent.getIntExtra("position", -1))
        assertEquals(listOf("newer.jpg", "older.jpg"), intent.getParcelableArrayListExtra<Media>("list")!!.map { it.name })

        // Paging casts the page shown, and the screen in front does not open itself again.
        val controller = Robolectric.buildActivity(CastControlsImageActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val screen = controller.get()
        screen.binding.ivNext.performClick()
        // Gives the page change and the cast it triggers a second to run.
        idle(1000)
        tv.awaitPlaying(older)
        assertEquals("older.jpg", screen.binding.toolbar.title.toString())
        // Paging casts without starting the control screen again.
        assertNull(shadowOf(app).nextStartedActivity)

        // A new position delivered to the screen moves the pager there, which casts that page.
        controller.newIntent(Intent().putExtra("position", 0))
        // The delivered position 0 pages back and casts newer again.
        tv.awaitPlaying(newer)
        assertEquals("newer.jpg", screen.binding.toolbar.title.toString())

        cast.disconnect()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun recentWebVideoGoesToTheTvAsItIs() {
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            // Answers every path with the same body, so any URL on this server looks like a
            // playable video.
            override fun serve(session: IHTTPSession) = newFixedLengthResponse(Response.Status.OK, "video/mp4", "web video")
        }
        server.start()
        val url = "http://127.0.0.1:${server.listeningPort}/movie.mp4?quality=hd"
        Realm.getDefaultInstance().executeTransaction {
            // A type 4 recent entry whose url and iconPath point at this server; the icon becomes
            // the cast media's image.
            it.insert(RecentMedia(type = 4, title = "Movie", mimeType = "video/mp4", url = url, iconPath = "$url.jpg", table = "recent"))
        }
        val home = startHome()
        home.connectTv()
        home.nav.navigate(R.id.nav_recent_media)
        idle()

        // Row 0 is the date header.
        shownList(home, R.id.rvList).tapRow(1)
        waitUntil { tv.content != null }
        // The stored URL reaches the TV unchanged, query included.
        assertEquals(url, tv.mediaUrl)
        assertEquals("web video", String(tv.content))
        assertEquals("$url.jpg", cast.mediaObject.image)
        val screen = startedScreen<CastControlsOnlineActivity>()

        // A URL the TV can't fetch is reported, and the TV shows nothing.
        server.stop()
        // With the web server stopped, the same row must give the cast_media_error toast and leave
        // the TV with no media.
        shownList(home, R.id.rvList).tapRow(1)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.cast_media_error), ShadowToast.getTextOfLatestToast())
        assertNull(tv.mediaUrl)

        cast.disconnect()
        assertTrue(screen.isFinishing)
    }

    /** Connects, opens the playlist "Mix" of one, two, three (30 s each) and taps its first row. */
    private fun playPlaylist(): CastControlsActivity {
        // Each item is a real file holding its own name as text, so the TV's fetched content names
        // the playing item.
        val items = listOf("one", "two", "three").map {
            val file = File(app.filesDir, "$it.mp3").apply { writeText(it) }
            RecentMedia(type = 2, title = it, mimeType = "audio/mpeg", uri = Uri.fromFile(file).toString(), path = file.path, duration = "00:30")
        }
        Realm.getDefaultInstance().executeTransaction {
            it.insert(PlaylistModel(title = "Mix", list = RealmList<RecentMedia>().apply { addAll(items) }))
        }
        val home = startHome()
        home.connectTv()
        home.nav.navigate(R.id.nav_playlist)
        idle()
        // The first tap opens the Mix playlist, and the second plays its first row.
        shownList(home, R.id.rvList).tapRow(0)
        shownList(home, R.id.rvList).tapRow(0)
        waitUntil { tv.content != null }
        return startedScreen()
    }

    @Test
    fun playlistRowOpensControlsThatDriveTheTv() {
        val controls = playPlaylist()
        val screen = controls.binding
        assertEquals("one", String(tv.content))
        assertEquals("one", screen.tbTitle.text.toString())
        assertEquals("00:30", screen.streamDuration.text.toString())

        screen.play.performClick()
        // Play toggles, so the first click pauses running playback.
        assertEquals(ConnectableDevice.PAUSED, tv.playState)
        val paused = tv.position
        screen.ivForward10Sec.performClick()
        // Forward adds exactly 10,000 ms; the screen then reads 00:10, so the paused position was
        // under one second.
        assertEquals(paused + 10_000, tv.position)
        assertEquals("00:10", screen.streamPosition.text.toString())
        screen.play.performClick()
        assertEquals(ConnectableDevice.PLAYING, tv.playState)
        // The position shown follows the TV's (each second) while it plays.
        idle(3000)
        // Three seconds of play should move the seek bar 2,000 to 3,000 ms past the skipped-to
        // position.
        assertTrue(screen.streamSeekBar.progress - (paused + 10_000) in 2_000..3_000)

        screen.volumeUp.performClick()
        // Up gives 60 and down returns to 50, a step of 10.
        assertEquals(60, tv.volume)
        screen.volumeDown.performClick()
        assertEquals(50, tv.volume)

        // The queue's ends: nothing before the first item, nothing after the last.
        val port = cast.randomPort
        screen.ivPrev.performClick()
        assertEquals(port, cast.randomPort)
        screen.ivNext.performClick()
        tv.awaitPlaying("two")
        assertEquals("two", screen.tbTitle.text.toString())
        screen.ivNext.performClick()
        tv.awaitPlaying("three")
        val last = cast.randomPort
        screen.ivNext.performClick()
        assertEquals(last, cast.randomPort)
        screen.ivPrev.performClick()
        tv.awaitPlaying("two")
        // None of these skips opened the control screen again.
        assertNull(shadowOf(app).nextStartedActivity)

        screen.stop.performClick()
        // Stop clears the TV's media.
        assertNull(tv.mediaUrl)
    }

    private fun touch(list: RecyclerView, action: Int, x: Float, y: Float) {
        // Down, move and up share one timestamp; each event is idled before the next so the list
        // handles them in order.
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        idle()
    }

    @Test
    fun queueRowsReorderByTheirHandleAndATapPlaysThatRow() {
        val controls = playPlaylist()
        controls.binding.ibQueue.performClick()
        idle()
        val sheet = controls.supportFragmentManager.findFragmentByTag("queue") as QueueBottomSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rcvQueue)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        // Rows are looked up by adapter position, so the titles follow any reordering.
        fun titles() = (0..2).map { row(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("one", "two", "three"), titles())

        // The playing first row's handle is dragged down past the bottom of the second row.
        val handle = row(0).findViewById<View>(R.id.iv_handle)
        val x = handle.left + 1f
        // One pixel inside the handle's top-left corner, in list coordinates: the row's top plus
        // the handle's top.
        val y = row(0).top + handle.top + 1f
        touch(rows, MotionEvent.ACTION_DOWN, x, y)
        // One row height plus 5 px lower; the move is sent twice before the release.
        val below = y + row(0).height + 5
        touch(rows, MotionEvent.ACTION_MOVE, x, below)
        touch(rows, MotionEvent.ACTION_MOVE, x, below)
        touch(rows, MotionEvent.ACTION_UP, x, below)
        idle(1000)
        // The drag must reorder both CastManager's queue and the sheet's rows.
        assertEquals(listOf("two", "one", "three"), cast.mediaList.map { it.name })
        assertEquals(listOf("two", "one", "three"), titles())

        // A tapped row plays its own media, where it stands now.
        rows.tapRow(0)
        tv.awaitPlaying("two")
        // The tap plays "two", and the queue position follows the new order at 0.
        assertEquals(0, cast.currentMediaPositionInQueue)
    }
}
