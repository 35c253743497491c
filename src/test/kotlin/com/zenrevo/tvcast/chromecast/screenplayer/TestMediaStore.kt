package com.zenrevo.tvcast.chromecast.screenplayer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The host's MediaStore for tests: a provider for authority "media" over an in-memory database with
 * the images, video and audio collections, whose rows point at real files the test makes.
 */
class TestMediaStore : ContentProvider() {
    /**
     * Set in onCreate, which register() triggers, so no other method may run before it.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database. register() runs before each test and builds a
        // new provider, so each test starts with empty tables.
        db = SQLiteDatabase.create(null)
        for (table in listOf("images", "video", "audio")) {
            db.execSQL(
                "CREATE TABLE $table (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, " +
                    "date_added INTEGER, mime_type TEXT, _size INTEGER, duration INTEGER)"
            )
        }
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[1]

    /**
     * More than three segments marks an item uri: for .../images/media/42 it queries _id = 42 and
     * ignores the caller's selection and sort. Collection uris pass the caller's arguments
     * through.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        if (uri.pathSegments.size > 3) db.query(table(uri), projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
        else db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * db.insert returns the new row id, so inserting into .../audio/media yields .../audio/media/3
     * for row 3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    /**
     * Reads the row's _data path and opens that file read-only, whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Returns null when no row matches the uri.
     */
    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Updates and deletes change nothing and report zero rows affected.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /**
         * The authority media is what routes resolver calls for MediaStore uris to this provider.
         */
        fun register(): TestMediaStore = Robolectric.buildContentProvider(TestMediaStore::class.java).create("media").get()

        /** Writes [bytes] to a file named [name] and adds its row; returns the row's content uri. */
        fun add(collection: Uri, name: String, mimeType: String, bytes: ByteArray, dateAddedSeconds: Long, durationMs: Long? = null): Uri {
            // The file goes in the app's files directory under name, so adding the same name twice
            // overwrites the earlier bytes.
            val file = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(bytes) }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                // Stored in seconds, as the parameter name says.
                put(MediaStore.MediaColumns.DATE_ADDED, dateAddedSeconds)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.SIZE, bytes.size.toLong())
                // The duration column is set only when given; otherwise it stays null, as for
                // images.
                durationMs?.let { put("duration", it) }
            }
            // insert returns the item uri built in insert above, so the !! holds while this
            // provider is registered.
            return RuntimeEnvironment.getApplication().contentResolver.insert(collection, values)!!
        }
    }
}
