/*
 * Lists the device's local media of one type, lets the user play, cast or add items to a playlist,
 * and handles storage permission; subclasses change only the type, names and playlist action.
 * onResume checks permission first: if it is missing it asks through the view model, and the
 * request comes back through handleAction as a request with code 100; otherwise it loads the media
 * for mediaType. Loaded lists return as MainAction values on the view model's actions stream, and
 * handleAction submits them to the matching adapter. Scoped-permission intents go out with request
 * codes, and a granted code 400 deletes the items whose ids are in tracker's selection.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.playFile
import com.zenrevo.tvcast.chromecast.screenplayer.browser.saveToRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.browser.toRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentImageBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.Ads
import com.zenrevo.tvcast.chromecast.screenplayer.util.MainAction
import com.zenrevo.tvcast.chromecast.screenplayer.util.ModificationType
import com.zenrevo.tvcast.chromecast.screenplayer.util.hasSdkHigherThan
import com.zenrevo.tvcast.chromecast.screenplayer.util.hasStoragePermission
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.requestStoragePermission
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag

/**
 * The local audio screen; ImagePickerFragment and VideoPickerFragment are this screen with their
 * own media type, names and playlist action.
 */
open class AudioPickerFragment : Fragment(), ActionMode.Callback {

    /**
     * Assigned in onCreateView; snackbars, setupUiComponents and onActivityResult all read it, so
     * they need the view to exist.
     */
    private lateinit var binding: FragmentImageBinding
    /**
     * Scoped to this fragment; its actions stream carries every list update and permission request
     * that handleAction reacts to.
     */
    private val viewModel: MediaPickerViewModel by viewModels()
    /**
     * Keys are media ids as strings; delete, addToFavorites and addToTrash keep the adapter items
     * whose id.toString() is in the selection.
     */
    private val tracker = SelectionTracker<String>()
    /**
     * Finished after a delete result or a favorite or trash request; onDestroyActionMode then
     * clears both this field and the selection.
     */
    private var actionMode: ActionMode? = null
    /**
     * Built in onViewCreated, which runs before onResume and before any permission result, so
     * those callers can use it.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Set when request 100 is denied, so the next onResume shows the settings dialog instead of
     * asking again; onPause clears it, so it covers only one resume.
     */
    private var permissionDenied = false
    /**
     * Chooses the adapter, the column count and which load call onResume makes; the code checks
     * only for "audio", "video" and "image".
     */
    protected open val mediaType = "audio"
    /**
     * Used in the "${screenName}_screen" event name and in setCurrentFrag.
     */
    protected open val screenName = "audio"
    protected open val screenTitle = "Audio"
    /** The item's type in recent media and playlists: 0 image, 1 video, 2 audio. */
    protected open val recentType = 2
    /**
     * Created lazily, on first use. Clicks reach startMedia with the item's index in the list the
     * adapter passes back, and long option taps open showOptionMenu.
     */
    private val mediaAdapter: MediaAdapter by lazy {
        MediaAdapter(
            { selectedMedia, mediaList ->
                startMedia(
                    media = selectedMedia, mediaList.indexOf(selectedMedia), mediaList
                )
            }, { view, selectedImage ->
                showOptionMenu(view, selectedImage)
            })
    }

