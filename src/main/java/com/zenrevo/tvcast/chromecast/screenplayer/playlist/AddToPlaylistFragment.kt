/*
 * Lets the user pick media files on the device and append them to an existing playlist. On view
 * creation it reads the playlist id and type from the navigation arguments. It loads videos or
 * audio off the main thread into the selectable list adapter. It also observes the shared view
 * model's playlists to keep the matching one in currentPlaylist. Tapping add copies that playlist,
 * appends the selected items, saves it through the view model and navigates back.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterAddToPlaylist
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toast
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentAddToPlaylistBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.FileOperations
import com.zenrevo.tvcast.chromecast.screenplayer.recent.MediaDatabaseViewModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.PlaylistModel
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddToPlaylistFragment : Fragment() {

    private lateinit var binding: FragmentAddToPlaylistBinding
    private val viewModel: MediaDatabaseViewModel by activityViewModels()
    /**
     * Set only by the playlist observer, and null until the observed list holds playlistId; add
     * taps do nothing while it is null.
     */
    private var currentPlaylist: PlaylistModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddToPlaylistBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            it.findNavController().navigateUp()
        }
        val playlistId = AddToPlaylistFragmentArgs.fromBundle(requireArguments()).playlistId
        val mediaType = AddToPlaylistFragmentArgs.fromBundle(requireArguments()).type


        val adapter = AdapterAddToPlaylist()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        binding.tvAdd.setOnClickListener {
            currentPlaylist?.let {
                // copyFromRealm returns an unmanaged copy, so its list can be changed here outside
                // a Realm write transaction before insertPlaylist stores it.
                val newPlaylist =
                    Realm.getDefaultInstance().copyFromRealm(it)

                val selectedItems = adapter.getSelectedItems()
                // An empty selection leaves the playlist unchanged and keeps this screen open.
                if (selectedItems.isNotEmpty()) {
                    newPlaylist?.list?.addAll(selectedItems)
                    viewModel.insertPlaylist(newPlaylist)
                    context?.toast("Added")
                    findNavController().navigateUp()
                } else {
                    context?.toast("No item selected")
                }
            }
        }
        // The device query runs on the IO dispatcher, and only submitList switches back to Main,
        // because the adapter must be updated on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Type 2 lists audio files, any other type lists videos
            val items =
                if (mediaType != 2) FileOperations.queryVideosOnDevice(requireContext()) else FileOperations.queryAudioOnDevice(
                    requireContext()
                )
            val data = items.map { it.toRecentMedia(mediaType) }
            withContext(Dispatchers.Main) {
                adapter.submitList(data.toMutableList())
            }
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; if no playlist
        // has the id, find yields null.
        viewModel.getPlaylist().observe(viewLifecycleOwner) { playlists ->
            currentPlaylist = playlists.find { it.id == playlistId }
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    /**
     * Paired with onStop: the action bar is hidden while this screen is in front and shown again
     * when it leaves.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }
}
