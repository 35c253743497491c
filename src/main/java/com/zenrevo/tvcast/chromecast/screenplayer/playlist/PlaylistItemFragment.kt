/*
 * Shows the items of one playlist, chosen by the id in the navigation arguments, and lets the user
 * play or cast them, reorder them by dragging a handle, and open menus to add or remove media. The
 * activity-scoped view model's playlists are observed; the matching one is copied out of Realm
 * into currentPlaylist, and its items are mirrored in sortList, which feeds the adapter. Drags
 * rearrange sortList, and when a drag ends the playlist's list is replaced with sortList and saved
 * through insertPlaylist. Playback goes through the CastManager singleton with a media list and a
 * start index.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.playlist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterPlaylistItem
import com.zenrevo.tvcast.chromecast.screenplayer.browser.log
import com.zenrevo.tvcast.chromecast.screenplayer.browser.setVisible
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toMedia
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toast
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentPlaylistItemBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.recent.MediaDatabaseViewModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.PlaylistModel
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import io.realm.Realm
import java.util.ArrayList
import java.util.Collections

class PlaylistItemFragment : Fragment() {
    private lateinit var binding: FragmentPlaylistItemBinding
    private val viewModel: MediaDatabaseViewModel by activityViewModels()
    /**
     * Detached copy of the playlist whose id matches the navigation argument; null until the
     * observer finds a match.
     */
    private var currentPlaylist : PlaylistModel? = null
    /**
     * Working order of the playlist's items. Drags change it in place, and each observer emission
     * replaces it with a fresh copy.
     */
    private var sortList: MutableList<RecentMedia> = ArrayList()
    /**
     * Assigned in onViewCreated after the adapter is built. The adapter's onDrag callback reads it
     * only when a handle is touched, so by then it is initialised.
     */
    private lateinit var itemTouch: ItemTouchHelper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = FragmentPlaylistItemBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val playlistId = PlaylistItemFragmentArgs.fromBundle(requireArguments()).playlistId
        // Hooks the cast button into the toolbar's own menu, because this screen hides the
        // activity's action bar.
        CastManager.getInstance().registerForFragment(this,binding.toolbar.menu, R.id.action_cast)
        binding.toolbar.setOnMenuItemClickListener {
            if(it.itemId == R.id.action_add) {
                addToPlaylist(playlistId, binding.toolbar)
            }else if(it.itemId == R.id.action_play) {
                currentPlaylist?.list?.run {
                    playPlaylist(this, 0)
                }
            }
            // Returning false reports the toolbar click as not consumed.
            return@setOnMenuItemClickListener false
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.tvAdd.setOnClickListener {
            addToPlaylist(playlistId, it)
        }
        val adapter = AdapterPlaylistItem(onClick = { it ->
            currentPlaylist?.list?.let { list ->
                playPlaylist(list, list.indexOf(it))
            }
        }, onOptionClick = { item, v ->
            showOptionMenu(currentPlaylist, item, v)
        }, onDrag = object : (AdapterPlaylistItem.ViewHolder) -> Unit {
            override fun invoke(holder: AdapterPlaylistItem.ViewHolder) {
                itemTouch.startDrag(holder)
            }
        })
        // Items are reordered only via the drag handle; the new order is saved when the drag ends
        val dragCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            // Called once per step the dragged row passes. Swapping adjacent positions therefore
            // adds up to a move. For example, dragging A from 0 to 2 in [A,B,C] calls onMove(0,1)
            // and then onMove(1,2), giving [B,C,A].
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                log("drag: $fromPosition - $toPosition")
                Collections.swap(sortList, fromPosition, toPosition)
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // Runs when the drag interaction ends. The detached playlist's list is refilled from
            // sortList and handed to insertPlaylist, so the reordered list is saved once per drag
            // rather than on every step.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                currentPlaylist?.let {
                    it.list?.clear()
                    it.list?.addAll(sortList)
                    viewModel.insertPlaylist(it)
                }
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only vertical drags are allowed and no swipe directions are returned, which
                // overrides the swipe flags given to the SimpleCallback constructor.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            // Long-press drag is off so that only the handle, through onDrag, starts a drag;
            // a long press on the row does not.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }
        }
        itemTouch = ItemTouchHelper(dragCallback)
        itemTouch.attachToRecyclerView(binding.rvList)
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())


        viewModel.getPlaylist().observe(viewLifecycleOwner) { it ->
            val list = Realm.getDefaultInstance().copyFromRealm(it)
            currentPlaylist = list.find{ it.id == playlistId }
            binding.toolbar.title = currentPlaylist?.title ?: ""
            // A missing playlist or a null list yields an empty list, which shows the empty-state
            // view.
            sortList = currentPlaylist?.list?.toMutableList() ?: mutableListOf<RecentMedia>()
            binding.clEmpty.setVisible(sortList.size == 0)
            adapter.submitList(sortList)
        }
    }

    /**
     * Starts playback of list at index and registers the whole list, mapped to media, with
     * CastManager. An empty list produces only a toast.
     */
    private fun playPlaylist(list: List<RecentMedia>, index: Int) {
        if (list.isEmpty()) {
            context?.let { it.toast("List is empty") }
            return
        }
        CastManager.getInstance().playLocalMedia(requireContext(), index, list[index].toMedia())
        CastManager.getInstance().setMediaList(list.map { it.toMedia() })
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()

    }

    /**
     * Takes the playlist as a parameter, which shadows the field. Remove and cast both act on the
     * playlist passed in.
     */
    private fun showOptionMenu( currentPlaylist: PlaylistModel?,item: RecentMedia, view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.menuInflater.inflate(R.menu.menu_media_item, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_remove -> {
                    viewModel.removeFromPlaylist(currentPlaylist, item)
                }
                R.id.action_add -> {
                    addToPlaylist(item)
                }
                R.id.action_cast -> {
                    currentPlaylist?.list?.run {
                        CastManager.getInstance().setMediaList(this.map { it.toMedia() })
                        // Here the media list is set before playback starts, the reverse of the
                        // order used in playPlaylist.
                        CastManager.getInstance().playLocalMedia(requireContext(), this.indexOf(item), item.toMedia())
                    }
                }
            }
            true
        }
        popup.show()
    }
    /**
     * Opens a popup anchored at the end of anchor. Choosing it navigates to the add screen with
     * playlistId and a type code: action_video gives 1, and any other menu item gives 2.
     */
    private fun addToPlaylist(playlistId: Long, anchor: View ) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.menuInflater.inflate(R.menu.menu_add_playlist, popup.menu)
        popup.setOnMenuItemClickListener {
            val type = when (it.itemId) {
                R.id.action_video -> {
                    1
                }
                else -> {
                    2
                }
            }
            findNavController().navigate(
                PlaylistItemFragmentDirections.toAddToPlaylistFragment(
                    playlistId, type
                )
            )
            true
        }
        popup.gravity = Gravity.END
        popup.show()
    }
    /**
     * Overload for a single item: it opens the bottom-sheet destination with that media item as
     * its argument.
     */
    private fun addToPlaylist(item: RecentMedia) {
        val action = PlaylistItemFragmentDirections.actionPlaylistItemFragmentToBottomSheet(item)
        findNavController().navigate(
            action
        )
    }

}
