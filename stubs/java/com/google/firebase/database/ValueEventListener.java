// Stand-in for the Firebase Realtime Database client (Firebase is not served here): receives the
// value of a path.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
