/*
 * Reads and writes recent media and playlists in the default Realm. Queries come back wrapped as
 * RealmLiveData, and every change runs inside executeTransaction. Recent rows are the RecentMedia
 * objects whose table field is "recent". Playlists hold their media in a RealmList that is rebuilt
 * and written back on each add or remove.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.recent

import androidx.lifecycle.ViewModel
import com.zenrevo.tvcast.chromecast.screenplayer.browser.viewmodel.RealmLiveData
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.Sort

class MediaDatabaseViewModel:ViewModel() {

    fun getRecentMediaList(): RealmLiveData<RecentMedia> {
        return getRecentMedia()
    }

    fun getPlaylist(): RealmLiveData<PlaylistModel> {
        return getPlaylistDatabase()
    }

    //Playlist
    private fun getPlaylistDatabase(): RealmLiveData<PlaylistModel> {
        // All playlists, with no filter and no sort order.
        val realmResults =
            Realm.getDefaultInstance().where(PlaylistModel::class.java).findAll()
        return asLiveData(realmResults)
    }

    fun deletePlaylist(item: PlaylistModel) {
        Realm.getDefaultInstance().executeTransaction {
            // Matches on the primary key id, so at most one playlist is deleted.
            val results = it.where(PlaylistModel::class.java).equalTo("id", item.id).findFirst()
            results?.deleteFromRealm()
        }
    }

    fun isPlaylistExisted(name: String): Boolean {
        val realmResults =
            Realm.getDefaultInstance().where(PlaylistModel::class.java).equalTo("title", name)
                .findAll()
        val isExisted = realmResults.size != 0
        return isExisted
    }

    fun insertPlaylist(item: PlaylistModel) {
        Realm.getDefaultInstance().executeTransaction {
            // Writes a new playlist, or replaces the stored one that has the same id.
            it.insertOrUpdate(item)
        }
    }

    fun addToPlaylist(playlist: PlaylistModel, media: RecentMedia) {
        Realm.getDefaultInstance().executeTransaction { realm ->
            val containsList = playlist.list?.filter { it.uri == media.uri }
            if(containsList.isNullOrEmpty()) {
                // A fresh list is built from the old entries plus the new media. When
                // playlist.list is null, it holds only the new media.
                val listMedia = RealmList<RecentMedia>()
                playlist.list?.let { listMedia.addAll(it) }
                listMedia.add(media)
                playlist.list = listMedia
                realm.insertOrUpdate(playlist)
            }
        }
    }

    fun removeFromPlaylist(playlist: PlaylistModel?, media: RecentMedia) {
        Realm.getDefaultInstance().executeTransaction { realm ->
            playlist ?: return@executeTransaction
            val listMedia = RealmList<RecentMedia>()
            playlist.list?.let { listMedia.addAll(it) }
            listMedia.remove(media)
            playlist.list = listMedia
            realm.insertOrUpdate(playlist)
        }
    }

    fun renamePlaylist(playlist: PlaylistModel, newName: String) {
        Realm.getDefaultInstance().executeTransaction { realm ->
            playlist.title = newName
            realm.insertOrUpdate(playlist)
        }
    }

    //common
    private fun getRecentMedia(): RealmLiveData<RecentMedia> {
        val realmResults = Realm.getDefaultInstance()
            .where(RecentMedia::class.java)
            .equalTo("table", "recent")
            .sort("lastModified", Sort.DESCENDING)
            .findAll()
        return asLiveData(realmResults)
    }

    fun deleteRecentMedia(item: RecentMedia) {
        Realm.getDefaultInstance().executeTransaction {
            val results =
                it.where(RecentMedia::class.java).equalTo("lastModified", item.lastModified)
                    .findFirst()
            results?.deleteFromRealm()
        }
    }

    fun deleteAllRecentMedia() {
        // Deletes the rows tagged "recent" only; the media that playlists hold stay.
        Realm.getDefaultInstance().executeTransaction {
            val results =
                it.where(RecentMedia::class.java).equalTo("table", "recent").findAll()
            results?.deleteAllFromRealm()
        }
    }

    /**
     * Wraps the live results so observers follow later changes to the query.
     */
    private fun <T : RealmModel> asLiveData(realmResults: RealmResults<T>): RealmLiveData<T> {
        return RealmLiveData<T>(realmResults)
    }
}
