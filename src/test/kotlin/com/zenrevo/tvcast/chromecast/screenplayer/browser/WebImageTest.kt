/*
 * Tests the image search screen against a local HTTP server. A Robolectric shadow of
 * Retrofit.Builder swaps the image service's base URL for the server's address whenever
 * ShadowImageServiceAddress.server is set. Before a server is set, the first load must end in one
 * error toast and an empty list. Two quick search edits are then answered in a set order, and only
 * the last edit's hits may remain.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.net.Uri
import androidx.recyclerview.widget.ListAdapter
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.Hit
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentCastWebImageBinding
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pick
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import okhttp3.HttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.util.concurrent.CountDownLatch

/** The host's network for the image search: once [server] is set, the service's address leads to it, on this machine. */
@Implements(Retrofit.Builder::class)
class ShadowImageServiceAddress {
    /**
     * The real builder behind this shadow, so calls on it run Retrofit's own code.
     */
    @RealObject
    private lateinit var builder: Retrofit.Builder

    @Implementation
    fun baseUrl(baseUrl: String): Retrofit.Builder =
        builder.baseUrl(HttpUrl.get(server?.takeIf { baseUrl == "https://pixabay.com" } ?: baseUrl))

    companion object {
        // Held in the companion object, so it outlives a test unless forgetServer clears it.
        var server: String? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowImageServiceAddress::class], instrumentedPackages = ["retrofit2"])
class WebImageTest : BrowserTestBase() {
    @After
    fun forgetServer() {
        ShadowImageServiceAddress.server = null
    }

    private fun hits(vararg ids: Int) = ids.joinToString(",", """{"total":${ids.size},"hits":[""", "]}") {
        """{"id":$it,"pageURL":"https://p.example/$it","previewURL":"https://p.example/${it}s.jpg","largeImageURL":"https://p.example/${it}l.jpg"}"""
    }

    @Test
    fun imageScreenToastsWhenTheServiceFailsAndShowsEachEditsOwnHits() {
        activity = startHome()
        val screen = FragmentCastWebImageBinding.bind(activity.pick(R.id.nav_cast_web_image)!!.requireView())
        // With no server set, the first load must fail with exactly one toast, no loading overlay
        // and no pages.
        waitUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals("An error occurred while loading the image", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.frLoading.isShown)
        assertEquals(0, screen.rvPages.adapter!!.itemCount)

        // Two edits in a row: "ca" is answered first, then "cat".
        val caAnswered = CountDownLatch(1)
        // The "cat" answer waits until "ca" has been answered, then 200 ms more, so the two
        // answers always arrive in edit order.
        ShadowImageServiceAddress.server = serve { path ->
            when (Uri.parse(path).getQueryParameter("q")) {
                "ca" -> hits(1).also { caAnswered.countDown() }
                "cat" -> hits(2, 3).also { caAnswered.await(); Thread.sleep(200) }
                else -> null
            }
        }
        screen.edtSearch.setText("ca")
        // Each edit starts its own search.
        screen.edtSearch.setText("cat")
        @Suppress("UNCHECKED_CAST")
        val shown = { (screen.rvPages.adapter as ListAdapter<Hit, *>).currentList }
        // Hits 2 and 3 come back listed as 3 then 2, and "ca"'s hit 1 is not among them.
        waitUntil { shown().map { it.id } == listOf(3L, 2L) }
        assertEquals(Hit(3, "https://p.example/3", "https://p.example/3s.jpg", "https://p.example/3l.jpg"), shown().first())
    }
}
