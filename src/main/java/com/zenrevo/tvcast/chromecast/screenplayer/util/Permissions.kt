package com.zenrevo.tvcast.chromecast.screenplayer.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The comparison is strict, so hasSdkHigherThan(S_V2) is true from API 33 (Android 13) on.
 */
fun hasSdkHigherThan(sdk: Int) = Build.VERSION.SDK_INT > sdk

/**
 * Reading the device's photos, videos and audio needs READ_MEDIA_* from Android 13 on and
 * READ_EXTERNAL_STORAGE below it (Android 13 refuses that one to this app, which targets it).
 */
fun storagePermissions() =
    if (hasSdkHigherThan(Build.VERSION_CODES.S_V2)) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * True only when every permission in the current set is granted; from Android 13 on, that means
 * all three media permissions.
 */
fun hasStoragePermission(context: Context) = storagePermissions().all {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * The answer comes back to the fragment's onRequestPermissionsResult with this request code.
 */
fun requestStoragePermission(fragment: Fragment, requestCode: Int) =
    fragment.requestPermissions(storagePermissions(), requestCode)
