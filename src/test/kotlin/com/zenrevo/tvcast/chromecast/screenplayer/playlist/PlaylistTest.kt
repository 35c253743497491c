/*
 * Exercises playlists end to end through HomeActivity. It creates, renames, removes and casts them
 * from the drawer screen, fills one from the video and audio pickers, plays and reorders its
 * items, and adds media from the video list's bottom sheet. Each UI step drives views, dialogs and
 * popups, then calls idle or waitUntil before asserting. Results are read back from stored, the
 * PlaylistModel rows in the default Realm, and from queue, the names CastManager holds for
 * casting. The last test checks the view model's name and duplicate rules without any screen.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.playlist

import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.TestMediaStore
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.home.FileOperations
import com.zenrevo.tvcast.chromecast.screenplayer.local.VideoPickerFragment
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsActivity
import com.zenrevo.tvcast.chromecast.screenplayer.recent.DataTest
import com.zenrevo.tvcast.chromecast.screenplayer.recent.MediaDatabaseViewModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.PlaylistModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.shell.app
import com.zenrevo.tvcast.chromecast.screenplayer.shell.awaitPlaying
import com.zenrevo.tvcast.chromecast.screenplayer.shell.clickPopupItem
import com.zenrevo.tvcast.chromecast.screenplayer.shell.connectTv
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.nav
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pick
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pickTv
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaylistTest : DataTest() {
    /**
     * A getter, so each access runs a new query and sees the view model's latest writes.
     */
    private val stored get() = Realm.getDefaultInstance().where(PlaylistModel::class.java).findAll()
    private val queue get() = CastManager.getInstance().mediaList.map { it.name }

    /** Types [name] into the open name dialog and confirms; returns the toast shown. */
    private fun submitName(name: String): String {
        // Assumes a name dialog is open. idle() lets the click's validation and toast run before
        // the latest toast text is read.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtName).setText(name)
        dialog.findViewById<View>(R.id.tvOk).performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun openPlaylists(): RecyclerView {
        home.pick(R.id.nav_playlist)
        // Waits until PlaylistFragment is shown and returns its list.
        return waitForScreen(PlaylistFragment::class.java).findViewById(R.id.rvList)
    }

    /** Drags the row at [from] by its handle [rows] rows down and lets go. */
    private fun RecyclerView.drag(from: Int, rows: Int) {
        val handle = row(from).findViewById<View>(R.id.ivDrag)
        // The handle's centre in the RecyclerView's coordinates: the row offset, plus the handle
        // offset, plus half the handle's size.
        val x = row(from).left + handle.left + handle.width / 2f
        val y = row(from).top + handle.top + handle.height / 2f
        // Half a row past the target, so the dragged row crosses the last row's midpoint. For
        // example, rows 2 with 100 px rows gives 250 px, sent as ten moves of 25 px each.
        val distance = (rows + 0.5f) * row(from).height
        // Every event shares this down time, so the RecyclerView sees one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) {
            dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
            // Idles after each event so the list handles it before the next one arrives.
            idle(20)
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, distance * step / 10)
        touch(MotionEvent.ACTION_UP, distance)
    }

    @Test
    fun playlistsAreCreatedRenamedRemovedAndCastFromTheDrawer() {
        addVideo("a.mp4")
        addVideo("b.mp4")
        home = startHome()
        home.connectTv()
        val list = openPlaylists()
        val empty = shown.requireView().findViewById<View>(R.id.clEmpty)
        // With no playlists the empty view shows, and tapping its text opens the name dialog.
        assertTrue(empty.isShown)
        shown.requireView().findViewById<View>(R.id.tvEmpty).performClick()
        assertEquals("Name must not be blank", submitName(" "))
        assertEquals("Created successfully", submitName("Road"))
        waitUntil { list.texts() == listOf("Road") }
        assertFalse(empty.isShown)
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add, 0)
        // A duplicate name is refused and the dialog stays open, so the next submitName types into
        // the same dialog.
        assertEquals("Name is already existed", submitName("Road"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        submitName("Home")
        // New playlists are listed after existing ones.
        waitUntil { list.texts() == listOf("Road", "Home") }

        list.clickMore(0)
        clickPopupItem("Rename")
        // Rename opens the dialog pre-filled with the current name and applies the same duplicate
        // rule. The renamed playlist keeps its row.
        assertEquals("Road", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtName).text.toString())
        assertEquals("Name is already existed", submitName("Home"))
        assertEquals("Renamed successfully", submitName("Trip"))
        waitUntil { list.texts() == listOf("Trip", "Home") }
        list.clickMore(1)
        clickPopupItem("Remove")
        waitUntil { list.texts() == listOf("Trip") }

        // Only Trip is left, and each video on the device is added to it with toRecentMedia(1).
        val trip = stored.single()
        runBlocking { FileOperations.queryVideosOnDevice(app) }.forEach { viewModel.addToPlaylist(trip, it.toRecentMedia(1)) }
        waitUntil { list.row(0).findViewById<TextView>(R.id.tvInfo).text == "2 items" }
        list.clickMore(0)
        clickPopupItem("Cast")
        // Casting a playlist queues its items in order, starts the first and opens
        // CastControlsActivity.
        device.awaitPlaying("a.mp4")
        assertEquals(listOf("a.mp4", "b.mp4"), queue)
        assertEquals(CastControlsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun playlistItemsAreAddedPlayedCastReorderedAndRemoved() {
        addVideo("a.mp4")
        addVideo("b.mp4")
        // An audio file joins the two videos so the Audio picker has a row.
        TestMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "audio/mpeg", "song".toByteArray(), 1_700_000_000, 61_000)
        home = startHome()
        // Inserted through a separate view model before the list is opened.
        MediaDatabaseViewModel().insertPlaylist(PlaylistModel("Mix"))
        val playlists = openPlaylists()
        waitUntil { playlists.texts() == listOf("Mix") }
        playlists.row(0).performClick()
        var screen = waitForScreen(PlaylistItemFragment::class.java)
        assertEquals("Mix", screen.findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(screen.findViewById<View>(R.id.clEmpty).isShown)

        // For each kind the add menu offers, adding with nothing selected only shows a toast.
        // Selecting every row and adding returns to the item screen, whose view is then fetched
        // again.
        for ((kind, titles) in listOf("Video" to listOf("a.mp4", "b.mp4"), "Audio" to listOf("song.mp3"))) {
            screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add, 0)
            clickPopupItem(kind)
            val picker = waitForScreen(AddToPlaylistFragment::class.java)
            val media = picker.findViewById<RecyclerView>(R.id.rvList)
            waitUntil { media.texts() == titles }
            picker.findViewById<View>(R.id.tvAdd).performClick()
            assertEquals("No item selected", ShadowToast.getTextOfLatestToast())
            titles.indices.forEach { media.row(it).performClick() }
            picker.findViewById<View>(R.id.tvAdd).performClick()
            assertEquals("Added", ShadowToast.getTextOfLatestToast())
            screen = waitForScreen(PlaylistItemFragment::class.java)
        }
        val items = screen.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { items.texts() == listOf("a.mp4", "b.mp4", "song.mp3") }

        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        // The TV is chosen here through the cast action rather than connectTv. Play then queues
        // all three items in order and starts the first.
        toolbar.menu.performIdentifierAction(R.id.action_cast, 0)
        pickTv()
        toolbar.menu.performIdentifierAction(R.id.action_play, 0)
        device.awaitPlaying("a.mp4")
        assertEquals(listOf("a.mp4", "b.mp4", "song.mp3"), queue)
        assertEquals(CastControlsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Casting one item plays it at its index in the queue.
        items.clickMore(1)
        clickPopupItem("Cast")
        device.awaitPlaying("b.mp4")
        assertEquals(1, CastManager.getInstance().currentMediaPositionInQueue)

        // Dragging a.mp4 two rows down puts it last, both in the stored playlist and on screen.
        items.drag(0, 2)
        waitUntil { stored.single().list!!.map { it.title } == listOf("b.mp4", "song.mp3", "a.mp4") }
        waitUntil { items.texts() == listOf("b.mp4", "song.mp3", "a.mp4") }
        // Removing row 2 removes a.mp4 from the store as well.
        items.clickMore(2)
        clickPopupItem("Remove")
        waitUntil { items.texts() == listOf("b.mp4", "song.mp3") }
        assertEquals(listOf("b.mp4", "song.mp3"), stored.single().list!!.map { it.title })
    }

    @Test
    fun mediaIsAddedToThePlaylistTappedInTheSheetOnce() {
        addVideo("a.mp4")
        home = startHome()
        viewModel.insertPlaylist(PlaylistModel("Mix"))
        viewModel.insertPlaylist(PlaylistModel("Best"))
        home.pick(R.id.nav_local_video)
        waitForScreen(VideoPickerFragment::class.java)
        // The same video is added twice to Best, the second row, through the sheet; after each tap
        // the sheet closes back to the video list.
        repeat(2) {
            val videos = shown.requireView().findViewById<RecyclerView>(R.id.rv_images)
            waitUntil { videos.findViewHolderForAdapterPosition(0) != null }
            videos.row(0).findViewById<View>(R.id.iv_menu).performClick()
            clickPopupItem("Add to playlist")
            waitUntil { home.nav.currentDestination?.id == R.id.addPlaylistBottomSheet }
            // The sheet is looked up among the nav host's child fragments, and exactly one must be
            // there.
            val sheet = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<AddPlaylistBottomSheet>().single()
            val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvList)
            waitUntil { rows.texts() == listOf("Mix", "Best") }
            // Rows in this sheet hide their more icon.
            assertFalse(rows.row(1).findViewById<View>(R.id.ivMore).isShown)
            rows.row(1).performClick()
            waitUntil { home.nav.currentDestination?.id == R.id.nav_local_video }
        }
        // Mix stays empty and Best holds a.mp4 once, so media already in a playlist is not added
        // twice.
        assertEquals(listOf(0, 1), stored.map { it.list!!.size })
        assertEquals(listOf("a.mp4"), stored[1].list!!.map { it.title })
    }

    @Test
    fun storeRulesBehindPlaylists() {
        val viewModel = MediaDatabaseViewModel()
        viewModel.insertPlaylist(PlaylistModel("Road"))
        assertTrue(viewModel.isPlaylistExisted("Road"))
        // Name lookups are case-sensitive: "road" does not match "Road".
        assertFalse(viewModel.isPlaylistExisted("road"))
        viewModel.addToPlaylist(stored.single(), RecentMedia(title = "a", uri = "content://media/1"))
        // An item with a uri already in the playlist is skipped, even with another title.
        viewModel.addToPlaylist(stored.single(), RecentMedia(title = "again", uri = "content://media/1"))
        assertEquals(listOf("a"), stored.single().list!!.map { it.title })
    }
}
