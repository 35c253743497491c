/*
 * Shows a three-page intro in a ViewPager and, on the last page's Next tap, moves on to
 * HomeActivity. The page-change listener keeps currentPosition in step with the pager, logs an
 * event for each page and swaps the title and subtitle text. The Next button reads currentPosition
 * to decide whether to advance or leave. Separately, each resume checks network connectivity and,
 * when offline, shows a non-cancelable dialog whose only button opens Wi-Fi settings, and
 * dialogConnect holds the latest dialog so a second one is not stacked on top.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.intro.splashintro

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding3.view.clicks
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.replaceActivity
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityIntroBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.DialogConnectionsBinding
import com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc.IntroOneFragment
import com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc.IntroThreeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc.IntroTwoFragment
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.vapp.admoblibrary.ads.AdmodUtils
import java.util.concurrent.TimeUnit

class IntroActivity : AppCompatActivity() {
    lateinit var binding: ActivityIntroBinding
    /**
     * Mirrors the selected page. It starts at 0, matching the first page, and only the listener's
     * onPageSelected changes it.
     */
    var currentPosition = 0
    /**
     * The latest connectivity dialog, or null before the first one is built; onResume reads it to
     * avoid showing a duplicate.
     */
    private var dialogConnect: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)

        // Names the first page here; the listener logs guide1 to guide3 (position + 1) as pages
        // are selected.
        logEvent(this, "guide1")
        val adapter = MirroringGuideAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter

        binding.dotsIndicator.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
        binding.btnNextFirst.setOnClickListener {
            // Driven by currentPosition rather than the pager's current item, so this relies on
            // the listener having run for each page change.
            when (currentPosition) {
                0 -> binding.viewPager.currentItem = 1
                1 -> binding.viewPager.currentItem = 2
                2 -> replaceActivity(HomeActivity::class.java)
            }
        }

    }

    /**
     * Runs on every resume, so coming back from Wi-Fi settings still offline shows the dialog
     * again; one that is still showing is not shown twice.
     */
    override fun onResume() {
        super.onResume()

        // isShowing != true holds both for a null dialogConnect and for an earlier dialog that was
        // dismissed, so either case builds a new one.
        if (!AdmodUtils.getInstance().isNetworkConnected(this) && dialogConnect?.isShowing != true) {
            showDialogConnect(this)
        }
    }

    private fun showDialogConnect(context: Context) {
        // A fresh binding and dialog are built on each call, and the previous dialog is replaced
        // in dialogConnect.
        val dialogBinding = DialogConnectionsBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(context).setView(dialogBinding.root)

        val dialog = builder.create()
        dialogConnect = dialog

        dialogBinding.btnConnect.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Dismissed before leaving, so on return onResume finds it not showing and can
                // show a new one if the device is still offline.
                dialog.dismiss()

                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }

        // Back presses and outside touches cannot close it, which leaves the connect button as the
        // only way out.
        dialog.setCancelable(false)
        // Clears the window background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                logEvent(this@IntroActivity, "guide" + (position + 1))

                currentPosition = position

                when (position) {
                    0 -> {
                        // Every branch sets both title and subtitle, so swiping in either
                        // direction leaves matching text.
                        binding.txtTitle.setText("Turn On TV")
                        binding.txtSubTitle.setText("Both your phone and Smart TV must be connected to the same wifi")
                    }
                    1 -> {
                        binding.txtTitle.setText("How To Connect")
                        binding.txtSubTitle.setText("Use the buttons on the right of corner to quickly connect with your TV")
                    }
                    2 -> {
                        binding.txtTitle.setText("Let's Get Started")
                        binding.txtSubTitle.setText("To begin, navigate or search for all you want to watch on your TV")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    /**
     * Current page index plus i, not limited to the adapter's 0..2 range, e.g. page 2 with i = 1
     * gives 3.
     */
    fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

    /**
     * Same fixed three-page scheme as the PC guide adapter, filled with the intro fragments.
     */
    class MirroringGuideAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return 3 // as tutorials count
        }

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return IntroOneFragment.newInstance("yo", "yo")
                1 -> return IntroTwoFragment.newInstance("yo", "yo")
                2 -> return IntroThreeFragment.newInstance("yo", "yo")
            }

            // Positions outside 0..2 fall back to the third intro page.
            return IntroThreeFragment.newInstance("yo", "yo")
        }
    }
}
