/* Stand-in for Realm's query (stubs/, see Realm): filters the stored objects by their fields. */
package io.realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class RealmQuery<E extends RealmObject> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = new ArrayList<>(rows);
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        rows.removeIf(row -> !same(Realm.get(field, row), value));
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        if (casing == Case.INSENSITIVE) {
            rows.removeIf(row -> !value.equalsIgnoreCase((String) Realm.get(field, row)));
            return this;
        }
        return equalTo(field, value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String field) {
        Set<Object> seen = new HashSet<>();
        rows.removeIf(row -> !seen.add(Realm.get(field, row)));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of a number field, or null when nothing matches. */
    public Number max(String field) {
        Number max = null;
        for (E row : rows) {
            Number value = (Number) Realm.get(field, row);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
        }
        return max;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }
}
