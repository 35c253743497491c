package com.zenrevo.tvcast.chromecast.screenplayer.recent

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * A cast item as it is kept in recent media ([table] "recent") and in playlists. Types: 0 image,
 * 1 video, 2 audio, 3 web image, 4 web video. Local items keep their MediaStore id as [id].
 */
open class RecentMedia(
    @PrimaryKey
    var id: Long = UUID.randomUUID().mostSignificantBits,
    var type: Int = 0,
    var title: String = "",
    var mimeType: String = "",
    var uri: String = "",
    var path: String? = null,
    var url: String? = null,
    var iconPath: String? = null,
    var subtitle: String? = null,
    var size: Long = 0,
    var width: Int? = null,
    var height: Int? = null,
    var date: Date? = null,
    var duration: String? = null,
    var table: String = "",
    var lastModified: Long = System.currentTimeMillis()
) : RealmObject(), Serializable {

    @Ignore
    var isSelected: Boolean = false

    /**
     * Types 3 and 4 are the web kinds. Every other type is a local file.
     */
    val isOnlineMedia: Boolean get() = type == 3 || type == 4

    /**
     * Like PlaylistModel, equality leaves out the selection flag and compares the stored values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares javaClass, so a Realm-managed proxy and an unmanaged copy of the same row are
        // not equal.
        if (javaClass != other?.javaClass) return false

        other as RecentMedia

        return id == other.id && type == other.type && title == other.title &&
            mimeType == other.mimeType && uri == other.uri && path == other.path &&
            url == other.url && iconPath == other.iconPath && subtitle == other.subtitle &&
            size == other.size && width == other.width && height == other.height &&
            date == other.date && duration == other.duration && table == other.table &&
            lastModified == other.lastModified
    }

    /**
     * Hashes a subset of the fields that equals compares, so equal objects always hash alike.
     * Objects differing only in, say, size share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type
        result = 31 * result + title.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + lastModified.hashCode()
        return result
    }
}
