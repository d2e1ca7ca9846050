// Stand-in for Firebase Firestore (not served here): a snapshot listener of the in-memory store, called on the main thread.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
