// Stands in for io.realm.RealmList (Realm Java): a list field of a model, kept (and copied) inside its row.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
