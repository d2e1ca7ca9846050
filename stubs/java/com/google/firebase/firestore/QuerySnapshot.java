// Stand-in for Firebase Firestore (not served here): the result of a query on the in-memory store.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = Collections.unmodifiableList(documents);
        this.changes = Collections.unmodifiableList(changes);
    }

    public List<DocumentSnapshot> getDocuments() { return documents; }

    /** The changes since the listener's previous snapshot (all ADDED in the first one). */
    public List<DocumentChange> getDocumentChanges() { return changes; }

    public boolean isEmpty() { return documents.isEmpty(); }

    public int size() { return documents.size(); }
}
