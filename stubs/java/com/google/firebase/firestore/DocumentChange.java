// Stand-in for Firebase Firestore (not served here): one change between two results of a query on the in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final DocumentSnapshot document;
    private final int oldIndex;
    private final int newIndex;

    DocumentChange(Type type, DocumentSnapshot document, int oldIndex, int newIndex) {
        this.type = type;
        this.document = document;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    public Type getType() { return type; }

    public DocumentSnapshot getDocument() { return document; }

    /** Index before this change (applied in list order), -1 for ADDED. */
    public int getOldIndex() { return oldIndex; }

    /** Index after this change (applied in list order), -1 for REMOVED. */
    public int getNewIndex() { return newIndex; }

    /** Removals first, then additions and modifications in the new order; indexes as if applied one by one. */
    static List<DocumentChange> between(List<DocumentSnapshot> before, List<DocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        Map<String, DocumentSnapshot> afterById = new HashMap<>();
        for (DocumentSnapshot document : after) afterById.put(document.getId(), document);
        List<DocumentSnapshot> current = new ArrayList<>(before);
        for (DocumentSnapshot document : before) {
            if (afterById.containsKey(document.getId())) continue;
            int index = indexOf(current, document.getId());
            current.remove(index);
            changes.add(new DocumentChange(Type.REMOVED, document, index, -1));
        }
        for (int n = 0; n < after.size(); n++) {
            DocumentSnapshot document = after.get(n);
            int index = indexOf(current, document.getId());
            if (index < 0) {
                current.add(n, document);
                changes.add(new DocumentChange(Type.ADDED, document, -1, n));
            } else if (!Values.sameData(current.get(index).data, document.data)) {
                current.remove(index);
                current.add(n, document);
                changes.add(new DocumentChange(Type.MODIFIED, document, index, n));
            }
        }
        return changes;
    }

    private static int indexOf(List<DocumentSnapshot> documents, String id) {
        for (int i = 0; i < documents.size(); i++) if (documents.get(i).getId().equals(id)) return i;
        return -1;
    }
}
