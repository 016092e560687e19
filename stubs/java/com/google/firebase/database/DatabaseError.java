// Stand-in for the Firebase Realtime Database client (Firebase is not served here): the in-memory
// tree never cancels a listener, so no error is ever made; the type only has to exist.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
