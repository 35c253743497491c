/*
 * Shows the controls for a cast of online media. It loads a preview from the URL of CastManager's
 * current media object and offers a stop button. Cast and play-status listeners are registered
 * with CastManager by class name from onStart to onStop, and a disconnect finishes the screen.
 * Back uses the same one-time rating prompt as the image screen, through the shared
 * Admob.rateShowed flag.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityCastControlsOnlineBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.CastListener
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.PlayStatusListener
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.showRate
import com.vapp.admoblibrary.ads.AppOpenManager

class CastControlsOnlineActivity : AppCompatActivity(), CastListener, PlayStatusListener {
    lateinit var binding: ActivityCastControlsOnlineBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlsOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
    }

    private fun setViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.ivStop.setOnClickListener {
            CastManager.getInstance().stop()
        }
        // Any exception while reading the current media or loading it is swallowed, so the screen
        // still opens, only with an empty image.
        try {
            Glide.with(this)
                .load(CastManager.getInstance().mediaObject.url)
                .into(binding.ivImage)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(CastControlsOnlineActivity::class.java)
    }

    override fun onBackPressed() {
        // The first back press ever shows the rating prompt, marks it shown and disables app-open
        // resume for this activity; later presses close the screen.
        if (!Admob.rateShowed) {
            showRate(this)
            Admob.rateShowed = true
            AppOpenManager.getInstance().disableAppResumeWithActivity(CastControlsOnlineActivity::class.java)
        } else super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // These listeners are removed in onStop under the same simple-name key, which limits
        // callbacks to while the screen is started.
        CastManager.getInstance().setPlayStatusListener(this.javaClass.simpleName, this)
        CastManager.getInstance().setCastListener(this.javaClass.simpleName, this)
    }

    override fun onStop() {
        CastManager.getInstance().unsetCastListener(this.javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(this.javaClass.simpleName)
        super.onStop()
    }

    override fun isConnected() {

    }

    /**
     * A lost connection leaves nothing to control, so the screen closes.
     */
    override fun isDisconnected() {
        finish()
    }

    override fun onPlayStatusChanged(playStatus: Int) {

    }

    override fun onTotalDurationObtained(totalDuration: Long) {

    }

    override fun onPositionChanged(currentPosition: Long) {

    }

    override fun onSuccessSeek() {

    }
}
