// Stands in for io.realm.kotlin's where<T>() extension (Realm Java's Kotlin extensions).
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
