// Stand-in for the Firebase Storage client (Firebase is not served here): one file of the local
// storage folder (see FirebaseStorage).
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {

    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(file, destinationFile);
    }
}
