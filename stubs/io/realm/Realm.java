// Stands in for io.realm.Realm (Realm Java; its native library can't run on the JVM): one in-memory
// store per process. The rows of each model class are the stored (managed) objects, in insertion
// order. insert/insertOrUpdate store deep copies and copyFromRealm hands out deep copies, so a copy
// changes nothing stored until it is written back.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm {
    private static final Realm instance = new Realm();
    private static final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    /** Results with change listeners: after each transaction they are re-run and notified. */
    static final Set<RealmResults<?>> listened = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Counts the changes to the rows, so results know when to re-run their query. */
    static int version;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Nothing to open: the rows live in memory. */
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Every thread gets this one instance here; Realm hands each thread its own.
     */
    public static Realm getDefaultInstance() {
        return instance;
    }

    /** If the transaction throws, the rows are put back as they were before it. */
    public void executeTransaction(Transaction transaction) {
        // Only the row lists are saved, so fields set on stored rows stay changed after a
        // rollback; Realm undoes them.
        Map<Class<?>, List<RealmModel>> before = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            before.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            tables.clear();
            tables.putAll(before);
            version++;
            throw e;
        }
        for (RealmResults<?> results : new ArrayList<>(listened)) {
            results.notifyIfChanged();
        }
    }

    public void insert(RealmModel object) {
        // No write transaction is needed here; Realm throws IllegalStateException when insert runs
        // outside one.
        table(object.getClass()).add(copy(object));
        version++;
    }

    /** Replaces the row that has the same @PrimaryKey, or adds the object as a new row. */
    public void insertOrUpdate(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        RealmModel row = copy(object);
        version++;
        for (Field field : fields(object.getClass())) {
            if (!field.isAnnotationPresent(PrimaryKey.class)) continue;
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(value(field, table.get(i)), value(field, row))) {
                    table.set(i, row);
                    return;
                }
            }
        }
        table.add(row);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copy(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copy(object));
        }
        return copies;
    }

    static List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /** Removes a stored row (the very object a query returned). */
    static void deleteRow(RealmModel row) {
        List<RealmModel> table = table(row.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == row) {
                table.remove(i);
                version++;
                return;
            }
        }
    }

    /** The stored fields of a model class: its instance fields but the @Ignore ones. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Ignore.class)) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object value(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A deep copy: a model is copied with its RealmLists and their elements. A null RealmList comes
     * out empty, as Realm reads a list field.
     */
    @SuppressWarnings("unchecked")
    static <T> T copy(T object) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) object) {
                list.add(copy(element));
            }
            return (T) list;
        }
        if (!(object instanceof RealmModel)) return object;
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                field.set(copy, value == null && field.getType() == RealmList.class ? new RealmList<>() : copy(value));
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
