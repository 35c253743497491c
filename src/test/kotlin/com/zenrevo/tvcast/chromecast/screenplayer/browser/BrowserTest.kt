/*
 * Drives the web-cast screen through its views on Robolectric. The tests open it from the drawer
 * or the home card, type into the search box and fire the WebView callbacks a page load makes.
 * They then check WebView state, toasts, dialogs, saved Realm rows and navigation. The last two
 * tests call WebViewViewModel and YouTubeExtractor directly, with pages answered by serve.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterWebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube.VideoMeta
import com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube.YouTubeExtractor
import com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube.YtFile
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentCastWebVideoBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentHomeBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentVideoListBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsOnlineActivity
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.shell.app
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.nav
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
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BrowserTest : BrowserTestBase() {
    /**
     * Binds the view of the fragment that shown() returns. After navigating back, calling it again
     * binds whatever view is current.
     */
    private fun browser() = FragmentCastWebVideoBinding.bind(shown().requireView())

    /**
     * Fires the search action as the keyboard would, then idles so the work it posts has run
     * before the caller checks anything.
     */
    private fun FragmentCastWebVideoBinding.search(text: String) {
        edtSearch.setText(text)
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /**
     * What the WebView reports as [url] loads: the visited page, its requests (on a WebView thread),
     * then its title.
     */
    private fun FragmentCastWebVideoBinding.pageLoaded(url: String, title: String, vararg requests: String) {
        // Gives the shadow WebView a back/forward list, which the backward and forward taps later
        // move through.
        shadowOf(webView).pushEntryToHistory(url)
        // This visited-history callback is the one the screen reacts to: the tests later see the
        // address in the search box and a saved history row.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, url, false)
        // On a device shouldInterceptRequest runs off the main thread, so the calls are made on a
        // separate thread and join waits for all of them.
        thread { requests.forEach { shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request(it)) } }.join()
        // The title comes last, and the history rows checked later carry it next to their url.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, title)
        idle()
    }

    /**
     * A subresource GET with no headers; only the url varies between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Runs the menu item as a tap would, then idles so the resulting toast, dialog or navigation
     * is in place.
     */
    private fun menu(toolbar: androidx.appcompat.widget.Toolbar, id: Int) = toolbar.menu.performIdentifierAction(id, 0).also { idle() }

    @Test
    fun browseFromTheDrawer() {
        val data = WebDataViewModel()
        (1..21).forEach { data.insertHistory(WebHistory("Page $it", "https://example.com/$it")) }
        activity = startHome()
        activity.pick(R.id.nav_cast_web_video)!!
        val b = browser()
        assertTrue(b.home.root.isShown)
        assertRows(listOf("Vimeo", "Yahoo", "SoundCloud", "Google", "Youtube", "Youtube Gaming", "IMDB", "ESPN"), b.home.rvPages, R.id.tvWebpage)
        assertEquals((21 downTo 2).map { "Page $it" }, (b.home.rvHistory.adapter as AdapterWebHistory).currentList.map { it.name })
        // With no page loaded yet, adding a bookmark shows the failure toast.
        menu(b.toolbar, R.id.action_add_bookmark)
        assertEquals("Failed to add bookmark", ShadowToast.getTextOfLatestToast())

        b.search("https://example.com/a")
        assertEquals("https://example.com/a", shadowOf(b.webView).lastLoadedUrl)
        b.pageLoaded("https://example.com/a", "Example A")
        b.search("https://example.com/b")
        b.pageLoaded("https://example.com/b", "Example B")
        // Once a page has loaded, the home panel is hidden.
        assertFalse(b.home.root.isShown)
        assertEquals("https://example.com/b", b.edtSearch.text.toString())
        // takeLast(2) skips the twenty-one seeded rows, so each page load added exactly one row,
        // in load order.
        val saved = Realm.getDefaultInstance().where(WebHistory::class.java).findAll().takeLast(2)
        assertEquals(listOf("Example A" to "https://example.com/a", "Example B" to "https://example.com/b"), saved.map { it.name to it.url })

        menu(b.toolbar, R.id.action_add_bookmark)
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast())
        // Adding the same url a second time reports it exists and leaves one bookmark row.
        menu(b.toolbar, R.id.action_add_bookmark)
        assertEquals("Bookmark existed", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("https://example.com/b"), Realm.getDefaultInstance().where(WebBookmark::class.java).findAll().map { it.url })

        b.ivBackward.tap()
        assertEquals("https://example.com/a", b.webView.url)
        b.ivForward.tap()
        assertEquals("https://example.com/b", b.webView.url)
        b.ivRefresh.tap()
        // Refresh reloads the WebView exactly once.
        assertEquals(1, shadowOf(b.webView).reloadInvocations)
        b.ivClear.tap()
        assertEquals("", b.edtSearch.text.toString())
        // Home loads BLANK_PAGE, but the home panel only comes back after onPageFinished for that
        // page, so the test fires that callback by hand.
        b.ivHome.tap()
        assertEquals(BLANK_PAGE, shadowOf(b.webView).lastLoadedUrl)
        shadowOf(b.webView).webViewClient.onPageFinished(b.webView, BLANK_PAGE)
        assertTrue(b.home.root.isShown)

        b.home.ivHowToUse.tap()
        val guide = ShadowDialog.getLatestDialog()
        val pages = guide.requireViewById<ViewPager2>(R.id.vpImage)
        // The how-to-use dialog pages through three items; Next moves from item 0 to 1, and Close
        // dismisses it.
        assertEquals(3, pages.adapter!!.itemCount)
        guide.requireViewById<View>(R.id.ivNext).tap()
        assertEquals(1, pages.currentItem)
        guide.requireViewById<View>(R.id.ivClose).tap()
        assertFalse(guide.isShowing)

        menu(b.toolbar, R.id.action_bookmarks)
        assertEquals(R.id.nav_bookmarks, activity.nav.currentDestination!!.id)
        // Going back from bookmarks returns to the browser, whose view is bound again before
        // opening history.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        menu(browser().toolbar, R.id.action_history)
        assertEquals(R.id.nav_history, activity.nav.currentDestination!!.id)
    }

    @Test
    fun searchLoadsAnAddressOrSearchesTheTextAndIgnoresNothingTyped() {
        activity = startHome()
        activity.pick(R.id.nav_cast_web_video)!!
        val b = browser()
        // Surrounding spaces are trimmed, and the address, query string included, loads unchanged.
        b.search("  https://example.com/a?b=c  ")
        assertEquals("https://example.com/a?b=c", shadowOf(b.webView).lastLoadedUrl)
        b.search("cats & dogs")
        // Text that is not an address becomes a search query that is percent-encoded: the spaces
        // become %20 and the & becomes %26.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs", shadowOf(b.webView).lastLoadedUrl)
        b.search("")
        // Searching for empty text loads nothing, so the last loaded url stays the previous
        // search.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs", shadowOf(b.webView).lastLoadedUrl)
    }

    /** Loads [site]/page, which plays [site]/clip.mp4. */
    private fun FragmentCastWebVideoBinding.findVideoOn(site: String) {
        search("$site/page")
        // The page requests a stylesheet and an mp4, and only the mp4 should count as a video.
        pageLoaded("$site/page", "Page", "$site/style.css", "$site/clip.mp4")
    }

    @Test
    fun foundVideosOpenTheVideoListAndAPageWithoutVideoHasNone() {
        activity = startHome()
        // Opens the browser from the home card instead of the drawer.
        FragmentHomeBinding.bind(shown().requireView()).lnCastWebVideo.tap()
        val b = browser()
        b.findVideoOn("https://example.com")
        b.search("https://example.com/text")
        b.pageLoaded("https://example.com/text", "Text")
        // After a page without video loads, the off icon shows and the list dialog reports no
        // results, so videos found on the previous page do not carry over.
        assertEquals(R.drawable.ic_web_cast, shadowOf(b.ivVideoList.drawable).createdFromResId)
        b.ivVideoList.tap()
        val none = ShadowDialog.getLatestDialog()
        assertTrue(none.requireViewById<View>(R.id.tvNoRes).isShown)
        none.requireViewById<View>(R.id.tvOk).tap()
        assertFalse(none.isShowing)

        b.findVideoOn("https://example.com")
        // Loading the video page again switches the icon on, and tapping it opens
        // FragmentVideoList with the one clip.
        assertEquals(R.drawable.ic_web_cast_on, shadowOf(b.ivVideoList.drawable).createdFromResId)
        b.ivVideoList.tap()
        assertTrue(shown() is FragmentVideoList)
        val list = FragmentVideoListBinding.bind(shown().requireView())
        assertRows(listOf("https://example.com/clip.mp4"), list.rvVideoList, R.id.tvInfo)
    }

    @Test
    fun tappingAFoundVideoSavesItAndCastsIt() {
        // site is the base address from serve; the check below expects /clip.mp4 to return these
        // bytes.
        val site = serve("/clip.mp4" to "video bytes")
        activity = startHome()
        activity.pick(R.id.nav_cast_web_video)!!
        browser().findVideoOn(site)
        browser().ivVideoList.tap()
        val list = FragmentVideoListBinding.bind(shown().requireView())
        menu(list.toolbar, R.id.castMenu)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the first entry of the device chooser, which the test then reads back as
        // CastManager's connectableDevice.
        shadowOf(picker.listView).performItemClick(0)
        idle()

        rows(list.rvVideoList)[0].tap()
        // Tapping the row saves exactly one RecentMedia, with type 4, the video's mime type and
        // its url.
        val recent = Realm.getDefaultInstance().where(RecentMedia::class.java).findAll().single()
        assertEquals(listOf(4, "video/mp4", "$site/clip.mp4"), listOf(recent.type, recent.mimeType, recent.url))
        val tv = CastManager.getInstance().connectableDevice
        // Casting completes asynchronously, so the test waits for the device to get a url. The
        // content check then shows that the device fetched the served bytes.
        waitUntil { tv.mediaUrl != null }
        assertEquals(listOf("$site/clip.mp4", "video bytes"), listOf(tv.mediaUrl, String(tv.content)))
        // Casting also starts the online cast controls activity.
        assertEquals(CastControlsOnlineActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlyRequestsForVideoTypesAreFound() {
        val model = WebViewViewModel(app)
        // initVideoList runs before onUrlChanged and filterUrl, so the found videos have somewhere
        // to go.
        model.initVideoList()
        model.onUrlChanged("https://example.com/page")
        // Only the mp4 and the webm are found; the webm's query string does not hide its
        // extension. The mp3, png, extensionless and m3u8 requests are dropped.
        listOf("a.mp4", "b.webm?x=1", "a.mp4", "c.mp3", "d.png", "e", "f.m3u8").forEach { model.filterUrl("https://cdn.example.com/$it") }
        idle()
        // The comparison is on sets, so it checks which urls are kept, not how many times each one
        // appears.
        assertEquals(setOf("https://cdn.example.com/a.mp4" to "mp4", "https://cdn.example.com/b.webm?x=1" to "webm"),
            model.videoLiveDataList.value!!.map { it.url to it.mediaType }.toSet())
    }

    @Test
    fun youTubeStreamsAreFoundByItagAndAFailedPageGivesNothing() {
        // Builds one stream entry that carries either a plain url or only a signatureCipher.
        val stream = { itag: Int, mime: String, url: Boolean ->
            """{"itag":$itag,"mimeType":"$mime; codecs=\"x\"",${if (url) "\"url\":\"https://v.example/$itag\"" else "\"signatureCipher\":\"s\""}}"""
        }
        // Progressive formats 18 and 22 have urls; adaptive 137 has a url, and 37 has only a
        // cipher.
        val player = """{"streamingData":{"formats":[${stream(18, "video/mp4", true)},${stream(22, "video/mp4", true)}],
            "adaptiveFormats":[${stream(137, "video/mp4", true)},${stream(37, "video/mp4", false)}]},
            "videoDetails":{"title":"Clip","thumbnail":{"thumbnails":[{"url":"https://i.example/s.jpg"},{"url":"https://i.example/hq.jpg"}]}}}"""
        // The watch page embeds the player JSON as ytInitialPlayerResponse, followed by another
        // script variable. The gone page has no player at all.
        val site = serve("/youtube.com/watch?v=abc" to "<script>var ytInitialPlayerResponse = $player;var x = {};</script>",
            "/youtube.com/watch?v=gone" to "<p>This video isn't available</p>")
        val model = WebViewViewModel(app)
        model.initVideoList()
        model.onUrlChanged("$site/youtube.com/watch?v=abc")
        // Scanning the page runs asynchronously; the test waits until the model reports it has
        // finished.
        waitUntil { model.isFinishedScanning.value == true }
        // Only itags 18 and 22 come back, as 360P and 720P titled with the video title. Both use
        // the last thumbnail listed, and neither adaptive stream appears.
        assertEquals(setOf(listOf("360P : Clip", "https://v.example/18", "mp4", "https://i.example/hq.jpg"),
            listOf("720P : Clip", "https://v.example/22", "mp4", "https://i.example/hq.jpg")),
            model.videoLiveDataList.value!!.map { listOf(it.mediaTitle, it.url, it.mediaType, it.thumbUrl) }.toSet())

        var result: List<Any?>? = null
        // extract runs asynchronously and reports through onExtractionComplete, hence the wait
        // below.
        object : YouTubeExtractor(app) {
            override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?) {
                result = listOf(ytFiles, videoMeta)
            }
        }.extract("$site/youtube.com/watch?v=gone")
        waitUntil { result != null }
        // A page without a player reports both the stream list and the metadata as null.
        assertEquals(listOf(null, null), result)
    }
}
