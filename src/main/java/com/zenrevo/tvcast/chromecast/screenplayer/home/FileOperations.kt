/*
 * Reads the device's MediaStore for videos, images and audio, and turns each cursor row into a
 * Media record. It also has helpers that decode a content Uri into a Bitmap and encode a Bitmap as
 * JPEG bytes. Each query function suspends on the given dispatcher (IO by default), fills a local
 * list from the cursor and returns it in cursor order. Callers such as a view model can therefore
 * call them from any coroutine. Dates come from DATE_ADDED seconds scaled to milliseconds, video
 * and audio durations are formatted by minutesAndSeconds, and each item's Uri is its collection
 * Uri with the row id appended.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

/**
 * This is the JPEG quality passed to Bitmap.compress, where 100 is the top of its 0–100 range.
 */
private const val QUALITY = 100

/** A duration in ms as "mm:ss", as the media lists show it: 190000 gives "03:10". */
private fun minutesAndSeconds(ms: Long) = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)

object FileOperations {


    // Returns every video whose SIZE is above zero, sorted by DATA path in ascending order, and
    // takes both path and name from that path. The query result is asserted non-null, so a null
    // cursor throws NullPointerException rather than giving an empty list.
    suspend fun queryVideosOnDevice(
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): MutableList<Media> {
        val videoList: MutableList<Media> = mutableListOf()
        withContext(dispatcher) {
            val columns = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
            )

            val cursor: Cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Video.Media.SIZE + " > 0", null,
                MediaStore.Video.Media.DATA + " ASC"
            )!!

            // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is absent from the result.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

            cursor.use {
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val data = cursor.getString(dataColumn)
                    // DATE_ADDED is stored in seconds
                    val dateAdded = Date(cursor.getLong(dateAddedColumn) * 1000L)
                    val type = cursor.getString(typeColumn)
                    val size = cursor.getLong(sizeColumn)
                    val duration = cursor.getLong(durationColumn)

                    // The id is appended as a path segment, so id 42 gives a Uri ending in "/42"
                    // under the video collection.
                    val uri = Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString()
                    )

                    // Only seconds wrap at 60 in the duration text. A 3,900,000 ms video becomes
                    // "65:00", because 3,900,000 / 60,000 = 65 and 3,900 % 60 = 0.
                    val media = Media(
                        id = id,
                        uri = uri,
                        path = data,
                        name = File(data).name,
                        duration = minutesAndSeconds(duration),
                        size = size,
                        date = dateAdded,
                        mimeType = type
                    )
                    videoList.add(media)
                }
            }
            cursor.close()
        }
        // The list is empty when no video has a positive size.
        return videoList
    }

    // Lists every image with no selection filter, newest DATE_ADDED first. A null cursor leaves
    // the list empty. Images get no path and no duration, and a null DISPLAY_NAME becomes an empty
    // name.
    suspend fun queryImagesOnDevice(
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): MutableList<Media> {
        val imagesList: MutableList<Media> = mutableListOf()
        // Initialize an empty list for images
        withContext(dispatcher) {
            val contentResolver: ContentResolver = context.contentResolver

            val imageQueryUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // Define a projection to fetch data for each image
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE
            )

            // Querying the MediaStore using ContentResolver
            val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
            val cursor: Cursor? = contentResolver.query(
                imageQueryUri,
                projection,
                null,
                null,
                sortOrder
            )

            // Handling the cursor and extracting data
            cursor?.use {
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn =
                    it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val dateColumn =
                    it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val typeColumn =
                    it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

                while (it.moveToNext()) {
                    // Extracting data from cursor fields
                    val id = it.getLong(idColumn)
                    val name = it.getString(nameColumn).orEmpty()
                    // DATE_ADDED holds seconds, so a stored 60 becomes 60,000 ms for Date.
                    val date = Date(it.getLong(dateColumn) * 1000L)
                    val size = it.getLong(sizeColumn)
                    val type = it.getString(typeColumn)

                    // Constructing the Uri for the image
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // Create a Media object encapsulating the image data
                    val image = Media(
                        id = id,
                        uri = contentUri,
                        path = null,
                        name = name,
                        duration = null,
                        size = size,
                        date = date,
                        mimeType = type
                    )

                    // Add the Media object to the images list
                    imagesList.add(image)
                }
            }
        }
        // The list is in newest-first order, as the sort clause gives it.
        return imagesList
    }

    /**
     * The same query on the device's audio, newest first, with DURATION (in ms) kept as "mm:ss".
     */
    suspend fun queryAudioOnDevice(
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): MutableList<Media> {
        // Unlike the video query, there is no size filter, and a null cursor yields an empty list
        // instead of throwing.
        val audioList: MutableList<Media> = mutableListOf()
        withContext(dispatcher) {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.DURATION
            )
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "${MediaStore.Audio.Media.DATE_ADDED} DESC"
            )

            cursor?.use {
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val dateColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
                val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                val typeColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
                val durationColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    // DURATION is in milliseconds, so 65,000 becomes "01:05": 65,000 / 60,000 = 1
                    // minute, and 65 % 60 = 5 seconds.
                    val duration = it.getLong(durationColumn)
                    val audio = Media(
                        id = id,
                        uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            id
                        ),
                        path = null,
                        name = it.getString(nameColumn).orEmpty(),
                        duration = minutesAndSeconds(duration),
                        size = it.getLong(sizeColumn),
                        date = Date(it.getLong(dateColumn) * 1000L),
                        mimeType = it.getString(typeColumn)
                    )
                    audioList.add(audio)
                }
            }
        }
        return audioList
    }

    // Decodes the whole stream at full resolution on the IO dispatcher. Any exception thrown while
    // opening or decoding is printed and turned into a null result, and decodeStream itself
    // returns null for data it cannot decode.
    suspend fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val contentResolver = context.contentResolver
                val inputStream = contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    // Encodes into memory as JPEG at QUALITY 100 and returns the whole compressed image. JPEG has
    // no alpha channel, so transparency in the bitmap is not kept.
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, outputStream)
        return outputStream.toByteArray()
    }

}
