// Stands in for io.realm.RealmQuery (Realm Java): equality conditions on fields and an optional sort.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** Live results: they re-run this query whenever the rows have changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The stored rows that meet every condition, in stored order unless a sort was asked for. */
    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : Realm.table(clazz)) {
            boolean match = true;
            for (int i = 0; match && i < fieldNames.size(); i++) {
                // A value of the wrong type for the field just never matches here; Realm Java
                // throws.
                match = Objects.equals(value(row, fieldNames.get(i)), values.get(i));
            }
            if (match) rows.add((E) row);
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> ((Comparable<Object>) value(a, sortField)).compareTo(value(b, sortField));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    private static Object value(Object row, String fieldName) {
        for (Field field : Realm.fields(row.getClass())) {
            if (field.getName().equals(fieldName)) return Realm.value(field, row);
        }
        // An unknown field name throws only once a row is checked, so an empty table gives no
        // error; Realm Java throws at equalTo or sort.
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }
}
