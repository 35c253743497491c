/*
 * Runs ProductInitFailRunnable against a real SdkController whose listeners record each call into
 * reports. Each test compares the whole list, so it checks both which listener got a failure and
 * the order of the calls.
 */
package com.ironsource.sdk.controller

import com.ironsource.sdk.data.ProductInfo
import com.ironsource.sdk.data.enums.AdProductType
import com.ironsource.sdk.listeners.OfferwallListener
import com.ironsource.sdk.listeners.internal.ProductInitListener
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In the runnable's own package: it and its constructor are package-private. */
@RunWith(RobolectricTestRunner::class)
class ProductInitFailRunnableTest : AppTest() {
    /**
     * Holds one string per listener call, in call order; each test starts with it empty.
     */
    private val reports = mutableListOf<String>()
    private val controller = SdkController().apply {
        // Only these two product types get an init listener, so a Banner failure has no listener
        // to go to.
        for (type in listOf(AdProductType.RewardedVideo, AdProductType.Interstitial)) {
            // Each entry names the key it was registered under next to the productType it
            // received, so a report sent to the wrong key would show two different names.
            productInitListeners[type] = ProductInitListener { productType, id, message -> reports += "$type got $productType $id $message" }
        }
        offerwallListener = object : OfferwallListener {
            override fun onOfferwallInitFail(message: String) { reports += "offerwall $message" }
            override fun onGetOWCreditsFailed(message: String) { reports += "credits $message" }
        }
    }

    /**
     * Builds a ProductInfo with the given id and runs the runnable at once on the test thread, so
     * reports is complete when the call returns.
     */
    private fun fail(type: AdProductType, id: String?) =
        ProductInitFailRunnable(controller, type, ProductInfo().apply { this.id = id }, "failed").run()

    @Test
    fun failureGoesToTheListenerOfItsProductTypeOnlyWithAnId() {
        fail(AdProductType.Interstitial, "inter-1")
        fail(AdProductType.RewardedVideo, "video-1")
        fail(AdProductType.Banner, "banner-1")
        // An empty id, a null id and a null ProductInfo each report nothing, and so does the
        // Banner failure above.
        fail(AdProductType.Interstitial, "")
        fail(AdProductType.RewardedVideo, null)
        ProductInitFailRunnable(controller, AdProductType.Interstitial, null, "failed").run()
        assertEquals(listOf("Interstitial got Interstitial inter-1 failed", "RewardedVideo got RewardedVideo video-1 failed"), reports)
    }

    @Test
    fun offerwallFailuresGoToTheOfferwallListener() {
        // The offerwall failure reaches onOfferwallInitFail even with a null id; the credits
        // failure passes only the message, not the id.
        fail(AdProductType.OfferWall, null)
        fail(AdProductType.OfferWallCredits, "credits-1")
        assertEquals(listOf("offerwall failed", "credits failed"), reports)
    }
}
