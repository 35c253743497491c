/*
 * Shows a three-page mirroring guide in a ViewPager, paired with a dots indicator. The bottom
 * button advances the pages; on the last page it opens HomeActivity with "startMirroring" if this
 * activity was launched with that extra true, and otherwise it closes. A listener logs every page
 * change and updates the button label, side images and dots for the new page.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_mirror_tv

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
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityTvGuideBinding
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent

class TVGuideActivity : AppCompatActivity() {
    lateinit var binding: ActivityTvGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_tv_guide)
        // The opening page is logged here, since the listener logs only the pages the pager
        // changes to.
        logEvent("guide_mirroringTV_1_screen")
        // The adapter builds the pages through supportFragmentManager, which ties the fragments to
        // this activity.
        val adapter = MirroringGuideAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)

        binding.btnBack.setOnClickListener { onBackPressed() }
        // Page 2 is the last index (count 3). Any earlier page steps forward by one, for example
        // from 1 to 2; on page 2 the branch below decides whether to open the home screen or
        // finish.
        binding.btnNextFirst.setOnClickListener {
            val cur = binding.viewPager.currentItem
            if (cur != 2)
                binding.viewPager.currentItem = cur + 1
            else {
                // The activity's launching intent is read here, before the local intent declared
                // in this branch exists.
                if (intent.getBooleanExtra("startMirroring", false)) {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("startMirroring", true)
                    startActivity(intent)
                }else{
                    finish()
                }
            }
        }

    }

    /**
     * Built during construction, so it exists by the time onCreate adds it; it reaches binding
     * only from callbacks, after binding is set.
     */
    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Positions start at 0, so position 2 logs "guide_mirroringTV_3_screen".
                logEvent("guide_mirroringTV_${position+1}_screen")
                // Page 0 hides the left image, page 1 shows both images, and page 2 labels the
                // button "Start" and hides the dots and the right image; any other position leaves
                // the views unchanged.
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
                        binding.dotsIndicator.visibility = View.GONE
                        binding.imgLeft.visibility = View.VISIBLE
                        binding.imgRight.visibility = View.GONE
                    }

                    else -> {}
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        }

    /**
     * Returns the current index plus the offset, for example 0 plus 2 gives 2.
     */
    fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }


    class MirroringGuideAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 or 1 yields the third page; the "yo" arguments are only
            // stored in the fragment's arguments.
            return when (position) {

                0 -> TVOneFragment.newInstance(
                    "yo",
                    "yo"
                )

                1 -> TVTwoFragment.newInstance(
                    "yo",
                    "yo"
                )

                else -> TVThreeFragment.newInstance(
                    "yo",
                    "yo"
                )
            }
        }

        /**
         * Raising or lowering this count means also changing the last-page index 2 in the button
         * handler and the cases in onPageSelected.
         */
        override fun getCount(): Int {
            return 3
        }
    }
}
