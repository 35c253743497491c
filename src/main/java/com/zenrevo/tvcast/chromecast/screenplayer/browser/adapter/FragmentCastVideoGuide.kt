/*
 * Shows one page of a three-step guide: newInstance stores a position in the arguments, and
 * onCreateView picks the matching image and caption from it. Create the fragment through
 * newInstance so the position is set.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentCastVideoGuideBinding

class FragmentCastVideoGuide : Fragment() {

    companion object {
        fun newInstance(position: Int): Fragment {
            val fragment = FragmentCastVideoGuide()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentCastVideoGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCastVideoGuideBinding.inflate(layoutInflater)
        // A position other than 0, 1 or 2 keeps the layout's defaults, and null arguments match no
        // branch; getInt returns 0 for a missing key, so a bundle without position shows the first
        // page.
        when (arguments?.getInt("position")) {
            0 -> {
                binding.ivImage.setImageResource(R.drawable.cast_video_guide1)
                binding.tvText.text = "Enter a URL to visit"
            }
            1 -> {
                binding.ivImage.setImageResource(R.drawable.cast_video_guide2)
                binding.tvText.text = "Play a video or audio"
            }
            2 -> {
                binding.ivImage.setImageResource(R.drawable.cast_video_guide3)
                binding.tvText.text = "Select a resolution"
            }
        }
        return binding.root
    }
}
