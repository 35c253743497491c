/*
 * A Realm entity for a named playlist: a title, a creation time in epoch milliseconds, a list of
 * RecentMedia and a primary key id. Every constructor argument has a default, which gives the
 * no-argument constructor that Realm needs, and Realm also needs the class to be open. Equality
 * and hashing use the title, creation time and list, but not the id.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.recent

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class PlaylistModel(

    var title: String = "",
    var created: Long = Date().time,
    var list: RealmList<RecentMedia>? = null,
    @PrimaryKey
    var id: Long = UUID.randomUUID().mostSignificantBits
) : RealmObject() {

    /**
     * Uses the same three fields as equals, so equal playlists have equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    /**
     * Two playlists with different ids but the same title, creation time and list are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlaylistModel

        if (title != other.title) return false
        if (created != other.created) return false
        if (list != other.list) return false

        return true
    }
}
