/*
 * Shows the "How to use" screen, where each of three buttons opens a guide activity with its own
 * boolean extra set to true. The TV and cast guides read that extra on their last page: when it is
 * true they open HomeActivity carrying the same extra, and otherwise they close themselves.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityGuideBinding
import com.zenrevo.tvcast.chromecast.screenplayer.intro.cast_tv.CastTVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_mirror_tv.TVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_pc.PCGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag

class GuideFragment: Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: ActivityGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, so the root is returned
        // detached and the fragment container attaches it.
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setCurrentFrag("guide")
        // Sets the title on the hosting activity's toolbar; if the cast or the lookup throws, the
        // exception is ignored and the view is still returned.
        try {
            (activity as AppCompatActivity).findViewById<Toolbar>(R.id.toolbar).title = "How to use"
        } catch (e: Exception) {
        }
        // Each extra key must match exactly the key the target guide checks on its last page
        // ("startMirroring" for TVGuideActivity, "startCastToTv" for CastTVGuideActivity).
        binding.btnPc.setOnClickListener {
            val intent = Intent(context, PCGuideActivity::class.java)
            intent.putExtra("startMirroringPC", true)
            startActivity(intent)
        }

        binding.btnTv.setOnClickListener {
            val intent = Intent(context, TVGuideActivity::class.java)
            intent.putExtra("startMirroring", true)
            startActivity(intent)
        }
        binding.btnCastTv.setOnClickListener {
            val intent = Intent(context, CastTVGuideActivity::class.java)
            intent.putExtra("startCastToTv", true)
            startActivity(intent)
        }

        return binding.root
    }

}
