// Stand-in for the Firebase Realtime Database client (Firebase is not served here): one in-memory
// tree of nested HashMaps, shared by every reference, plus the lasting value listeners by path.
// As in Firebase, callbacks come later on the main thread, with the value the path had at the event.
// The tree starts as the JSON data file stubs/firebase-data.json (system property "firebase.data"
// overrides the path; no file, an empty tree), read once when the database is first asked for.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final HashMap<String, Object> root = new HashMap<>();
    final HashMap<String, List<ValueEventListener>> listeners = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.load(new File(System.getProperty("firebase.data", "stubs/firebase-data.json")));
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void load(File file) {
        if (!file.isFile()) {
            return;
        }
        try {
            root.putAll((HashMap<String, Object>) fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad data file " + file, e);
        }
    }

    // JSON objects become HashMaps, as the tree stores them; strings and numbers are kept.
    private static Object fromJson(Object value) throws JSONException {
        if (!(value instanceof JSONObject)) {
            return value;
        }
        JSONObject object = (JSONObject) value;
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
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
