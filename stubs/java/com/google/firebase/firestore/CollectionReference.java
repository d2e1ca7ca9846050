// Stand-in for Firebase Firestore (not served here): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection);
    }

    public String getId() { return collection; }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty() || documentPath.contains("/"))
            throw new IllegalArgumentException("Invalid document path: " + documentPath);
        return new DocumentReference(firestore, collection, documentPath);
    }

    /** Stores a map or a bean (its getters' values) under a new id. */
    public Task<DocumentReference> add(Object data) {
        TaskCompletionSource<DocumentReference> source = new TaskCompletionSource<>();
        try {
            DocumentReference reference = document(firestore.newId());
            firestore.write(collection, reference.getId(), Values.encodeDocument(data));
            source.setResult(reference);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
