/*
 * Tests the local photo, video and audio pickers reached from Home. It covers listing order, grid
 * columns, casting a tapped item to the connected TV, the recent-media record that casting adds,
 * each row's menu, and the flow when media permission is denied. Media is added to the test store
 * before Home starts. Recent entries are read back from Realm, where these tests expect type 0 for
 * images, 1 for videos and 2 for audio.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.TestMediaStore
import com.zenrevo.tvcast.chromecast.screenplayer.home.HomeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsActivity
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsImageActivity
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.shell.app
import com.zenrevo.tvcast.chromecast.screenplayer.shell.awaitPlaying
import com.zenrevo.tvcast.chromecast.screenplayer.shell.clickPopupItem
import com.zenrevo.tvcast.chromecast.screenplayer.shell.connectTv
import com.zenrevo.tvcast.chromecast.screenplayer.shell.grantMediaPermissions
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.nav
import com.zenrevo.tvcast.chromecast.screenplayer.shell.of
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pick
import com.zenrevo.tvcast.chromecast.screenplayer.shell.shown
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import com.zenrevo.tvcast.chromecast.screenplayer.shell.started
import com.zenrevo.tvcast.chromecast.screenplayer.shell.tapRow
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocalMediaTest : AppTest() {
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    private val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    /**
     * All three pickers are expected to show their items in a RecyclerView with id rv_images.
     */
    private fun HomeActivity.list(): RecyclerView = shown!!.requireView().findViewById(R.id.rv_images)

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.names() = (adapter as ListAdapter<Media, *>).currentList.map { it.name }

    /**
     * Throws ClassCastException if the layout manager is not a GridLayoutManager.
     */
    private fun RecyclerView.columns() = (layoutManager as GridLayoutManager).spanCount

    /** Taps the row's menu icon and picks [option] (Add to playlist, Cast, Play). */
    private fun RecyclerView.chooseOption(position: Int, option: String) {
        // The !! fails if no view holder is bound at that position.
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_menu).performClick()
        idle()
        clickPopupItem(option)
    }

    private fun recentMedia(): List<RecentMedia> = Realm.getDefaultInstance().where(RecentMedia::class.java).findAll().toList()

    /**
     * The item handed to the add-to-playlist sheet, read from the back stack entry's "item_to_add"
     * argument.
     */
    private fun HomeActivity.sheetItem() =
        nav.currentBackStackEntry!!.arguments!!.getSerializable("item_to_add") as RecentMedia

    @Test
    fun photoFromDrawerListsNewestFirstAndCastsWithTheList() {
        TestMediaStore.add(images, "old.png", "image/png", byteArrayOf(1), 100)
        TestMediaStore.add(images, "new.png", "image/png", byteArrayOf(2, 2), 300)
        // Timestamps 100, 300 and 200 give the order new, mid, old.
        TestMediaStore.add(images, "mid.png", "image/png", byteArrayOf(3, 3, 3), 200)
        val home = startHome()
        val tv = home.connectTv()

        home.pick(R.id.nav_local_photo)
        assertTrue(home.shown is ImagePickerFragment)
        assertEquals("Photo", home.supportActionBar!!.title)
        waitUntil { home.list().names().size == 3 }
        assertEquals(listOf("new.png", "mid.png", "old.png"), home.list().names())
        assertEquals(3, home.list().columns())
        val photo = home.shown
        // Picking Photo again must keep the same fragment instance.
        home.pick(R.id.nav_local_photo)
        assertSame(photo, home.shown)

        started()
        // Row 1 is mid.png, so the TV should fetch bytes 3, 3, 3.
        home.list().tapRow(1)
        tv.awaitPlaying(byteArrayOf(3, 3, 3))
        val control = started().of(CastControlsImageActivity::class.java)
        // The control screen gets the tapped position and the whole list.
        assertEquals(1, control.getIntExtra("position", -1))
        assertEquals(listOf("new.png", "mid.png", "old.png"),
            control.getParcelableArrayListExtra<Media>("list")!!.map { it.name })
        assertEquals(listOf(0 to "mid.png"), recentMedia().map { it.type to it.title })

        home.list().chooseOption(0, "Add to playlist")
        assertEquals(R.id.addPlaylistBottomSheet, home.nav.currentDestination!!.id)
        assertEquals(0 to "new.png", home.sheetItem().let { it.type to it.title })
    }

    @Test
    fun videoFromHomeHeaderLeavesOutEmptyFilesSortsByPathAndCastsWithItsDuration() {
        // b.mp4 is older yet listed after a.mp4, so the order is by name, not time. empty.mp4 has
        // no bytes and is left out.
        TestMediaStore.add(videos, "b.mp4", "video/mp4", byteArrayOf(5, 5), 100, durationMs = 75_000)
        TestMediaStore.add(videos, "empty.mp4", "video/mp4", byteArrayOf(), 300)
        TestMediaStore.add(videos, "a.mp4", "video/mp4", byteArrayOf(4), 200)
        val home = startHome()
        val tv = home.connectTv()

        (home.shown as HomeFragment).binding.rlVideoSuggestion.performClick()
        waitUntil { home.shown is VideoPickerFragment && home.list().names().size == 2 }
        assertEquals(listOf("a.mp4", "b.mp4"), home.list().names())
        assertEquals(3, home.list().columns())

        started()
        home.list().tapRow(1)
        tv.awaitPlaying(byteArrayOf(5, 5))
        // 75,000 ms is 1 min 15 s, so the recent entry stores 01:15.
        assertEquals(75_000L, tv.duration)
        started().of(CastControlsActivity::class.java)
        assertEquals(listOf(Triple(1, "b.mp4", "01:15")), recentMedia().map { Triple(it.type, it.title, it.duration) })

        home.list().chooseOption(0, "Add to playlist")
        assertEquals(R.id.addPlaylistBottomSheet, home.nav.currentDestination!!.id)
        assertEquals(1 to "a.mp4", home.sheetItem().let { it.type to it.title })
    }

    @Test
    fun audioFromDrawerShowsDurationsAndItsMenuAddsCastsAndPlays() {
        TestMediaStore.add(audio, "song.mp3", "audio/mpeg", byteArrayOf(6), 100, durationMs = 190_000)
        // 3,725,000 ms is 62 min 5 s, shown as 62:05 because minutes do not roll into hours;
        // 190,000 ms shows as 03:10. long.mp3, with the later timestamp, is listed first.
        TestMediaStore.add(audio, "long.mp3", "audio/mpeg", byteArrayOf(7, 7), 200, durationMs = 3_725_000)
        val home = startHome()
        val tv = home.connectTv()

        home.pick(R.id.nav_local_audio)
        waitUntil { home.shown is AudioPickerFragment && home.list().names().size == 2 }
        assertEquals(listOf("long.mp3", "song.mp3"), home.list().names())
        // Audio is listed in a single column.
        assertEquals(1, home.list().columns())
        val durations = (0..1).map {
            home.list().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_duration).text.toString()
        }
        assertEquals(listOf("62:05", "03:10"), durations)

        home.list().tapRow(1)
        tv.awaitPlaying(byteArrayOf(6))
        assertEquals(190_000L, tv.duration)
        assertEquals(listOf(2 to "song.mp3"), recentMedia().map { it.type to it.title })

        home.list().chooseOption(1, "Add to playlist")
        assertEquals(2 to "song.mp3", home.sheetItem().let { it.type to it.title })
        // Closes the sheet so the next menu acts on the list.
        home.nav.popBackStack()
        idle()

        home.list().chooseOption(0, "Cast")
        tv.awaitPlaying(byteArrayOf(7, 7))
        assertEquals(3_725_000L, tv.duration)

        started()
        home.list().chooseOption(1, "Play")
        // Play hands the file to another app through an ACTION_VIEW intent of the file's MIME
        // type.
        val view = started().single()
        assertEquals(Intent.ACTION_VIEW to "audio/mpeg", view.action to view.type)
        // checkActivities(true) makes Robolectric report no activity for intents, so Play must now
        // toast.
        shadowOf(app).checkActivities(true)
        home.list().chooseOption(1, "Play")
        assertEquals("You don't have any app to handle this file", ShadowToast.getTextOfLatestToast())
    }

    /** Answers the permission request Android shows now with a denial, as Android delivers it. */
    private fun HomeActivity.deny() {
        // The names of the last requested permissions are echoed back, each with a denied result.
        val request = shadowOf(this).lastRequestedPermission
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Sent through the activity-result path with the prefix Android uses for permission
        // requests, so the activity's permission callback runs.
        shadowOf(this).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
        idle()
    }

    /** Taps the shown dialog's positive button, which must open this app's settings page; gives that page's intent. */
    private fun openSettingsFromDialog(): Intent {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        started()
        // button1 is the dialog's positive button.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        idle()
        val settings = started().single()
        // The settings intent must name this app's package in its data URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to app.packageName, settings.action to settings.data!!.schemeSpecificPart)
        return settings
    }

    @Test
    fun deniedPermissionLeadsToSettingsThenAnEmptyListShowsSnackbar() {
        // Home is built directly, and its permission request is denied at once.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        home.deny()
        // Back from the settings page without a grant, Home asks again.
        shadowOf(home).receiveResult(openSettingsFromDialog(), Activity.RESULT_CANCELED, null)
        idle()
        home.deny()
        // After two denials, the home image suggestions stay empty.
        assertEquals(0, (home.shown as HomeFragment).binding.rcvSuggestImage.adapter!!.itemCount)

        home.pick(R.id.nav_local_audio)
        // The audio picker asks again, and this denial must bring up the Grant Permission dialog.
        home.deny()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Grant Permission", shadowOf(dialog).title)
        openSettingsFromDialog()

        grantMediaPermissions()
        // After the grant, pausing and resuming closes the dialog; with no audio in the store, a
        // snackbar reports none.
        controller.pause().resume()
        waitUntil { !dialog.isShowing && home.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals(app.getString(R.string.no_audios_on_device), home.findViewById<TextView>(R.id.snackbar_text).text)
    }
}
