// Stand-in for com.google.firebase.firestore.FirebaseFirestore: an in-memory database whose
// documents live in firebase.StandInData (paths like "shops/a/reservations/b").
package com.google.firebase.firestore;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import firebase.StandInData;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final Object MISSING = new Object();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        // Always returns the one instance here; Firestore's throws IllegalStateException when the
        // default FirebaseApp was never initialized.
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documentPath);
    }

    public Query collectionGroup(String collectionId) {
        // An id containing "/" is accepted here, whereas Firestore throws
        // IllegalArgumentException.
        return new Query(null, collectionId, Collections.emptyList());
    }

    /** Stores a value as Firestore does (ints as Long, floats as Double, Date as Timestamp), deep-copied. */
    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, ?> e : ((Map<String, ?>) v).entrySet()) map.put(e.getKey(), copy(e.getValue()));
            return map;
        }
        if (v instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) v) list.add(copy(item));
            return list;
        }
        if (v == null || v instanceof Boolean || v instanceof Long || v instanceof Double || v instanceof String
                || v instanceof Timestamp || v instanceof GeoPoint || v instanceof DocumentReference) return v;
        throw new IllegalArgumentException("Unsupported value type: " + v.getClass().getName());
    }

    /** The value at a dotted field path, or MISSING. */
    static Object field(Map<?, ?> data, String path) {
        Object v = data;
        for (String part : path.split("\\.")) {
            if (!(v instanceof Map) || !((Map<?, ?>) v).containsKey(part)) return MISSING;
            v = ((Map<?, ?>) v).get(part);
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static void setField(Map<String, Object> data, String path, Object value) {
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = data.get(parts[i]);
            if (!(next instanceof Map)) data.put(parts[i], next = new HashMap<String, Object>());
            data = (Map<String, Object>) next;
        }
        data.put(parts[parts.length - 1], value);
    }

    /** Firestore's order of value types: null, booleans, numbers, timestamps, strings, references, geopoints, arrays, maps. */
    static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 6;
        if (v instanceof GeoPoint) return 7;
        return v instanceof List ? 8 : 9;
    }

    static int compare(Object a, Object b) {
        int c = Integer.compare(typeOrder(a), typeOrder(b));
        if (c != 0 || a == null) return c;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // NaN sorts after every number here, but before all numbers in Firestore.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof DocumentReference) return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
        if (a instanceof GeoPoint) return ((GeoPoint) a).compareTo((GeoPoint) b);
        // Arrays and maps only test equal or not here; Firestore orders arrays element by element
        // and maps by their sorted keys, then values.
        return a.equals(b) ? 0 : 1;
    }

    /** Calls the listener now and after every write that changes the snapshot; an activity's stop removes it. */
    static <T> ListenerRegistration listen(Activity activity, Supplier<T> source, EventListener<T> listener) {
        Runnable check = new Runnable() {
            private T last;

            @Override
            public void run() {
                if (!StandInData.firestoreListeners.contains(this)) return;
                T now = source.get();
                if (!now.equals(last)) {
                    last = now;
                    listener.onEvent(now, null);
                }
            }
        };
        // Only a LifecycleOwner activity gets the removal on stop here; Firestore removes the
        // listener on stop for any activity.
        Lifecycle lifecycle = activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        ListenerRegistration[] registration = new ListenerRegistration[1];
        LifecycleEventObserver onStop = (owner, event) -> {
            if (event == Lifecycle.Event.ON_STOP) registration[0].remove();
        };
        registration[0] = () -> {
            StandInData.firestoreListeners.remove(check);
            if (lifecycle != null) lifecycle.removeObserver(onStop);
        };
        if (lifecycle != null) lifecycle.addObserver(onStop);
        StandInData.firestoreListeners.add(check);
        // The first event arrives before listen returns; Firestore always delivers it later,
        // asynchronously.
        check.run();
        return registration[0];
    }
}
