// Stand-in for Firebase Firestore (not served here): a document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String collection;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() { return id; }

    public String getPath() { return collection + "/" + id; }

    /**
     * The task completes at once from the in-memory store. Real Firestore reads from the server or
     * cache asynchronously, so its task is usually still pending when it is returned.
     */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        source.setResult(snapshot());
        return source.getTask();
    }

    /** Fires at once with the document as it is, then on every change to it. */
    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch(collection) {
            private DocumentSnapshot last;

            @Override void refresh() {
                DocumentSnapshot now = snapshot();
                if (last != null && Values.sameData(last.data, now.data)) return;
                last = now;
                post(firestore, listener, now);
            }
        });
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.read(collection, id));
    }

    @Override public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).getPath().equals(getPath());
    }

    @Override public int hashCode() { return getPath().hashCode(); }

    @Override public String toString() { return "DocumentReference(" + getPath() + ")"; }
}
