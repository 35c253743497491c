package com.zenrevo.tvcast.chromecast.screenplayer.recent

import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.TestMediaStore
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.shell.shown
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil

/** Drives HomeActivity as a user does, with the host's media and the TV on this machine. */
abstract class DataTest : AppTest() {
    lateinit var home: HomeActivity
    /**
     * Throws if no fragment is shown yet.
     */
    val shown: Fragment get() = home.shown!!
    val device get() = CastManager.getInstance().connectableDevice
    val viewModel get() = ViewModelProvider(home)[MediaDatabaseViewModel::class.java]

    /** A video whose file holds its own name. */
    fun addVideo(name: String) = TestMediaStore.add(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4", name.toByteArray(), 1_700_000_000
    )

    fun waitForScreen(screen: Class<*>): View {
        // A fragment can be current before its view exists, so both the type and the view are
        // waited for.
        waitUntil { screen.isInstance(home.shown) && shown.view != null }
        return shown.requireView()
    }

    /**
     * Works only for rows that are bound; a row scrolled out of view has no holder and throws.
     */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts of the rows in adapter order: a title, or a date header's text. */
    fun RecyclerView.texts(): List<String?> = (0 until (adapter?.itemCount ?: 0)).map { position ->
        findViewHolderForAdapterPosition(position)?.itemView?.let {
            (it.findViewById<TextView>(R.id.tvTitle) ?: it as TextView).text.toString()
        }
    }

    fun RecyclerView.clickMore(position: Int) = row(position).findViewById<View>(R.id.ivMore).performClick()
}
