// Stands in for io.realm.RealmObject (Realm Java): base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Removes this row from the store; it must be an object a query returned (a managed one).
     */
    public final void deleteFromRealm() {
        // An unmanaged object is ignored here; Realm throws IllegalArgumentException.
        Realm.deleteRow(this);
    }
}
