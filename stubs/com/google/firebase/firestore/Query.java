// Stand-in for com.google.firebase.firestore.Query: filters the documents of one collection, or
// of every collection with one id (collection group), in document-path order.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

import firebase.StandInData;

public class Query {
    final String path;
    private final String group;
    private final List<Predicate<Map<String, Object>>> filters;

    Query(String path, String group, List<Predicate<Map<String, Object>>> filters) {
        this.path = path;
        this.group = group;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Object v = FirebaseFirestore.copy(value);
        return where(field, x -> FirebaseFirestore.compare(x, v) == 0);
    }

    public Query whereIn(String field, List<? extends Object> values) {
        return whereIn(FieldPath.fromDotSeparatedPath(field), values);
    }

    public Query whereIn(FieldPath fieldPath, List<? extends Object> values) {
        // An empty list matches nothing here; Firestore throws IllegalArgumentException for it.
        List<?> stored = (List<?>) FirebaseFirestore.copy(values);
        return where(fieldPath.path, x -> stored.stream().anyMatch(v -> FirebaseFirestore.compare(x, v) == 0));
    }

    public Query whereLessThan(String field, Object value) {
        return range(field, value, c -> c < 0);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return range(field, value, c -> c <= 0);
    }

    public Query whereGreaterThan(String field, Object value) {
        return range(field, value, c -> c > 0);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return range(field, value, c -> c >= 0);
    }

    /** Range filters match only values of the same type as the bound, as in Firestore. */
    private Query range(String field, Object value, IntPredicate test) {
        // Results keep path order here, while Firestore sorts a query with a range filter by that
        // field first.
        Object v = FirebaseFirestore.copy(value);
        return where(field, x -> FirebaseFirestore.typeOrder(x) == FirebaseFirestore.typeOrder(v)
                && test.test(FirebaseFirestore.compare(x, v)));
    }

    /** A document without the field never matches. */
    private Query where(String field, Predicate<Object> test) {
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        more.add(doc -> {
            Object x = FirebaseFirestore.field(doc, field);
            return x != FirebaseFirestore.MISSING && test.test(x);
        });
        return new Query(path, group, more);
    }

    public Task<QuerySnapshot> get() {
        // The task is already complete when returned here; Firestore's finishes later.
        return Tasks.forResult(snapshot());
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : StandInData.documents.entrySet()) {
            String parent = e.getKey().substring(0, Math.max(e.getKey().lastIndexOf('/'), 0));
            boolean inside = group == null ? parent.equals(path) : parent.substring(parent.lastIndexOf('/') + 1).equals(group);
            if (inside && filters.stream().allMatch(f -> f.test(e.getValue()))) {
                docs.add(new QueryDocumentSnapshot(new DocumentReference(e.getKey()), e.getValue()));
            }
        }
        return new QuerySnapshot(docs);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.listen(activity, this::snapshot, listener);
    }
}
