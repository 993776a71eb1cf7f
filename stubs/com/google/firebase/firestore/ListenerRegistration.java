// Stand-in for com.google.firebase.firestore.ListenerRegistration (Firebase is not served here).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
