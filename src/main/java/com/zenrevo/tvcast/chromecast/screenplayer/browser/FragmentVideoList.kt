/*
 * Shows the list of web videos held by the activity and casts the one the user taps. The list
 * comes from the activity-scoped WebViewViewModel's LiveData, which is observed for the life of
 * the view and passed to AdapterWebVideo. A tap first saves the video to recent media, then hands
 * its URL, MIME type, title and thumbnail to CastManager for playback. The activity's action bar
 * is hidden while this screen is resumed and shown again when it stops, so the fragment's own
 * toolbar, which carries the cast menu, takes its place.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterWebVideo
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.MediaModel
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentVideoListBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia

class FragmentVideoList : Fragment() {

    private lateinit var binding: FragmentVideoListBinding
    /**
     * This view model is scoped to the activity, so this screen reads the same video list that the
     * browser screen fills.
     */
    private val viewModel: WebViewViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is called here because the binding, and so the toolbar menu holding castMenu,
        // exists only after onCreateView.
        CastManager.getInstance().registerForFragment(this, binding.toolbar.menu, R.id.castMenu)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The recent entry is written before the cast request is made. Both calls build the same
        // MIME type; for example, a mediaType of "mp4" gives "video/mp4".
        val videoAdapter = AdapterWebVideo { mediaModel: MediaModel ->

            RecentMedia(
                type = 4,
                title = mediaModel.mediaTitle,
                mimeType = "video/${mediaModel.mediaType}",
                url = mediaModel.url,
                subtitle = "Online Video",
                iconPath = mediaModel.thumbUrl,
                table = "recent",
            ).saveToRecentMedia()

            CastManager.getInstance().playWebMedia(
                requireContext(), mediaModel.url,
                "video/${mediaModel.mediaType}", mediaModel.mediaTitle, "Video", mediaModel.thumbUrl
            )
        }

        binding.rvVideoList.adapter = videoAdapter
        binding.rvVideoList.layoutManager = LinearLayoutManager(requireContext())

        viewModel.videoLiveDataList.observe(viewLifecycleOwner) {
            // toList hands the adapter a separate snapshot, not the observed list itself.
            videoAdapter.submitList(it.toList())
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

}
