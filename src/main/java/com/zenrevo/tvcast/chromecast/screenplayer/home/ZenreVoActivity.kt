/*
 * Shows a device-searching screen that runs a timed progress animation of about 1.5 seconds, then
 * reveals a start button that opens the system's wireless display or cast settings. startScan
 * hides the button, resets the progress, cancels any earlier scan job and launches a new one. That
 * job's child coroutine raises the bar by 20 five times, 300 ms apart, and the refresh icon
 * restarts the whole sequence. wifiDisplay tries three settings screens in turn and shows a toast
 * if none opens.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenrevo.tvcast.chromecast.screenplayer.browser.gone
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityZenreVoBinding
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.Ads
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.vapp.admoblibrary.ads.AppOpenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZenreVoActivity : AppCompatActivity() {
    lateinit var binding: ActivityZenreVoBinding
    /**
     * Counts from 0 to 100 in steps of 20. It is reset together with the bar in startScan so that
     * the check for 100 still works after a refresh.
     */
    var currentProgress = 0
    private var scan: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZenreVoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent(this,"searching_device_screen")

        binding.btnStart.setOnClickListener {
            wifiDisplay()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.ivRefresh.setOnClickListener {
            startScan()
        }

        startScan()
        Admob.showAdBanner(this, Ads.BANNER_ID, binding.frBanner)
    }

    private fun startScan() {
        binding.btnStart.gone()
        binding.progressBar.progress = 0
        currentProgress = 0
        // Cancelling the old job also cancels its ticking child, so only one scan adds to
        // currentProgress at a time. With two running, the bar would move twice as fast and go
        // past 100.
        scan?.cancel()
        scan = lifecycleScope.launch(Dispatchers.Default) {
            // Once a scan has started, the start button also disconnects the current cast session
            // before opening the settings.
            binding.btnStart.setOnClickListener {
                CastManager.getInstance().disconnect()
                wifiDisplay()
            }
            // The ticks belong to this scan: refresh and leaving the screen cancel them.
            launch(Dispatchers.Main) {
                // Five ticks give 20, 40, 60, 80 and 100. Only the fifth, at about 1.5 s, shows
                // the button.
                repeat(5) {
                    delay(300)
                    currentProgress += 20
                    runOnUiThread {
                        binding.progressBar.progress = currentProgress
                    }
                    if (currentProgress == 100) {
                        runOnUiThread {
                            binding.btnStart.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }
    }

    /**
     * Switches AppOpenManager's resume handling back on for this activity, after wifiDisplay
     * switched it off before leaving for settings.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(ZenreVoActivity::class.java)
    }

    /**
     * Falls back in order: wireless display settings, then the launch intent of the named package,
     * then cast settings, with a toast if the last also fails. If the first start fails with
     * anything other than ActivityNotFoundException, the outer catch shows the toast without
     * trying the fallbacks.
     */
    private fun wifiDisplay() {
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(ZenreVoActivity::class.java)
        try {
            startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            try {
                val intent =
                    packageManager.getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG")
                startActivity(intent)
            } catch (e: Exception) {
                try {
                    startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, "Device not supported", Toast.LENGTH_LONG)
                        .show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "Device not supported", Toast.LENGTH_LONG).show()
        }
    }
}
