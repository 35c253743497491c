// Stands in for io.realm.RealmResults (Realm Java): the live rows a query finds. A read re-runs the
// query once the rows have changed; after a transaction that changes these rows, listeners run.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    private int version = -1;
    /** The rows the listeners last saw. */
    private List<E> notified;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        if (version != Realm.version) {
            rows = query.run();
            version = Realm.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public boolean deleteAllFromRealm() {
        List<E> found = new ArrayList<>(rows());
        for (E row : found) {
            Realm.deleteRow(row);
        }
        return !found.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) notified = rows();
        listeners.add(listener);
        Realm.listened.add(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) Realm.listened.remove(this);
    }

    /** A row added, removed, replaced or moved is a change. */
    void notifyIfChanged() {
        List<E> now = rows();
        boolean same = now.size() == notified.size();
        for (int i = 0; same && i < now.size(); i++) {
            same = now.get(i) == notified.get(i);
        }
        // Fields changed on the same rows are no change here, unlike Realm, whose listeners hear
        // them.
        if (same) return;
        notified = now;
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
