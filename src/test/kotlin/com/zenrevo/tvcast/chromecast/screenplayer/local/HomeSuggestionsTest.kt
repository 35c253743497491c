/*
 * Checks Home's suggestion rows built from six images and six videos. Each row is expected to show
 * five: images newest first by timestamp, and videos in store order with the empty file left out.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.provider.MediaStore
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.TestMediaStore
import com.zenrevo.tvcast.chromecast.screenplayer.home.HomeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.shell.shown
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSuggestionsTest : AppTest() {

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.names() = (adapter as ListAdapter<Media, *>).currentList.map { it.name }

    @Test
    fun homeSuggestsNewestImagesAndFirstVideos() {
        for (i in 1..6) {
            // Timestamps run 100 to 600, so i6 is the newest image.
            TestMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "i$i.png", "image/png", byteArrayOf(i.toByte()), i * 100L)
            // i % 6 gives sizes 1 to 5 and 0 for v6, so v6 is empty and is expected to be left
            // out, leaving v1 to v5.
            TestMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v$i.mp4", "video/mp4", ByteArray(i % 6) { 9 }, i * 100L)
        }
        val binding = (startHome().shown as HomeFragment).binding
        // Waits until both rows hold five names before comparing them.
        waitUntil { binding.rcvSuggestImage.names().size == 5 && binding.rcvSuggestVideo.names().size == 5 }
        assertEquals(listOf("i6.png", "i5.png", "i4.png", "i3.png", "i2.png"), binding.rcvSuggestImage.names())
        assertEquals(listOf("v1.mp4", "v2.mp4", "v3.mp4", "v4.mp4", "v5.mp4"), binding.rcvSuggestVideo.names())
    }
}
