package com.zenrevo.tvcast.chromecast.screenplayer.server

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileChooser {
    /**
     * A file: uri gives its own path; any other uri is read through the content resolver into a
     * file in the cache dir (named after its last segment, so the same uri reuses one file), whose
     * path is returned.
     */
    @JvmStatic
    fun getPathFromInputStreamUri(context: Context?, uri: Uri): String {
        // A file uri is used in place. Nothing is copied, and the uri must have a path.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path!!
        // context must not be null. A null last segment gives the name "cast_null".
        val file = File(context!!.cacheDir, "cast_" + uri.lastPathSegment)
        // Overwrites any file of the same name. A null stream from the resolver throws.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }
}
