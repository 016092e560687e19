// Stand-in for the Firebase Realtime Database client (Firebase is not served here): one in-memory
// tree of nested HashMaps, shared by every reference, plus the lasting value listeners by path.
// As in Firebase, callbacks come later on the main thread, with the value the path had at the event.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final HashMap<String, Object> root = new HashMap<>();
    final HashMap<String, List<ValueEventListener>> listeners = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    // The value at path ("" is the root), copied so that callers cannot change the tree; null if absent.
    Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String key : path.split("/")) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(key);
            }
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        String[] keys = path.split("/");
        HashMap<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof HashMap)) {
                next = new HashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (HashMap<String, Object>) next;
        }
        node.put(keys[keys.length - 1], copy(value));
        // The changed node, its ancestors and its descendants all have a new value.
        for (Map.Entry<String, List<ValueEventListener>> entry : new ArrayList<>(listeners.entrySet())) {
            String at = entry.getKey();
            if (at.isEmpty() || at.equals(path) || path.startsWith(at + "/") || at.startsWith(path + "/")) {
                for (ValueEventListener listener : new ArrayList<>(entry.getValue())) {
                    deliver(listener, at);
                }
            }
        }
    }

    // Posts the value path has now to listener on the main looper.
    void deliver(final ValueEventListener listener, String path) {
        final DataSnapshot snapshot = new DataSnapshot(read(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    // Maps become HashMaps all the way down, as the tree stores them; leaves are kept as they are.
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return map;
    }
}
