package com.zenrevo.tvcast.chromecast.screenplayer.browser.viewmodel

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Hands live Realm results to observers: it listens for changes to them only while it has an active
 * observer, and gives the results again each time it becomes active.
 */
class RealmLiveData<T : RealmModel>(private val results: RealmResults<T>) :
    LiveData<RealmResults<T>>() {

    /**
     * Realm delivers changes on the results' own thread; setting value here requires that to be
     * the main thread.
     */
    private val listener = RealmChangeListener<RealmResults<T>> { value = it }

    override fun onActive() {
        // Set before listening, so a new observer gets the current results even if nothing
        // changes.
        value = results
        results.addChangeListener(listener)
    }

    override fun onInactive() {
        results.removeChangeListener(listener)
    }
}
