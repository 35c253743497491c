package com.zenrevo.tvcast.chromecast.screenplayer.util

import android.content.IntentSender
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media

/**
 * What MediaPickerViewModel asks its screen to do: show a loaded list, start a MediaStore request
 * that needs the user's consent, or ask for the storage permission.
 */
sealed class MainAction {
    data class ImagesChanged(val images: List<Media>) : MainAction()
    data class FavoriteChanged(val favorites: List<Media>) : MainAction()
    data class VideosChanged(val videos: List<Media>) : MainAction()
    data class AudiosChanged(val audios: List<Media>) : MainAction()
    data class TrashedChanged(val trashed: List<Media>) : MainAction()
    /**
     * This carries the consent dialog's sender and the change it is for, so the screen can route
     * the result by ModificationType.
     */
    data class ScopedPermissionRequired(
        val intentSender: IntentSender,
        val forType: ModificationType
    ) : MainAction()

    /**
     * This is an object because the request carries no data, so every emission is the same
     * instance.
     */
    object StoragePermissionsRequested : MainAction()
}
