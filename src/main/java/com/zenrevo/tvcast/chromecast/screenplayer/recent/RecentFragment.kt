/*
 * Shows the list of recently played media from a view model shared with the host activity.
 * Choosing an entry casts it through CastManager. A popup menu deletes a single entry, and a
 * toolbar action with a confirmation dialog deletes all entries. The view model's LiveData drives
 * the screen: each emission switches between the empty image and the list, and gives the adapter a
 * detached copy of the Realm results. Deletions go back through the view model, so the same
 * observer refreshes the screen.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.recent

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.browser.saveToRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.browser.setVisible
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toMedia
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.DialogWebConfirmBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentRecentBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.Ads
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag
import io.realm.Realm

class RecentFragment : Fragment() {
    private lateinit var binding: FragmentRecentBinding
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments using it
     * share the same recent-media data.
     */
    private val viewModel: MediaDatabaseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the one passed in, and does not
        // attach to the container.
        binding = FragmentRecentBinding.inflate(layoutInflater)
        Admob.showAdBanner(requireActivity(), Ads.BANNER_ID, binding.frBanner)
        context?.let { logEvent(it, "recent_media_screen") }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the
        // delete-all toolbar action never appears.
        setHasOptionsMenu(true)
        setCurrentFrag("recent")
        // The cast throws ClassCastException if the host is not an AppCompatActivity, but a
        // missing action bar is tolerated through the safe call.
        val actionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "Recent Media"
        // The first callback receives an item to play, and the trailing callback opens the
        // per-item popup anchored at the given view.
        val adapter = AdapterRecentMedia(
            { item: RecentMedia ->
                item.saveToRecentMedia()
                // Types 3 and 4 are played as web media, the rest as local media
                if (item.type == 3 || item.type == 4) {
                    CastManager.getInstance().playWebMedia(requireContext(), item.url, item.mimeType, item.title, item.subtitle, item.iconPath)
                } else {
                    CastManager.getInstance().playLocalMedia(requireContext(), 0, item.toMedia())
                }
            }
        ) { item: RecentMedia, view: View -> showOptionMenu(item, view) }

        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        viewModel.getRecentMediaList().observe(viewLifecycleOwner, Observer { data ->
            binding.ivEmpty.setVisible(data.isEmpty())
            binding.rvList.setVisible(!data.isEmpty())
            // copyFromRealm hands the adapter unmanaged objects detached from the live,
            // auto-updating results.
            adapter.submitMediaList(Realm.getDefaultInstance().copyFromRealm(data))
        })
    }

    private fun showOptionMenu(item: RecentMedia, view: View) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(R.menu.menu_recent_media, popupMenu.menu)
        // Returns true for every item, so any menu click counts as handled, even when its id is
        // not action_clear.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_clear) {
                viewModel.deleteRecentMedia(item);
            }
            true
        }
        popupMenu.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.menu_browser_delete, menu)

    /**
     * Only action_delete is handled here, and every other id falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.action_delete) {
        showConfirmDelete()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun showConfirmDelete() {
        val dialogBinding: DialogWebConfirmBinding =
            DialogWebConfirmBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(dialogBinding.root)
        // A transparent window background lets the custom layout draw its own shape instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.tvTitle.setText("Remove all items?")
        dialogBinding.tvOk.setText("Remove")
        dialogBinding.tvOk.setOnClickListener {
            dialog.dismiss()
            // Once the view model clears the data, the observer receives an empty list and shows
            // ivEmpty in place of the list.
            viewModel.deleteAllRecentMedia()
        }
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
