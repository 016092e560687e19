// Stand-in for the Firebase Storage client (Firebase is not served here): copies a file of the local
// storage folder into the destination on a background thread, in four chunks, and reports progress,
// then success or failure, on the main looper. Success and failure listeners added after the end
// still get the outcome.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadTask {

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<TaskSnapshot>> progressListeners = new ArrayList<>();
    // Set on the main thread when the task ends; listeners are added on it too.
    private TaskSnapshot result;
    private Exception failure;

    FileDownloadTask(final File source, final File destination) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(destination)) {
                    long total = source.length();
                    byte[] chunk = new byte[(int) Math.max(1, (total + 3) / 4)];
                    long done = 0;
                    int n;
                    while ((n = in.read(chunk)) > 0) {
                        out.write(chunk, 0, n);
                        done += n;
                        postProgress(new TaskSnapshot(done, total));
                    }
                    postEnd(new TaskSnapshot(done, total), null);
                } catch (Exception e) {
                    // Any failure, such as a missing source file, reaches the failure listeners as
                    // the raw exception (a FileNotFoundException, for example), unlike Firebase
                    // Storage, which reports failures as a StorageException.
                    postEnd(null, e);
                }
            }
        }).start();
    }

    public FileDownloadTask addOnSuccessListener(final OnSuccessListener<TaskSnapshot> listener) {
        successListeners.add(listener);
        if (result != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(final OnFailureListener listener) {
        failureListeners.add(listener);
        if (failure != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(failure);
                }
            });
        }
        return this;
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    private void postProgress(final TaskSnapshot snapshot) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (OnProgressListener<TaskSnapshot> listener : new ArrayList<>(progressListeners)) {
                    listener.onProgress(snapshot);
                }
            }
        });
    }

    private void postEnd(final TaskSnapshot snapshot, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                result = snapshot;
                failure = e;
                if (snapshot != null) {
                    for (OnSuccessListener<TaskSnapshot> listener : new ArrayList<>(successListeners)) {
                        listener.onSuccess(snapshot);
                    }
                } else {
                    for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
                        listener.onFailure(e);
                    }
                }
            }
        });
    }
}
