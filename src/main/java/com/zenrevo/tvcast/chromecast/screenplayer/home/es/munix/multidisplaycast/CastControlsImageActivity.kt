/*
 * Casts a queue of local images and gives the user controls for the cast session. The image list
 * from the "list" extra fills both a horizontal thumbnail RecyclerView and a ViewPager2. Selecting
 * a pager page is the path that casts: its callback sends the queue and index to CastManager,
 * marks the thumbnail and sets the toolbar title. Thumbnail taps, the next and previous buttons
 * and new intents only move the pager. Listeners are registered with CastManager between onStart
 * and onStop, and a disconnect closes the screen.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterCastImage
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterViewpager2
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityCastControlsImageBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.CastListener
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.PlayStatusListener
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.model.MediaObject
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.showRate
import com.vapp.admoblibrary.ads.AppOpenManager

class CastControlsImageActivity : AppCompatActivity(), CastListener, PlayStatusListener {
    /**
     * A value of -1 means no starting page was requested, and every place that sets the pager
     * skips negative values.
     */
    private var position: Int = -1
    private var image: MediaObject? = null
    private var imageQueue: List<Media>? = null
    private lateinit var adapter: AdapterCastImage
    lateinit var binding: ActivityCastControlsImageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlsImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        position = intent?.getIntExtra("position", -1) ?: -1
        setViews()
        paintInterface(position)
    }

    private fun setViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.ivStop.setOnClickListener {
            CastManager.getInstance().stop()
        }
        binding.ivPlay.setOnClickListener {
            CastManager.getInstance().togglePause()
        }
        binding.ivNext.setOnClickListener {
            playNextMedia()
        }
        binding.ivPrev.setOnClickListener {
            playPrevMedia()
        }
        // This is null when the extra is absent; the adapters then receive null and the page
        // callback does nothing.
        imageQueue = intent?.getParcelableArrayListExtra("list")
        // The click callback only moves the pager, so casting and highlighting still happen in
        // onPageSelected and not here.
        adapter = AdapterCastImage(position) {
            binding.vpImage.setCurrentItem(it)
        }
        binding.rvQueue.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvQueue.adapter = adapter
        adapter.submitList(imageQueue)
        val viewpagerAdapter = AdapterViewpager2()
        binding.vpImage.adapter = viewpagerAdapter
        viewpagerAdapter.submitList(imageQueue)
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (imageQueue != null) {
                    // The whole queue and the selected index are sent on every page change, so
                    // CastManager casts the image at that index.
                    CastManager.getInstance().playLocalImage(this@CastControlsImageActivity, imageQueue, position)
                    adapter.updateCheckIcon(position)
                    // This assumes the pager's items match imageQueue one to one, because the
                    // position is used to index the list directly.
                    binding.toolbar.title = imageQueue!![position].name
                }
            }
        })
        if (position >= 0) {
            binding.vpImage.currentItem = position
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(CastControlsImageActivity::class.java)
    }

    override fun onBackPressed() {
        // The first back press shows the rating prompt and stays on the screen, and only a later
        // press closes it. The flag is shared through Admob, so once either control screen shows
        // the prompt, back closes the screen normally. App-open resume is turned off here and
        // turned back on in onResume.
        if (!Admob.rateShowed) {
            showRate(this)
            Admob.rateShowed = true
            AppOpenManager.getInstance().disableAppResumeWithActivity(CastControlsImageActivity::class.java)
        } else super.onBackPressed()

    }

    /**
     * Moves the pager to position; its page callback then casts that image.
     */
    private fun paintInterface(position: Int) {
        if (position >= 0) binding.vpImage.currentItem = position
    }
    override fun isConnected() {
    }

    override fun isDisconnected() {
        // Once the cast session ends, there is nothing left to control.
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

    private fun playNextMedia() {
        val position = binding.vpImage.currentItem
        // ViewPager2 clamps the target to its item range, so on the last page this leaves the
        // pager where it is and nothing is recast.
        binding.vpImage.setCurrentItem(position + 1)
    }

    private fun playPrevMedia() {
        val position = binding.vpImage.currentItem
        binding.vpImage.setCurrentItem(position - 1)
    }

    override fun onStart() {
        super.onStart()
        // Both listeners are keyed by the class's simple name, and onStop removes them with the
        // same key, so callbacks arrive only while the screen is started.
        CastManager.getInstance().setPlayStatusListener(this.javaClass.simpleName, this)
        CastManager.getInstance().setCastListener(this.javaClass.simpleName, this)
    }

    override fun onStop() {
        CastManager.getInstance().unsetCastListener(this.javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(this.javaClass.simpleName)
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The pager and queue built in onCreate stay; the pager moves to the new position.
        position = intent?.getIntExtra("position", -1) ?: -1
        paintInterface(position)
    }
}
