/*
 * Holds one photo, video or audio file from the device and carries it between components as a
 * Parcelable. A Parcel has no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the twelve fields in the same order and with matching types. Adding, removing or
 * reordering a field means changing both sides together.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A photo, video or audio file on the device. The order of the first nine parameters is the one
 * RecentMedia.toMedia() passes them in.
 */
data class Media(
    val id: Long,
    val uri: Uri,
    val path: String?,
    val name: String,
    val size: Long,
    val mimeType: String,
    val width: Int? = null,
    val height: Int? = null,
    val date: Date? = null,
    val duration: String? = null,
    val favorite: Boolean = false,
    val trashed: Boolean = false
) : Parcelable {

    /**
     * Nullable boxed fields use writeValue, which records a type tag so that a null reads back as
     * null. The date is written as its epoch millis, or as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
        dest.writeString(name)
        dest.writeLong(size)
        dest.writeString(mimeType)
        dest.writeValue(width)
        dest.writeValue(height)
        dest.writeValue(date?.time)
        dest.writeString(duration)
        // Booleans travel as the ints 1 or 0 and are read back by comparing with 1.
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(if (trashed) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Media> {
        /**
         * Reads the fields in exactly the write order. The !! calls throw if uri, name or mimeType
         * read back as null.
         */
        override fun createFromParcel(source: Parcel): Media {
            val loader = Media::class.java.classLoader
            return Media(
                source.readLong(),
                source.readParcelable(Uri::class.java.classLoader)!!,
                source.readString(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
                (source.readValue(loader) as Long?)?.let { Date(it) },
                source.readString(),
                source.readInt() == 1,
                source.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
