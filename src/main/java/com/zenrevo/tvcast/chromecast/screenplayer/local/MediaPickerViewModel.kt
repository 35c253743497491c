package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.app.Application
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrevo.tvcast.chromecast.screenplayer.home.FileOperations
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.util.MainAction
import com.zenrevo.tvcast.chromecast.screenplayer.util.ModificationType
import com.zenrevo.tvcast.chromecast.screenplayer.util.hasSdkHigherThan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the device's media for the local pickers and asks MediaStore for changes to it. Every
 * result reaches the screen as a MainAction through [actions].
 */
class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Posted from background coroutines, hence postValue. If several posts come before the main
     * thread runs, only the last one is delivered.
     */
    private val _actions = MutableLiveData<MainAction>()
    val actions: LiveData<MainAction> get() = _actions

    /**
     * Read through the Application, not an Activity, so the resolver lives as long as this
     * ViewModel.
     */
    private val contentResolver: ContentResolver get() = getApplication<Application>().contentResolver

    fun requestStoragePermissions() {
        _actions.postValue(MainAction.StoragePermissionsRequested)
    }

    fun loadImages() {
        // Runs on viewModelScope's default dispatcher, unlike deleteMedia and loadTrashed, which
        // switch to IO.
        viewModelScope.launch {
            _actions.postValue(MainAction.ImagesChanged(FileOperations.queryImagesOnDevice(getApplication())))
        }
    }

    fun loadVideos() {
        viewModelScope.launch {
            _actions.postValue(MainAction.VideosChanged(FileOperations.queryVideosOnDevice(getApplication())))
        }
    }

    fun loadAudios() {
        viewModelScope.launch {
            _actions.postValue(MainAction.AudiosChanged(FileOperations.queryAudioOnDevice(getApplication())))
        }
    }

    /**
     * Android 11+ only (the screen checks hasSdkHigherThan(Q) first): MediaStore marks the items
     * once the user agrees in the system dialog that the returned request opens.
     */
    fun requestFavoriteMedia(media: List<Media>, value: Boolean) = requestConsent(
        MediaStore.createFavoriteRequest(contentResolver, media.map { it.uri }, value),
        ModificationType.FAVORITE
    )

    /**
     * Android 11+ only, like [requestFavoriteMedia]: moves the items to, or out of, the trash.
     */
    fun requestTrashMedia(media: List<Media>, value: Boolean) = requestConsent(
        MediaStore.createTrashRequest(contentResolver, media.map { it.uri }, value),
        ModificationType.TRASH
    )

    /**
     * Several items on Android 11+ go through one delete request. Otherwise each item is deleted
     * directly; an item this app does not own asks for the user's consent, and the screen deletes
     * again once it is given.
     */
    fun deleteMedia(media: List<Media>) {
        // A single item, or any number of items below Android 11, goes to the direct delete path
        // below.
        if (media.size > 1 && hasSdkHigherThan(Build.VERSION_CODES.Q)) {
            requestConsent(
                MediaStore.createDeleteRequest(contentResolver, media.map { it.uri }),
                ModificationType.DELETE
            )
            // Without this return, the items would also be deleted directly after the request is
            // posted.
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The first item that throws stops the loop. Items after it are not deleted in
                // this pass, and consent is asked only for that item.
                media.forEach { contentResolver.delete(it.uri, null, null) }
            } catch (e: RecoverableSecurityException) {
                // Carries the system's consent prompt. The DELETE type tells the screen which
                // operation to run again after approval.
                _actions.postValue(
                    MainAction.ScopedPermissionRequired(
                        e.userAction.actionIntent.intentSender, ModificationType.DELETE
                    )
                )
            }
        }
    }

    /**
     * Android 11+ only: the media files that are in the trash.
     */
    fun loadTrashed() {
        viewModelScope.launch(Dispatchers.IO) {
            // The Files table covers every media type, so trashed images, videos and audio come
            // back in one query.
            val filesUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            val columns = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE
            )
            // MATCH_ONLY returns trashed rows only, which MediaStore leaves out by default. The
            // selection drops files whose media type is NONE.
            val queryArgs = bundleOf(
                MediaStore.QUERY_ARG_MATCH_TRASHED to MediaStore.MATCH_ONLY,
                ContentResolver.QUERY_ARG_SQL_SELECTION to
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE} != ${MediaStore.Files.FileColumns.MEDIA_TYPE_NONE}"
            )
            val trashed = mutableListOf<Media>()
            // A null cursor leaves the list empty. An empty list is posted, not an error.
            contentResolver.query(filesUri, columns, queryArgs, null)?.use {
                while (it.moveToNext()) {
                    // Indices follow the order of columns above: 0 id, 1 name, 2 size, 3 MIME
                    // type.
                    val id = it.getLong(0)
                    // The uri is built on the Files uri, not a per-type one. path stays null
                    // because it is not queried.
                    trashed.add(
                        Media(
                            id = id,
                            uri = ContentUris.withAppendedId(filesUri, id),
                            path = null,
                            name = it.getString(1).orEmpty(),
                            size = it.getLong(2),
                            mimeType = it.getString(3).orEmpty(),
                            trashed = true
                        )
                    )
                }
            }
            // Posted even when empty, so the screen can clear its list.
            _actions.postValue(MainAction.TrashedChanged(trashed))
        }
    }

    /**
     * Bulk requests and the per-item catch both end in this same action, so the screen handles one
     * kind of consent result.
     */
    private fun requestConsent(request: PendingIntent, type: ModificationType) {
        _actions.postValue(MainAction.ScopedPermissionRequired(request.intentSender, type))
    }
}
