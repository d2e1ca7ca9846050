// Stand-in for Firebase Firestore (not served here): an ordered, bounded view over a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Immutable: each call returns a new query. */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final DocumentSnapshot endBefore;
    private final long limitToLast;

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, new ArrayList<>(), new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String collection, List<String> orderFields,
                  List<Direction> orderDirections, DocumentSnapshot endBefore, long limitToLast) {
        this.firestore = firestore;
        this.collection = collection;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.endBefore = endBefore;
        this.limitToLast = limitToLast;
    }

    public Query orderBy(String field, Direction direction) {
        if (field == null || direction == null) throw new IllegalArgumentException("Invalid orderBy");
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, collection, fields, directions, endBefore, limitToLast);
    }

    /** Keeps only the results ordered before this document. */
    public Query endBefore(DocumentSnapshot snapshot) {
        if (snapshot == null) throw new IllegalArgumentException("Provided snapshot must not be null.");
        if (!snapshot.exists())
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for endBefore().");
        return new Query(firestore, collection, orderFields, orderDirections, snapshot, limitToLast);
    }

    /** Keeps only the last {@code limit} results (in the query's order). */
    public Query limitToLast(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid.");
        return new Query(firestore, collection, orderFields, orderDirections, endBefore, limit);
    }

    /**
     * The query runs synchronously here, and the task is complete before get() returns, whereas
     * real Firestore completes it later; a RuntimeException from run(), such as limitToLast()
     * without orderBy(), fails the task here, while the real get() throws it straight away.
     */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        try {
            List<DocumentSnapshot> documents = run();
            source.setResult(new QuerySnapshot(documents, DocumentChange.between(new ArrayList<>(), documents)));
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Fires at once with the current result (all ADDED), then whenever a write changes the result. */
    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        run(); // an invalid query fails here, as the real one does
        return firestore.watch(new FirebaseFirestore.Watch(collection) {
            private List<DocumentSnapshot> last;

            @Override void refresh() {
                List<DocumentSnapshot> now = run();
                List<DocumentChange> changes = DocumentChange.between(
                        last == null ? new ArrayList<>() : last, now);
                if (last != null && changes.isEmpty()) return;
                last = now;
                post(firestore, listener, new QuerySnapshot(now, changes));
            }
        });
    }

    /** The current result: documents that have every ordered field, sorted, bounded by the cursor, then limited. */
    List<DocumentSnapshot> run() {
        if (limitToLast > 0 && orderFields.isEmpty())
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : firestore.readAll(collection))
            if (hasOrderFields(document)) result.add(document);
        Comparator<DocumentSnapshot> order = this::compare;
        Collections.sort(result, order);
        if (endBefore != null) {
            if (!hasOrderFields(endBefore)) throw new IllegalArgumentException(
                    "Invalid query. The document used in endBefore() lacks a field used in orderBy()");
            List<DocumentSnapshot> before = new ArrayList<>();
            for (DocumentSnapshot document : result) if (compare(document, endBefore) < 0) before.add(document);
            result = before;
        }
        if (limitToLast > 0 && result.size() > limitToLast)
            result = new ArrayList<>(result.subList((int) (result.size() - limitToLast), result.size()));
        return result;
    }

    private boolean hasOrderFields(DocumentSnapshot document) {
        for (String field : orderFields) if (!document.contains(field)) return false;
        return true;
    }

    /** By the ordered fields, then by document id in the direction of the last one. */
    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Values.compare(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
            if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
        int c = a.getId().compareTo(b.getId());
        boolean descending = !orderDirections.isEmpty()
                && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
        return descending ? -c : c;
    }
}
