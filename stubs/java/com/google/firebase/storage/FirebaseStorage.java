// Stand-in for the Firebase Storage client (Firebase is not served here): the storage is a local
// folder, named by the system property "firebase.storage.dir" (default <java.io.tmpdir>/firebase-storage),
// holding one sub-folder per bucket.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.util.List;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /**
     * This points at the storage folder itself, not at a bucket sub-folder, unlike Firebase
     * Storage, where getReference gives the root of the default bucket.
     */
    public StorageReference getReference() {
        return new StorageReference(dir());
    }

    // gs://<bucket>/<path> or https://firebasestorage.googleapis.com/v0/b/<bucket>/o/<encoded path>?...
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        List<String> segments = uri.getPathSegments();
        String bucket;
        String path;
        if ("gs".equals(uri.getScheme()) && uri.getAuthority() != null && uri.getPath() != null) {
            bucket = uri.getAuthority();
            path = uri.getPath();
        } else if ("https".equals(uri.getScheme()) && "firebasestorage.googleapis.com".equals(uri.getHost())
                && segments.size() == 5 && segments.get(0).equals("v0") && segments.get(1).equals("b")
                && segments.get(3).equals("o")) {
            bucket = segments.get(2);
            path = segments.get(4);
        } else {
            throw new IllegalArgumentException("Not a Firebase Storage URL: " + fullUrl);
        }
        return new StorageReference(new File(new File(dir(), bucket), path));
    }

    private static File dir() {
        return new File(System.getProperty("firebase.storage.dir",
                System.getProperty("java.io.tmpdir") + "/firebase-storage"));
    }
}
