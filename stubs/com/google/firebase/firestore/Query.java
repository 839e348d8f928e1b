// Stand-in for Firebase Firestore written for this app: a query over one collection (equality and
// not-equal filters, ordering, limit), read once with get() or followed with a snapshot listener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final String path;
    private final List<Object[]> filters;   // {field, value, Boolean equal}
    private final List<Object[]> orders;    // {field, Direction}
    private final long limit;

    Query(String path) {
        this(path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, value, true);
    }

    /** Documents without the field (or with null in it) are left out, as Firestore does. */
    public Query whereNotEqualTo(String field, Object value) {
        return where(field, value, false);
    }

    private Query where(String field, Object value, boolean equal) {
        List<Object[]> list = new ArrayList<>(filters);
        list.add(new Object[]{field, Mapper.toStoreValue(value), equal});
        return new Query(path, list, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** Documents without the field are left out, as Firestore does. */
    public Query orderBy(String field, Direction direction) {
        List<Object[]> list = new ArrayList<>(orders);
        list.add(new Object[]{field, direction});
        return new Query(path, filters, list, limit);
    }

    public Query limit(long limit) {
        return new Query(path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.watch(path, null, () -> listener.onEvent(run(), null));
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> documents = FirebaseFirestore.readAll(path);
        // A not-equal filter orders by its field when no order is given, as Firestore does
        List<Object[]> sortBy = new ArrayList<>(orders);
        for (Object[] filter : filters) {
            if (sortBy.isEmpty() && !(Boolean) filter[2]) {
                sortBy.add(new Object[]{filter[0], Direction.ASCENDING});
            }
        }
        for (Iterator<DocumentSnapshot> it = documents.iterator(); it.hasNext(); ) {
            DocumentSnapshot document = it.next();
            boolean keep = true;
            for (Object[] filter : filters) {
                Object value = document.get((String) filter[0]);
                if ((Boolean) filter[2]) {
                    keep &= document.contains((String) filter[0]) && Mapper.same(value, filter[1]);
                } else {
                    keep &= value != null && !Mapper.same(value, filter[1]);
                }
            }
            for (Object[] order : sortBy) {
                keep &= document.contains((String) order[0]);
            }
            if (!keep) {
                it.remove();
            }
        }
        if (!sortBy.isEmpty()) {
            boolean lastDescending = sortBy.get(sortBy.size() - 1)[1] == Direction.DESCENDING;
            documents.sort((a, b) -> {
                for (Object[] order : sortBy) {
                    int c = Mapper.compare(a.get((String) order[0]), b.get((String) order[0]));
                    if (c != 0) {
                        return order[1] == Direction.DESCENDING ? -c : c;
                    }
                }
                // ties keep document id order, in the direction of the last ordering
                int c = a.getId().compareTo(b.getId());
                return lastDescending ? -c : c;
            });
        }
        if (limit >= 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return new QuerySnapshot(documents);
    }
}
