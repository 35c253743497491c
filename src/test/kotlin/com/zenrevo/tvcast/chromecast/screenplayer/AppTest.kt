package com.zenrevo.tvcast.chromecast.screenplayer

import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.recent.PlaylistModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import io.realm.Realm
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin

/**
 * Base of the Robolectric tests: the host gets its MediaStore, and the process-wide state of one test
 * (Koin, the saved rows, the cast session) must not reach the next, since Robolectric keeps the
 * classes loaded between tests.
 */
abstract class AppTest {
    companion object {
        /**
         * This runs once, when the companion loads, before any subclass test first uses Retrofit.
         */
        init {
            // The host is a phone, whose VM calls itself Dalvik: Retrofit reads this at its first
            // use to call back on the main thread, as it does on a device.
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    @Before
    fun registerMediaStore() {
        TestMediaStore.register()
    }

    @After
    fun resetProcessState() {
        // Koin is stopped so that the next test's app start can start it again.
        stopKoin()
        // getInstance may return null when the test never created a CastManager.
        CastManager.getInstance()?.onDestroy()
        // The four saved row kinds are cleared in one transaction; rows left in the default Realm
        // would otherwise show up in the next test.
        Realm.getDefaultInstance().executeTransaction { realm ->
            listOf(PlaylistModel::class.java, RecentMedia::class.java, WebHistory::class.java, WebBookmark::class.java)
                .forEach { realm.where(it).findAll().deleteAllFromRealm() }
        }
    }
}
