// Stand-in for com.google.firebase.firestore.DocumentReference: reads and writes one document of
// the in-memory database.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import firebase.StandInData;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    /**
     * This reads the in-memory map directly and never fails, where the real get goes to the server
     * or cache and can fail.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, StandInData.documents.get(path));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        StandInData.documents.put(path, (Map<String, Object>) FirebaseFirestore.copy(data));
        StandInData.changed();
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> old = StandInData.documents.get(path);
        if (old == null) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        Map<String, Object> doc = (Map<String, Object>) FirebaseFirestore.copy(old);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            FirebaseFirestore.setField(doc, e.getKey(), FirebaseFirestore.copy(e.getValue()));
        }
        StandInData.documents.put(path, doc);
        StandInData.changed();
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // A trailing value without a partner is dropped here. The real method throws
        // IllegalArgumentException when the extra arguments are not field/value pairs.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        StandInData.documents.remove(path);
        StandInData.changed();
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(activity, this::snapshot, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && path.equals(((DocumentReference) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
