// Stand-in for Firebase Firestore written for this app: a small in-memory replacement of the members
// this app calls. One store per process; documents are kept as field maps holding the values Firestore
// gives back (Long, Double, Boolean, String, Timestamp, List, Map). Snapshot listeners are called on
// the main thread, once on registering and again after every write to their collection or document.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** collection path -> document id -> fields; documents listed in id order, as Firestore does. */
    private static final Map<String, TreeMap<String, Map<String, Object>>> store = new HashMap<>();

    private static final List<Watch> watches = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(trim(collectionPath));
    }

    /** Empties the store and drops every snapshot listener. */
    public Task<Void> clearPersistence() {
        synchronized (store) {
            store.clear();
            for (Watch watch : watches) {
                watch.removed = true;
            }
            watches.clear();
        }
        return Tasks.forResult(null);
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    /** A copy of the document's fields, or null when it does not exist. */
    static Map<String, Object> read(String collection, String id) {
        synchronized (store) {
            TreeMap<String, Map<String, Object>> documents = store.get(collection);
            Map<String, Object> data = documents == null ? null : documents.get(id);
            return data == null ? null : Mapper.copy(data);
        }
    }

    /** Snapshots of every document of the collection, in id order. */
    static List<DocumentSnapshot> readAll(String collection) {
        List<DocumentSnapshot> list = new ArrayList<>();
        synchronized (store) {
            TreeMap<String, Map<String, Object>> documents = store.get(collection);
            if (documents != null) {
                for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                    list.add(new DocumentSnapshot(entry.getKey(), Mapper.copy(entry.getValue())));
                }
            }
        }
        return list;
    }

    /** Stores (data != null) or deletes (data == null) a document and tells the listeners. */
    static void write(String collection, String id, Map<String, Object> data) {
        synchronized (store) {
            TreeMap<String, Map<String, Object>> documents = store.get(collection);
            if (documents == null) {
                documents = new TreeMap<>();
                store.put(collection, documents);
            }
            if (data == null) {
                documents.remove(id);
            } else {
                documents.put(id, data);
            }
            for (Watch watch : watches) {
                if (watch.collection.equals(collection) && (watch.id == null || watch.id.equals(id))) {
                    watch.post();
                }
            }
        }
    }

    /** Registers a listener on a collection (id == null) or a document and delivers the first event. */
    static ListenerRegistration watch(String collection, String id, Runnable deliver) {
        Watch watch = new Watch(collection, id, deliver);
        synchronized (store) {
            watches.add(watch);
            watch.post();
        }
        return watch;
    }

    private static final class Watch implements ListenerRegistration {
        final String collection;
        final String id;
        final Runnable deliver;
        volatile boolean removed;

        Watch(String collection, String id, Runnable deliver) {
            this.collection = collection;
            this.id = id;
            this.deliver = deliver;
        }

        void post() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) {
                    deliver.run();
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (store) {
                watches.remove(this);
            }
        }
    }
}
