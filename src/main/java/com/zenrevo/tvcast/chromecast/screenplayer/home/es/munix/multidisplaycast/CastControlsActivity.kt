/*
 * Sends the user's taps to the TV through CastManager and its connected device: play/pause, stop,
 * seeking, previous/next in the queue and volume. CastManager pushes play state, duration and a
 * position tick about once a second back through the listener methods, which update the seek bar
 * and time labels. The screen registers under its class name in onStart and unregisters in onStop,
 * so it only hears updates while visible. It finishes itself when the session ends.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast

import android.os.Bundle
import android.text.format.DateUtils
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.connectsdk.device.ConnectableDevice
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityCastControlsBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.CastListener
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.PlayStatusListener
import com.zenrevo.tvcast.chromecast.screenplayer.queue.QueueBottomSheet
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.showRate
import com.zenrevo.tvcast.chromecast.screenplayer.utils.gone
import com.vapp.admoblibrary.ads.AppOpenManager

/**
 * Remote-control screen for the local video or audio being cast: play/pause, stop, seeking, the
 * queue and the TV's volume. Position and duration come from the play status callbacks.
 */
class CastControlsActivity : AppCompatActivity(), CastListener, PlayStatusListener {
    lateinit var binding: ActivityCastControlsBinding

    // While the seek bar is dragged, position updates leave it alone until the seek succeeds.
    private var seeking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setViews and paintInterface both need binding, so it is inflated first.
        binding = ActivityCastControlsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        // Reads CastManager's mediaObject, which castLocal sets before this screen is started.
        paintInterface()
    }

    private fun setViews() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.play.setOnClickListener {
            // Pauses when the device reports PLAYING; any other state, such as paused or idle,
            // sends play.
            CastManager.getInstance().togglePause()
        }
        binding.stop.setOnClickListener {
            CastManager.getInstance().stop()
        }
        binding.backward10Sec.setOnClickListener { seekBy(-10000) }
        binding.ivForward10Sec.setOnClickListener { seekBy(10000) }
        binding.streamSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            // Progress is in milliseconds because max is set to the total duration in ms. seeking
            // stays true until onSuccessSeek comes back from CastManager's onSeek.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CastManager.getInstance().connectableDevice.seek(seekBar.progress.toLong())
            }
        })
        binding.ivNext.setOnClickListener {
            // At the last item of the queue this does nothing.
            CastManager.getInstance().playNextMedia(this)
        }
        binding.ivPrev.setOnClickListener {
            // If the current media is not in the queue, indexOf gives -1, so previous is -2 and
            // the check below skips it.
            val previous = CastManager.getInstance().currentMediaPositionInQueue - 1
            // The first item of the queue has none before it.
            if (previous >= 0) {
                // The item is already in the queue, so CastManager keeps the queue; this screen is
                // in front, so no new one opens.
                CastManager.getInstance().playLocalMedia(this, previous, CastManager.getInstance().mediaList[previous])
            }
        }
        binding.volumeUp.setOnClickListener {
            CastManager.getInstance().connectableDevice.volumeUp()
        }
        binding.volumeDown.setOnClickListener {
            CastManager.getInstance().connectableDevice.volumeDown()
        }
        binding.ibQueue.setOnClickListener {
            // The sheet works on CastManager's queue, so ivNext and ivPrev then follow the new
            // order through currentMediaPositionInQueue.
            QueueBottomSheet().show(supportFragmentManager, "queue")
        }
    }

    private fun seekBy(delta: Long) {
        val device = CastManager.getInstance().connectableDevice
        // The delta is added to the device's last known position, in ms; for example 65000 + 10000
        // seeks to 75000.
        device.seek(device.position + delta)
    }

    /**
     * Title and picture of what is cast; audio has no picture, so it shows the audio thumbnail.
     */
    private fun paintInterface() {
        val media = CastManager.getInstance().mediaObject
        binding.tbTitle.text = media.title
        Glide.with(this)
            .load(media.image)
            .error(R.drawable.ic_audio_sample_thumbnail)
            .into(binding.moviePicture)
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(CastControlsActivity::class.java)
    }

    override fun onBackPressed() {
        // Same one-time rating prompt as the other control screens: the first back press shows
        // it instead of closing.
        if (!Admob.rateShowed) {
            showRate(this)
            Admob.rateShowed = true
            AppOpenManager.getInstance().disableAppResumeWithActivity(CastControlsActivity::class.java)
        } else super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The key is the class name, so a later instance of this screen replaces an earlier one in
        // CastManager's maps. If media is already loaded, this call delivers duration and state at
        // once.
        CastManager.getInstance().setPlayStatusListener(this.javaClass.simpleName, this)
        CastManager.getInstance().setCastListener(this.javaClass.simpleName, this)
    }

    override fun onStop() {
        // Removed before super.onStop, so no callback reaches the screen once it is no longer
        // visible.
        CastManager.getInstance().unsetCastListener(this.javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(this.javaClass.simpleName)
        super.onStop()
    }

    /**
     * Nothing to do: this screen only opens while a device is connected.
     */
    override fun isConnected() {
    }

    override fun isDisconnected() {
        // CastManager calls this from onDeviceDisconnected, so the screen closes when the session
        // ends, including on the Disconnect button.
        finish()
    }

    override fun onPlayStatusChanged(playStatus: Int) {
        // The loader stays until the first play state or duration arrives.
        gone(binding.loader)
        binding.play.setImageResource(
            if (playStatus == ConnectableDevice.PLAYING) android.R.drawable.ic_media_pause
            else android.R.drawable.ic_media_play
        )
    }

    /**
     * Comes with each new media, including the next one of the queue, so the header is painted
     * again here.
     */
    override fun onTotalDurationObtained(totalDuration: Long) {
        gone(binding.loader)
        paintInterface()
        // The bar runs in ms; 90 minutes is 5,400,000, which fits an Int.
        binding.streamSeekBar.max = totalDuration.toInt()
        // formatElapsedTime takes seconds: 5,400,000 ms becomes 5400 s, shown as 1:30:00.
        binding.streamDuration.text = DateUtils.formatElapsedTime(totalDuration / 1000)
    }

    override fun onPositionChanged(currentPosition: Long) {
        // The time label keeps updating during a drag; only the bar is held, so the thumb does not
        // jump away from the user's finger.
        if (!seeking) binding.streamSeekBar.progress = currentPosition.toInt()
        binding.streamPosition.text = DateUtils.formatElapsedTime(currentPosition / 1000)
    }

    override fun onSuccessSeek() {
        // Clears the drag flag, so the next position tick moves the bar again.
        seeking = false
    }
}
