// Stand-in for the Firebase Storage client (Firebase is not served here): called as a task advances.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT state);
}
