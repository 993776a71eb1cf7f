// Stand-in for com.google.firebase.firestore.EventListener (Firebase is not served here).
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
