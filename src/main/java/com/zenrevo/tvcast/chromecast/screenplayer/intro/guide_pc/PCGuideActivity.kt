/*
 * Walks the user through a three-page PC mirroring guide in a ViewPager, then either hands off to
 * HomeActivity or closes. The nested adapter supplies the three page fragments. The page-change
 * listener logs an analytics event for each page and restyles the shared controls (button label,
 * arrow images, dot indicator) for the selected page. The Next button moves the pager one page at
 * a time, so the listener's styling follows each tap, and the launching intent's startMirroringPC
 * flag decides what the final Start tap does.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_pc

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityPcGuideBinding
import com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc.PCOneFragment
import com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc.PCThreeFragment
import com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc.PCTwoFragment
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent

class PCGuideActivity : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate, before the listener or click handler can read any of its
     * views.
     */
    lateinit var binding: ActivityPcGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pc_guide)

        // The first page is logged here by hand, while the listener below builds page names from
        // position + 1 when a page is selected.
        logEvent(this, "guide_mirrorPC_1_screen")

        val adapter = MirroringGuideAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter

        binding.dotsIndicator.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)

        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.btnNextFirst.setOnClickListener {
            // Reads the pager's own current item, so taps and swipes stay in step without a
            // separate position field.
            val position = binding.viewPager.currentItem

            when (position) {
                0 -> binding.viewPager.currentItem = 1
                1 -> binding.viewPager.currentItem = 2
                2 -> {
                    // This reads the activity's launching intent; the local intent declared on the
                    // next line shadows it only inside this block. With the flag, HomeActivity is
                    // started carrying the same flag and this guide stays open; without it, the
                    // guide just finishes.
                    if (intent.getBooleanExtra("startMirroringPC", false)) {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.putExtra("startMirroringPC", true)
                        startActivity(intent)
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The getter builds a new listener object each time it is read; onCreate reads it once.
     */
    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}


            override fun onPageSelected(position: Int) {
                // Page names are 1-based: position 2 logs guide_mirrorPC_3_screen.
                logEvent(this@PCGuideActivity, "guide_mirrorPC_" + (position + 1) + "_screen")

                // Each branch sets all four controls, so moving back from the last page restores
                // Next, the right arrow and the dots.
                when (position) {
                    0 -> {
                        binding.btnNextFirst.text = "Next"
                        binding.imgLeft.visibility = View.GONE
                        binding.imgRight.visibility = View.VISIBLE
                        binding.dotsIndicator.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.btnNextFirst.text = "Next"
                        binding.imgLeft.visibility = View.VISIBLE
                        binding.imgRight.visibility = View.VISIBLE
                        binding.dotsIndicator.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.btnNextFirst.text = "Start"
                        binding.imgLeft.visibility = View.VISIBLE
                        binding.imgRight.visibility = View.GONE
                        binding.dotsIndicator.visibility = View.GONE
                    }
                }
            }


            override fun onPageScrollStateChanged(state: Int) {}
        }

    /**
     * Returns the current page index shifted by i, e.g. page 1 with i = 1 gives 2; the result is
     * not limited to the adapter's 0..2 range.
     */
    fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

    /**
     * Reports a fixed count of three pages; the state pager adapter may destroy and recreate
     * fragments as pages leave range, so getItem builds a fresh instance on each call.
     */
    class MirroringGuideAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return 3 // as tutorials count
        }

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return PCOneFragment.newInstance("yo", "yo")
                1 -> return PCTwoFragment.newInstance("yo", "yo")
                2 -> return PCThreeFragment.newInstance("yo", "yo")
            }

            // Any position outside 0..2 also gets the third page; the pager only asks for
            // positions below getCount().
            return PCThreeFragment.newInstance("yo", "yo")
        }
    }
}
