/*
 * Shows the user's playlists from the activity-shared MediaDatabaseViewModel and lets the user
 * open, cast, remove, rename or create them. The view model's playlist LiveData drives the list
 * and the empty-state panel. Row taps navigate to the playlist's item screen, and each row's menu
 * forwards to the view model or CastManager. The create and rename dialogs share one layout and
 * one check order: a blank name is refused, then a name the view model reports as existing is
 * refused, and only then is the change saved.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterPlaylist
import com.zenrevo.tvcast.chromecast.screenplayer.browser.setVisible
import com.zenrevo.tvcast.chromecast.screenplayer.browser.showSoftKeyboard
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toMedia
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toast
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.DialogRenameBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentPlaylistBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.recent.MediaDatabaseViewModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.PlaylistModel
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.Ads
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag
import io.realm.Realm

class PlaylistFragment : Fragment() {
    private lateinit var binding: FragmentPlaylistBinding
    /**
     * Scoped to the activity, so every fragment in the same activity gets this same view model
     * instance.
     */
    private val viewModel: MediaDatabaseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here and read in onViewCreated, so this must run first.
        binding = FragmentPlaylistBinding.inflate(layoutInflater)
        Admob.showAdBanner(requireActivity(), Ads.BANNER_ID, binding.frBanner)
        context?.let {
            logEvent(it, "playlist_screen")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked, and
        // the add action never appears.
        setHasOptionsMenu(true)
        setCurrentFrag("playlist")
        (activity as AppCompatActivity).supportActionBar?.title = "Playlist"
        // Tapping the empty-state text opens the same create dialog as the toolbar add action.
        binding.tvEmpty.setOnClickListener {
            addNewPlaylist()
        }
        // The first lambda handles a row tap by navigating with the playlist's id; the second
        // receives the tapped row's view and uses it to anchor the popup menu.
        val adapter = AdapterPlaylist({
            val direction = PlaylistFragmentDirections.toPlaylistItemFragment(it.id)
            findNavController().navigate(direction)
        }, { item, view ->
            showOptionMenu(item, view)
        })

        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // toggles the empty panel and replaces the adapter's whole list.
        viewModel.getPlaylist().observe(viewLifecycleOwner) {
            binding.clEmpty.setVisible(it.isEmpty())
            // Detached copies so the adapter does not hold live Realm objects
            adapter.submitList(Realm.getDefaultInstance().copyFromRealm(it))
        }
    }

    private fun showOptionMenu(item: PlaylistModel, view: View) {
        val popMenu = PopupMenu(requireContext(), view)
        popMenu.menuInflater.inflate(R.menu.menu_playlist_item, popMenu.menu)
        popMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_cast -> {
                    castPlaylist(item)
                }

                R.id.action_remove -> {
                    viewModel.deletePlaylist(item)
                }

                R.id.action_rename -> {
                    renamePlaylist(item)
                }
            }
            // Returns true for every menu id, including ids not matched above, so the click always
            // counts as consumed.
            return@setOnMenuItemClickListener true
        }
        popMenu.show()
    }

    /**
     * Converts entries in playlist order. A null or empty list leaves the list empty and skips
     * casting. For example, three entries become three Media, and playback starts with the first.
     */
    private fun castPlaylist(item: PlaylistModel) {
        val list = arrayListOf<Media>()
        item.list?.forEach {
            list.add(it.toMedia())
        }
        if (list.isNotEmpty()) {
            CastManager.getInstance().setMediaList(list)
            // The start item is read back from CastManager's stored list instead of the local
            // list, paired with index 0.
            CastManager.getInstance().playLocalMedia(
                requireActivity(), 0, CastManager.getInstance().getMediaList().get(0)
            )
        }
    }

    private fun renamePlaylist(item: PlaylistModel) {
        // This local binding hides the fragment's binding field for the rest of the method.
        val binding = DialogRenameBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(binding.root)
        dialog.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        context?.let {
            it.showSoftKeyboard()
        }
        binding.edtName.requestFocus()
        // The field is pre-filled with the current title so the user edits it rather than
        // retyping.
        binding.edtName.setText(item.title)
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Each failed check shows a toast and returns without dismissing, so the dialog stays open
        // for another try; for example, "   " fails isBlank.
        binding.tvOk.setOnClickListener {
            val s = binding.edtName.text.toString()
            if (s.isBlank()) {
                context?.let {
                    it.toast("Name must not be blank")
                }
                return@setOnClickListener
            }
            if (viewModel.isPlaylistExisted(s)) {
                context?.let {
                    it.toast("Name is already existed")
                }
                return@setOnClickListener
            }
            // The dialog is closed before the rename is sent to the view model, and the list
            // refreshes through the observer.
            dialog.dismiss()
            viewModel.renamePlaylist(item, s)
            context?.let {
                it.toast("Renamed successfully")
            }
        }
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_playlist, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            addNewPlaylist()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addNewPlaylist() {
        // Reuses the rename layout and retitles it below; the name field starts empty.
        val binding = DialogRenameBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(binding.root)
        dialog.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        context?.let {
            it.showSoftKeyboard()
        }
        binding.edtName.requestFocus()
        binding.tvTitle.text = "Create Playlist"
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvOk.text = "Create"
        binding.tvOk.setOnClickListener {
            val s = binding.edtName.text.toString()
            if (s.isBlank()) {
                context?.let {
                    it.toast("Name must not be blank")
                }
                return@setOnClickListener
            }
            if (viewModel.isPlaylistExisted(s)) {
                context?.let {
                    it.toast("Name is already existed")
                }
                return@setOnClickListener
            }
            dialog.dismiss()
            // A new PlaylistModel is built from the title alone; the observer then shows it in the
            // list.
            viewModel.insertPlaylist(PlaylistModel(s))
            context?.let {
                it.toast("Created successfully")
            }
            context?.let {
                // This event is logged only after both checks pass and the insert is requested.
                logEvent(it, "creat_playlist_success")
            }
        }
        dialog.show()
    }
}
