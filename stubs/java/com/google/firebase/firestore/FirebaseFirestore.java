// Stand-in for Firebase Firestore (not served here): an in-memory store for this process.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The process-wide store: collection name -> document id -> data (immutable maps, replaced on every write). */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Object lock = new Object();
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("/"))
            throw new IllegalArgumentException("Invalid collection path: " + collectionPath);
        return new CollectionReference(this, collectionPath);
    }

    /** Runs the function at once under the store's lock, then commits its writes together. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            TResult result;
            synchronized (lock) {
                Transaction transaction = new Transaction(this);
                result = updateFunction.apply(transaction);
                transaction.commit();
            }
            source.setResult(result);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    String newId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) id.append(chars.charAt(random.nextInt(chars.length())));
        return id.toString();
    }

    /** Current data of a document, or null when it does not exist. */
    Map<String, Object> read(String collection, String id) {
        synchronized (lock) {
            Map<String, Map<String, Object>> docs = collections.get(collection);
            return docs == null ? null : docs.get(id);
        }
    }

    /** Snapshots of every document in a collection, in insertion order. */
    List<DocumentSnapshot> readAll(String collection) {
        synchronized (lock) {
            List<DocumentSnapshot> all = new ArrayList<>();
            Map<String, Map<String, Object>> docs = collections.get(collection);
            if (docs != null) for (Map.Entry<String, Map<String, Object>> e : docs.entrySet())
                all.add(new DocumentSnapshot(new DocumentReference(this, collection, e.getKey()), e.getValue()));
            return all;
        }
    }

    /** Stores (or deletes, with null) a document and tells the listeners watching its collection. */
    void write(String collection, String id, Map<String, Object> data) {
        synchronized (lock) {
            Map<String, Map<String, Object>> docs = collections.get(collection);
            if (docs == null) collections.put(collection, docs = new LinkedHashMap<>());
            if (data == null) docs.remove(id); else docs.put(id, data);
            for (Watch watch : new ArrayList<>(watches)) if (watch.collection.equals(collection)) watch.refresh();
        }
    }

    ListenerRegistration watch(final Watch watch) {
        synchronized (lock) {
            watches.add(watch);
            watch.refresh();
        }
        return () -> {
            synchronized (lock) {
                watch.active = false;
                watches.remove(watch);
            }
        };
    }

    /** A snapshot listener: refresh() runs under the lock and posts an event when the watched result changed. */
    abstract static class Watch {
        final String collection;
        volatile boolean active = true;

        Watch(String collection) { this.collection = collection; }

        abstract void refresh();

        <T> void post(FirebaseFirestore store, final EventListener<T> listener, final T value) {
            store.main.post(() -> { if (active) listener.onEvent(value, null); });
        }
    }
}
