/*
 * Reads and writes the browser's history and bookmark records in the default Realm. Each write
 * runs inside one executeTransaction, so its deletes and insert commit together. Inserts and
 * updates first delete any record with the same url, so writes made here leave one record per url.
 * The two list properties run a fresh findAll on every read and wrap the results in a
 * RealmLiveData.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.text.Editable
import androidx.lifecycle.ViewModel
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.browser.viewmodel.RealmLiveData
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.where

class WebDataViewModel : ViewModel() {

    /**
     * A getter, not a stored value: each access builds a new query and a new RealmLiveData, so two
     * reads give two separate objects.
     */
    val historyList: RealmLiveData<WebHistory> get() = getWebHistoryList()

    val bookmarkList: RealmLiveData<WebBookmark> get() = getWebBookmarkList()

    fun insertHistory(item: WebHistory) {
        Realm.getDefaultInstance().executeTransaction {
            //Delete old object and move to the newest history
            it.where<WebHistory>().equalTo("url", item.url).findAll().deleteAllFromRealm()

            it.insert(item)
        }
    }

    fun deleteHistory(item: WebHistory) {
        Realm.getDefaultInstance().executeTransaction {
            // Matches on timeStamp rather than url and removes only the first match; nothing
            // happens when no record has that stamp.
            val findFirst = it.where<WebHistory>().equalTo("timeStamp", item.timeStamp).findFirst()
            findFirst?.deleteFromRealm()
        }
    }

    fun deleteAllHistory() {
        Realm.getDefaultInstance().executeTransaction {
            val results = it.where<WebHistory>().findAll()
            results?.deleteAllFromRealm()
        }
    }

    fun insertBookmark(item: WebBookmark) {
        Realm.getDefaultInstance().executeTransaction {

            //Delete old object
            it.where<WebBookmark>().equalTo("url", item.url).findAll().deleteAllFromRealm()

            it.insert(item)
        }
    }

    /**
     * True only when a bookmark matches both url and name, so the same url saved under another
     * name gives false; the query runs outside any transaction.
     */
    fun isExisted(item: WebBookmark): Boolean {
        val bookmarks: RealmResults<WebBookmark> =
            Realm.getDefaultInstance().where<WebBookmark>()
                .equalTo("url", item.url).equalTo("name", item.name)
                .findAll()

        return bookmarks.size != 0
    }

    fun deleteBookmark(item: WebBookmark) {
        Realm.getDefaultInstance().executeTransaction {
            // Only the first match is removed, which is enough while the inserts here keep
            // bookmark urls unique.
            val findFirst = it.where<WebBookmark>().equalTo("url", item.url).findFirst()
            findFirst?.deleteFromRealm()
        }
    }

    fun deleteAllBookmark() {
        Realm.getDefaultInstance().executeTransaction {
            val results = it.where<WebBookmark>().findAll()
            results?.deleteAllFromRealm()
        }
    }

    fun updateBookmark(oldItem: WebBookmark, newName: Editable, newUrl: Editable) {
        Realm.getDefaultInstance().executeTransaction {
            // Deleting the old record first means an edit that keeps the same url still ends with
            // exactly one record for it.
            val findFirst = it.where<WebBookmark>().equalTo("url", oldItem.url).findFirst()

            findFirst?.deleteFromRealm()
            // As in insertBookmark, a bookmark that already has the new url gives way to this one.
            it.where<WebBookmark>().equalTo("url", newUrl.toString()).findAll().deleteAllFromRealm()

            it.insert(WebBookmark(newName.toString(), newUrl.toString()))
        }
    }

    private fun getWebHistoryList(): RealmLiveData<WebHistory> {
        val results = Realm.getDefaultInstance().where<WebHistory>().findAll()

        return results.asLiveData()
    }

    private fun getWebBookmarkList(): RealmLiveData<WebBookmark> {
        val results = Realm.getDefaultInstance().where<WebBookmark>().findAll()

        return results.asLiveData()
    }

    private fun <T : RealmModel> RealmResults<T>.asLiveData() = RealmLiveData<T>(this)
}
