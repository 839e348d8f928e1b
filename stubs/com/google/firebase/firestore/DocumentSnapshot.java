// Stand-in for Firebase Firestore written for this app: the fields of one document as read (or a
// missing document).
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, @Nullable Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    /** The stored value: whole numbers as Long, other numbers as Double, Timestamp, List, Map... */
    @Nullable
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /** The document mapped to a new object of the class, or null when the document does not exist. */
    @Nullable
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Mapper.toBean(data, valueType);
    }
}
