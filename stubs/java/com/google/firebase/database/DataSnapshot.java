// Stand-in for the Firebase Realtime Database client (Firebase is not served here): the value of a
// path when it was read - the stored leaf (a String), a HashMap<String, Object> for an inner node,
// or null when nothing is there.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
