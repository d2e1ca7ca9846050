// Stand-in for Firebase Firestore (not served here): detaches a snapshot listener of the in-memory store.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
