// Stand-in for Firebase Firestore (not served here): reads, then buffered writes committed together to the in-memory store.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private final Map<DocumentReference, Map<String, Object>> writes = new LinkedHashMap<>();
    private FirebaseFirestoreException failure;

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        return documentRef.snapshot();
    }

    /** Replaces the document with a map or a bean. */
    public Transaction set(DocumentReference documentRef, Object data) {
        writes.put(documentRef, Values.encodeDocument(data));
        return this;
    }

    /** Changes the given fields (dots reach into nested maps) of an existing document; a missing one fails the commit. */
    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0)
            throw new IllegalArgumentException("Missing value in call to update(): fields and values must come in pairs");
        Map<String, Object> data = writes.containsKey(documentRef) ? writes.get(documentRef)
                : firestore.read(documentRef.collection, documentRef.id);
        if (data == null) {
            failure = new FirebaseFirestoreException("NOT_FOUND: No document to update: " + documentRef.getPath());
            return this;
        }
        data = Values.withField(data, field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2)
            data = Values.withField(data, (String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        writes.put(documentRef, data);
        return this;
    }

    void commit() throws FirebaseFirestoreException {
        if (failure != null) throw failure;
        // Each buffered document is written to the store in order, with no check that the
        // documents read have changed since; real Firestore fails such an attempt and retries the
        // transaction.
        for (Map.Entry<DocumentReference, Map<String, Object>> write : writes.entrySet())
            firestore.write(write.getKey().collection, write.getKey().id, write.getValue());
    }
}
