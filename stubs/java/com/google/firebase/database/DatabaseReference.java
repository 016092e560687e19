// Stand-in for the Firebase Realtime Database client (Firebase is not served here): a path in the
// in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    // pathString may hold several '/'-separated keys; empty keys are dropped.
    public DatabaseReference child(String pathString) {
        StringBuilder child = new StringBuilder(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                child.append(child.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, child.toString());
    }

    /**
     * This stub returns nothing and writes straight into the shared in-memory tree, unlike
     * Firebase, whose setValue returns a Task<Void> that completes when the write does.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(listener, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        List<ValueEventListener> list = database.listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            database.listeners.put(path, list);
        }
        list.add(listener);
        database.deliver(listener, path);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        List<ValueEventListener> list = database.listeners.get(path);
        if (list != null) {
            list.remove(listener);
        }
    }
}
