package com.zenrevo.tvcast.chromecast.screenplayer.browser

import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.Hit
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentCastWebImageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class WebImageTest : BrowserTestBase() {
    @Test
    fun imageSearchReadsTheHitsTheServiceSends() {
        val site = serve("/api?key=k&q=nature&per_page=35" to
            """{"total":1,"hits":[{"id":7,"pageURL":"https://p.example/7","previewURL":"https://p.example/7s.jpg","largeImageURL":"https://p.example/7l.jpg","tags":"tree"}]}""")
        val api = Retrofit.Builder().baseUrl(site).addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
        val response = api.searchPixabay("k", "nature", 35).execute()
        assertEquals(200, response.code())
        assertEquals(listOf(Hit(7, "https://p.example/7", "https://p.example/7s.jpg", "https://p.example/7l.jpg")), response.body()!!.hits)
    }

    @Test
    fun imageScreenSearchesAtOnceAndOnEachEditAndToastsWhenTheServiceFails() {
        startHome()
        val screen = FragmentCastWebImageBinding.bind(drawer(R.id.nav_cast_web_image).requireView())
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals("An error occurred while loading the image", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.frLoading.isShown)
        assertEquals(0, screen.rvPages.adapter!!.itemCount)
        screen.edtSearch.setText("cat")
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
