/* Stand-in for Realm's query results (stubs/, see Realm): the matching objects in stored order. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * A fixed snapshot, unlike Realm's live results, which follow later writes.
 */
public final class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String field, Sort order) {
        RealmResults<E> sorted = new RealmResults<>(this);
        Comparator<E> byField = Comparator.comparing(row -> (Comparable) Realm.get(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        sorted.sort(order == Sort.DESCENDING ? byField.reversed() : byField);
        return sorted;
    }
}
