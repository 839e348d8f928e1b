// Stand-in for Firebase Firestore written for this app: one document path, its reads and writes and
// its sub-collections.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collection + "/" + id + "/" + FirebaseFirestore.trim(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Replaces the whole document with the fields of the object (a bean or a map). */
    public Task<Void> set(Object data) {
        Map<String, Object> old = FirebaseFirestore.read(collection, id);
        Map<String, Object> fields = Mapper.toDocument(data);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (entry.getValue() instanceof FieldValue) {
                entry.setValue(((FieldValue) entry.getValue()).applyTo(old == null ? null : old.get(entry.getKey())));
            }
        }
        FirebaseFirestore.write(collection, id, fields);
        return Tasks.forResult(null);
    }

    /** Changes one field of an existing document; fails when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = FirebaseFirestore.read(collection, id);
        if (fields == null) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "NOT_FOUND: No document to update: " + collection + "/" + id));
        }
        Object stored = Mapper.toStoreValue(value);
        fields.put(field, stored instanceof FieldValue ? ((FieldValue) stored).applyTo(fields.get(field)) : stored);
        FirebaseFirestore.write(collection, id, fields);
        return Tasks.forResult(null);
    }

    /** Deletes the document (its sub-collections stay, as in Firestore). */
    public Task<Void> delete() {
        FirebaseFirestore.write(collection, id, null);
        return Tasks.forResult(null);
    }

    /** Listens to the document until remove() is called. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.watch(collection, id, () -> listener.onEvent(snapshot(), null));
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(id, FirebaseFirestore.read(collection, id));
    }
}
