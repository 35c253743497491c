/*
 * A bottom sheet that adds one media item, passed in its arguments, to the playlist the user
 * picks. The list of playlists comes from the activity-scoped MediaDatabaseViewModel and refreshes
 * whenever its LiveData emits.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterPlaylist
import com.zenrevo.tvcast.chromecast.screenplayer.recent.MediaDatabaseViewModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import io.realm.Realm

/**
 * Lists the playlists; tapping one adds the "item_to_add" argument to it and closes the sheet.
 */
class AddPlaylistBottomSheet : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity, so the sheet shares playlist data with the screen that opened it.
     */
    private val viewModel: MediaDatabaseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_add_playlist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item arrives as a Serializable under "item_to_add". With no arguments bundle,
        // requireArguments throws, and with the key absent, the cast of null throws.
        val item = requireArguments().getSerializable("item_to_add") as RecentMedia
        // The first callback gets the tapped playlist and closes the sheet once the item is added.
        // The second callback takes two values and does nothing here.
        val adapter = AdapterPlaylist({
            viewModel.addToPlaylist(it, item)
            dismiss()
        }, { _, _ -> })
        adapter.showOptionMenu = false
        val rvList = view.findViewById<RecyclerView>(R.id.rvList)
        rvList.adapter = adapter
        rvList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.getPlaylist().observe(viewLifecycleOwner) {
            // Each emission is copied out of Realm into unmanaged objects before submitting, so
            // the adapter holds detached copies rather than live results.
            adapter.submitList(Realm.getDefaultInstance().copyFromRealm(it))
        }
    }
}