    /**
     * Same callbacks as mediaAdapter; used only when mediaType is "audio".
     */
    private val audioAdapter: AudioAdapter by lazy {
        AudioAdapter(
            { selectedMedia, mediaList ->
                startMedia(
                    media = selectedMedia, mediaList.indexOf(selectedMedia), mediaList
                )
            }, { view, selectedImage ->
                showOptionMenu(view, selectedImage)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        context?.let { logEvent(it, "${screenName}_screen") }
        setCurrentFrag(screenName)
        setHasOptionsMenu(true)

        // Registered against the view's lifecycle, so it is removed when the view is destroyed.
        // LiveData delivers only once that lifecycle has started, which happens after this method
        // returns, so binding is set by then.
        viewModel.actions.observe(viewLifecycleOwner) {
            handleAction(action = it)
        }
        binding= FragmentImageBinding.inflate(inflater)
        // The audio screen attaches the audio adapter, the others the grid one. handleAction and
        // the action-mode code pick between the two adapters in the same way.
        if(mediaType== "audio")
            binding.rvImages.adapter = audioAdapter
        else
            binding.rvImages.adapter = mediaAdapter
        (activity as AppCompatActivity?)!!.supportActionBar?.setTitle(screenTitle)

        Admob.showAdBanner(
            requireActivity(),
            Ads.BANNER_ID, binding.frBanner
        )

        return binding.root
    }



    /**
     * Sets the layout manager. onRequestPermissionsResult calls the same setup again after a
     * grant.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUiComponents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        alertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog.setTitle("Grant Permission")
        alertDialog.setMessage("Please grant all permissions to access additional functionality.")
        // Opens the app's own details page in system settings, where a permission denied in the
        // runtime prompt can still be granted.
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, "Go to setting"
        ) { dialogInterface: DialogInterface?, i: Int ->
            // go to the app  details settings
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri =
                Uri.fromParts("package", "com.zenrevo.tvcast.chromecast.screenplayer", null)
            intent.data = uri
            startActivity(intent)
        }
        // Cannot be dismissed by back or outside taps; it closes only when onResume finds the
        // permission granted.
        alertDialog.setCancelable(false)
    }


    fun showOptionMenu(view: View, selectedMedia: Media) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(R.menu.menu_local_media, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.action_add_to_playlist -> {
                    // recentType tags the entry, so a subclass's playlist item carries its own
                    // type.
                    addToPlaylist(selectedMedia.toRecentMedia(recentType))
                }
                R.id.action_cast -> {
                    // Casts with position 0, whereas list clicks pass the item's index through
                    // startMedia.
                    CastManager.getInstance().playLocalMedia(requireContext(), 0, selectedMedia)
                }
                R.id.action_play -> {
                    // Skipped when the fragment is no longer attached to a context.
                    context?.let {
                        it.playFile(selectedMedia.uri)
                    }

                }

            }
            // Returning true marks every menu click as handled.
            true
        }
        popupMenu.show()
    }


    /**
     * Code 400 is the one requestScopedPermission uses for DELETE. One selected item means
     * delete() runs; three selected items run delete() only when hasSdkHigherThan(Q) is false. Any
     * other request code is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            400 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (tracker.selection.size() <= 1 || !hasSdkHigherThan(Build.VERSION_CODES.Q)) {
                        delete()
                    }
                } else {
                    Snackbar.make(binding.root, R.string.image_fail, Snackbar.LENGTH_SHORT).show()
                }
                // Runs after delete(), which needs the selection that onDestroyActionMode clears.
                actionMode?.finish()
            }
            else -> {
            }
        }
    }




    /**
     * Opens the add-to-playlist sheet through this screen's own action.
     */
    protected open fun addToPlaylist(item: RecentMedia) = findNavController().navigate(
        AudioPickerFragmentDirections.actionNavLocalAudioToAddPlaylistBottomSheet(item)
    )

    /**
     * mediaList is not used for playback here (ImagePickerFragment casts with it); only position
     * is passed on. The item is recorded in recent media with [recentType] before it is cast.
     */
    open fun startMedia(media: Media, position: Int, mediaList: ArrayList<Media>) {
        // Recorded before casting, so the item shows in recent media even if the cast does not
        // start.
        media.saveToRecentMedia(recentType)
        CastManager.getInstance().playLocalMedia(requireActivity(), position, media)
    }

    override fun onResume() {
        super.onResume()
        // The permission check comes first and returns early, so nothing is loaded without storage
        // access.
        if (isAdded && activity != null) {
            if (!hasStoragePermission(requireContext())) {
                if (!permissionDenied) {
                    if (alertDialog.isShowing) alertDialog.dismiss()
                    // handleAction answers StoragePermissionsRequested with a runtime request
                    // using code 100; the dialog is dismissed first so it does not cover the
                    // system prompt.
                    viewModel.requestStoragePermissions()
                } else {
                    alertDialog.show()
                }
                return
            }
            if (alertDialog.isShowing) alertDialog.dismiss()
        }

        // Results do not return here; they come back as *Changed actions on the observer.
        if (mediaType == "video") {
            viewModel.loadVideos()
        }
        if (mediaType == "image") {
            viewModel.loadImages()
        }

        if (mediaType == "audio") {
            viewModel.loadAudios()
        }
    }

    override fun onPause() {
        // Clearing here means a denial affects only the resume that directly follows it.
        permissionDenied = false
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {

        when (requestCode) {
            // Matches the code passed in handleAction. An empty grantResults, as with an
            // interrupted request, leaves the state unchanged.
            100 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Only the layout is set here; the media loads in the next onResume once
                        // the permission check passes.
                        setupUiComponents()
                    } else {
                        permissionDenied = true
                        alertDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Audio lists go to audioAdapter and all other lists to mediaAdapter. An empty list is still
     * submitted, so old items are cleared, and a snackbar explains the empty screen.
     */
    private fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.ImagesChanged -> {
                mediaAdapter.submitList(action.images)
                if (action.images.isEmpty()) {
                    Snackbar.make(binding.root, R.string.no_images_on_device, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
            is MainAction.FavoriteChanged -> {
                mediaAdapter.submitList(action.favorites)
                if (action.favorites.isEmpty()) {
                    Snackbar.make(binding.root, R.string.no_favorite_media, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            is MainAction.VideosChanged -> {
                mediaAdapter.submitList(action.videos)
                if (action.videos.isEmpty()) {
                    Snackbar.make(binding.root, R.string.no_video_on_device, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            is MainAction.AudiosChanged -> {
                audioAdapter.submitList(action.audios)
                if (action.audios.isEmpty()) {
                    Snackbar.make(binding.root, R.string.no_audios_on_device, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            is MainAction.TrashedChanged -> {
                mediaAdapter.submitList(action.trashed)
                if (action.trashed.isEmpty()) {
                    Snackbar.make(binding.root, R.string.no_trashed_media, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
            is MainAction.ScopedPermissionRequired -> {
                // The system consent intent is launched with a code chosen by modification type.
                requestScopedPermission(action.intentSender, action.forType)
            }

            MainAction.StoragePermissionsRequested -> {
                requestStoragePermission(this, 100)
            }
        }
    }

    /**
     * Called from onActivityCreated and again after a permission grant. It uses 1 column for audio
     * rows and a 3-column grid otherwise.
     */
    private fun setupUiComponents() {

        binding.rvImages.setHasFixedSize(true)

        if (isAdded && activity != null) {
            if(mediaType== "audio")
                binding.rvImages.layoutManager =
                    GridLayoutManager(requireActivity(), 1)
            else
                binding.rvImages.layoutManager =
                    GridLayoutManager(requireActivity(), 3)
        }
    }


    /**
     * UPDATE returns without launching anything. DELETE, FAVORITE and TRASH use codes 400, 500 and
     * 600, and their results arrive in onActivityResult.
     */
    private fun requestScopedPermission(
        intentSender: IntentSender, requestType: ModificationType
    ) {
        val requestCode = when (requestType) {
            ModificationType.DELETE -> 400
            ModificationType.UPDATE -> return
            ModificationType.FAVORITE -> 500
            ModificationType.TRASH -> 600
        }
        startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
    }

    /**
     * The first selected item sets the direction for all of them. If it is already a favorite,
     * value is false and all are unfavorited; an empty selection gives true. It reads mediaAdapter
     * only.
     */
    private fun addToFavorites() {
        if (!hasSdkHigherThan(Build.VERSION_CODES.Q)) {
            Snackbar.make(binding.root, R.string.not_available_feature, Snackbar.LENGTH_SHORT)
                .show()
            return
        }
        val selectedImages =
            mediaAdapter.currentList.filter { tracker.selection.contains(it.id.toString()) }
        val value = selectedImages.isEmpty() || !selectedImages[0].favorite
        viewModel.requestFavoriteMedia(selectedImages, value)
        actionMode?.finish()
    }



    /**
     * Returning true lets the action mode start with the action_main menu.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.action_main, menu)
        return true
    }

    /**
     * Returns true in every case; with an empty selection it returns before any lookup.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {

        if (tracker.selection.isEmpty) {
            return true
        }
        val item = if(mediaType== "audio")
            audioAdapter.currentList.first {
                tracker.selection.contains(it.id.toString())
            }
        else
            mediaAdapter.currentList.first {
                tracker.selection.contains(it.id.toString())
            }


        return true
    }

    /**
     * Runs on every finish() call, so the selection never outlives the action mode.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        tracker.clearSelection()
        actionMode = null
    }

    /**
     * Reads the same adapter that handleAction fills for this mediaType, so the selected ids match
     * the items shown.
     */
    private fun delete() {
        val selectedImages =
            (if (mediaType == "audio") audioAdapter else mediaAdapter).currentList
                .filter { tracker.selection.contains(it.id.toString()) }
        viewModel.deleteMedia(selectedImages)
    }

    /**
     * Same toggle rule as addToFavorites: a first item already trashed gives false, otherwise
     * true.
     */
    private fun addToTrash() {
        if (!hasSdkHigherThan(Build.VERSION_CODES.Q)) {
            Snackbar.make(binding.root, R.string.not_available_feature, Snackbar.LENGTH_SHORT)
                .show()
            return
        }
        val selectedImages =
            mediaAdapter.currentList.filter { tracker.selection.contains(it.id.toString()) }
        val value = selectedImages.isEmpty() || !selectedImages[0].trashed
        viewModel.requestTrashMedia(selectedImages, value)
        actionMode?.finish()
    }

    /**
     * The result comes back through the observer as TrashedChanged, which fills mediaAdapter.
     */
    private fun loadTrashed() {
        if (!hasSdkHigherThan(Build.VERSION_CODES.Q)) {
            Snackbar.make(binding.root, R.string.not_available_feature, Snackbar.LENGTH_SHORT)
                .show()
            return
        }
        viewModel.loadTrashed()
    }

    /**
     * Returns true for every item, so each click counts as handled.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return true
    }
}
