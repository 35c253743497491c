/*
 * Checks the browser's saved data. History and bookmarks are written through a WebDataViewModel
 * into Realm, then shown, opened, edited and removed through Home's history and bookmark screens.
 * Each UI test seeds its data before starting Home, so the lists hold it from their first showing.
 * The last two tests check the view model's storage rules directly against Realm.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentCastWebVideoBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentWebBookmarkBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentWebHistoryBinding
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.nav
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pick
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebDataTest : BrowserTestBase() {
    /**
     * Used only to seed data and to query existence; JUnit builds a new test instance per test, so
     * each test gets its own.
     */
    private val data = WebDataViewModel()

    /**
     * Reads the URL the browser screen last asked its WebView to load, through Robolectric's
     * shadow. It binds the shown fragment's view, so it only works while the web video screen is
     * shown.
     */
    private fun browserUrl() = shadowOf(FragmentCastWebVideoBinding.bind(shown().requireView()).webView).lastLoadedUrl

    /** Opens a bookmark row's menu and picks its item at [position] (Edit, Delete). */
    private fun pick(row: View, position: Int) {
        // Tapping the more icon opens a popup, and its list is found from the latest popup window
        // Robolectric recorded.
        row.requireViewById<View>(R.id.ivMore).tap()
        var list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The ListView can sit inside layers of ViewGroups, so this walks down through first
        // children until it reaches it.
        while (list !is ListView) list = (list as ViewGroup).getChildAt(0)
        // A null view and id 0 still fire the list's item-click listener for that position, as a
        // tap would.
        list.performItemClick(null, position, 0)
        idle()
    }

    @Test
    fun historyOpensAndRemovesPagesNewestFirst() {
        // Inserted as a, b, c, so newest first puts Page c at the top.
        listOf("a", "b", "c").forEach { data.insertHistory(WebHistory("Page $it", "https://example.com/$it")) }
        activity = startHome()
        var history = FragmentWebHistoryBinding.bind(activity.pick(R.id.nav_history)!!.requireView())
        assertRows(listOf("Page c", "Page b", "Page a"), history.rvList, R.id.tvTitle)
        // Row 0 is Page c, so the browser should open at its URL.
        rows(history.rvList)[0].tap()
        assertEquals(R.id.nav_cast_web_video, activity.nav.currentDestination!!.id)
        assertEquals("https://example.com/c", browserUrl())

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The history view is rebuilt after going back, so the binding is taken again from the
        // shown fragment.
        history = FragmentWebHistoryBinding.bind(shown().requireView())
        // Row 1 is Page b; its delete icon removes only that entry, leaving c and a.
        rows(history.rvList)[1].requireViewById<View>(R.id.ivDelete).tap()
        assertRows(listOf("Page c", "Page a"), history.rvList, R.id.tvTitle)
        // Clearing everything asks for confirmation first; only after Remove does the empty image
        // replace the list and Realm hold no history.
        history.toolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        idle()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Remove all history?", confirm.requireViewById<TextView>(R.id.tvTitle).text.toString())
        confirm.requireViewById<TextView>(R.id.tvOk).also { assertEquals("Remove", it.text.toString()) }.tap()
        assertTrue(history.ivEmpty.isShown)
        assertFalse(history.rvList.isShown)
        assertEquals(0, Realm.getDefaultInstance().where(WebHistory::class.java).findAll().size)
    }

    @Test
    fun bookmarksOpenEditAndDelete() {
        // Old goes in before New, so New is listed first.
        data.insertBookmark(WebBookmark("Old", "https://example.com/old"))
        data.insertBookmark(WebBookmark("New", "https://example.com/new"))
        activity = startHome()
        val screen = FragmentWebBookmarkBinding.bind(activity.pick(R.id.nav_bookmarks)!!.requireView())
        assertRows(listOf("New", "Old"), screen.rvList, R.id.tvTitle)

        // Item 0 of Old's menu is Edit, which opens a dialog prefilled with Old's name and URL.
        pick(rows(screen.rvList)[1], 0)
        val edit = ShadowDialog.getLatestDialog()
        val name = edit.requireViewById<EditText>(R.id.edtName)
        val url = edit.requireViewById<EditText>(R.id.edtUrl)
        assertEquals(listOf("Old", "https://example.com/old"), listOf(name.text.toString(), url.text.toString()))
        // A name made of one space counts as blank: OK toasts and saves nothing.
        name.setText(" ")
        edit.requireViewById<View>(R.id.tvOk).tap()
        assertEquals("Name must not be blank!", ShadowToast.getTextOfLatestToast())
        name.setText("Renamed")
        // A valid name with a malformed URL gets its own toast, and the dialog stays open.
        url.setText("not an address")
        edit.requireViewById<View>(R.id.tvOk).tap()
        assertEquals("Invalid Url! Please check again", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isShowing)
        url.setText("https://example.org/")
        edit.requireViewById<View>(R.id.tvOk).tap()
        assertFalse(edit.isShowing)
        // The edited bookmark now comes ahead of New.
        assertRows(listOf("Renamed", "New"), screen.rvList, R.id.tvTitle)

        // Row 1 is now New; item 1 (Delete) removes it from the list and from Realm.
        pick(rows(screen.rvList)[1], 1)
        assertRows(listOf("Renamed"), screen.rvList, R.id.tvTitle)
        assertEquals(listOf("https://example.org/"), Realm.getDefaultInstance().where(WebBookmark::class.java).findAll().map { it.url })
        rows(screen.rvList)[0].tap()
        assertEquals("https://example.org/", browserUrl())
    }

    @Test
    fun aRevisitedPageMovesToTheNewestHistoryEntry() {
        data.insertHistory(WebHistory("A", "https://example.com/a"))
        data.insertHistory(WebHistory("B", "https://example.com/b"))
        // The same URL inserted again is expected to drop the earlier entry, so A, B, A again
        // leaves B then A again under the new name.
        data.insertHistory(WebHistory("A again", "https://example.com/a"))
        assertEquals(listOf("B", "A again"), Realm.getDefaultInstance().where(WebHistory::class.java).findAll().map { it.name })
    }

    @Test
    fun aBookmarkExistsOnlyWithTheSameAddressAndName() {
        // isExisted is true only when both name and URL match; changing either gives false.
        data.insertBookmark(WebBookmark("Example", "https://example.com/"))
        assertTrue(data.isExisted(WebBookmark("Example", "https://example.com/")))
        assertFalse(data.isExisted(WebBookmark("Other", "https://example.com/")))
        assertFalse(data.isExisted(WebBookmark("Example", "https://example.org/")))
    }
}
