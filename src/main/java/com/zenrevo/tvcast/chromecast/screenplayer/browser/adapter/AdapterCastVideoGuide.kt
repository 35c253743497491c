/*
 * Supplies three pager pages, each a FragmentCastVideoGuide created for its position 0, 1 or 2.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdapterCastVideoGuide(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return FragmentCastVideoGuide.newInstance(position)
    }

    override fun getItemCount() = 3
}
