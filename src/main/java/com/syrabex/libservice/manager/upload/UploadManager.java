/*
 * Wraps VideoNameGenerator's io-thread upload stream in a Play services Task, so callers can
 * attach success, failure, completion and progress listeners. upload builds the remote target from
 * the file and folder, subscribes the task's finish and fail to the stream, and returns the task
 * at once. The task is settled later through its TaskCompletionSource, and every listener and
 * getter delegates to that source's task.
 */
package com.syrabex.libservice.manager.upload;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;

/**
 * Uploads files to the app's cloud storage (short videos under "/video/shortVideo", video covers
 * under "/video/cover") through VideoNameGenerator's upload; the returned task reports progress and
 * completion on the main thread.
 */
public class UploadManager {

    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager get() {
        return INSTANCE;
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public UploadTask uploadVideo(File file) {
        return upload(file, "/video/shortVideo");
    }

    public UploadTask uploadFile(File file) {
        return upload(file, "/video/cover");
    }

    private UploadTask upload(File file, String remoteDir) {
        // Read before the upload starts and used for both counts of the success snapshot; a
        // missing file gives 0 here and is then reported as not uploaded, so the task fails.
        UploadTask task = new UploadTask(file.length());
        // The stream emits one result or one error, so only one of finish and fail runs and the
        // source is set only once.
        VideoNameGenerator.getInstance()
                .upload(new UploadFileInfo(file.getPath(), remoteDir))
                .subscribe(task::finish, task::fail);
        // Returned before the upload ends; a listener added after completion still runs, since a
        // Task runs late listeners at once.
        return task;
    }

    public interface OnProgressListener<T> {
        void onProgress(T snapshot);
    }

    /**
     * An upload under way: its progress listeners hear the bytes sent, its task ends with the
     * upload.
     */
    public static class UploadTask extends Task<UploadTask.TaskSnapshot> {

        private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
        private final long totalBytes;

        UploadTask(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public UploadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
            // Called only once, on success, with the whole file counted as sent; a failed upload
            // never calls this listener, and no partial byte counts are reported.
            source.getTask().addOnCompleteListener(t -> {
                if (t.isSuccessful()) {
                    listener.onProgress(t.getResult());
                }
            });
            return this;
        }

        void finish(UploadResult result) {
            // isUploaded is false when the local path is not a file or the server answers with a
            // non-success status, and both cases end as an IOException. Example: a 2,048-byte file
            // that uploads gives a snapshot of 2,048 of 2,048 bytes.
            if (result.isUploaded()) {
                source.setResult(new TaskSnapshot(totalBytes, totalBytes));
            } else {
                source.setException(new IOException("Upload failed"));
            }
        }

        void fail(Throwable throwable) {
            // setException takes only an Exception, so an Error or other Throwable from the stream
            // is wrapped in an IOException that keeps it as the cause.
            source.setException(throwable instanceof Exception ? (Exception) throwable : new IOException(throwable));
        }

        private Task<TaskSnapshot> task() {
            return source.getTask();
        }

        @Override
        public boolean isComplete() {
            return task().isComplete();
        }

        @Override
        public boolean isSuccessful() {
            return task().isSuccessful();
        }

        @Nullable
        @Override
        public Exception getException() {
            return task().getException();
        }

        @Override
        public TaskSnapshot getResult() {
            // As with any Task, this throws while the upload is running, and after a failure it
            // throws a wrapper of that failure; check isComplete and isSuccessful first.
            return task().getResult();
        }

        @Override
        public <X extends Throwable> TaskSnapshot getResult(@NonNull Class<X> exceptionType) throws X {
            return task().getResult(exceptionType);
        }

        @NonNull
        @Override
        public UploadTask addOnSuccessListener(@NonNull OnSuccessListener<? super TaskSnapshot> listener) {
            task().addOnSuccessListener(listener);
            return this;
        }

        @NonNull
        @Override
        public UploadTask addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
            task().addOnSuccessListener(activity, listener);
            return this;
        }

        @NonNull
        @Override
        public UploadTask addOnFailureListener(@NonNull OnFailureListener listener) {
            task().addOnFailureListener(listener);
            return this;
        }

        @NonNull
        @Override
        public UploadTask addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
            task().addOnFailureListener(activity, listener);
            return this;
        }

        @NonNull
        @Override
        public UploadTask addOnCompleteListener(@NonNull OnCompleteListener<TaskSnapshot> listener) {
            // The listener gets this UploadTask rather than the inner task, and reads the same
            // state through the delegating methods.
            task().addOnCompleteListener(t -> listener.onComplete(this));
            return this;
        }

        /**
         * How much of the file has been sent.
         */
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
    }
}
