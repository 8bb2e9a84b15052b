package com.syrabex.libservice.manager.aws;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Uploads a list of local files into one bucket folder on the upload server, trying each file up
 * to the retry count. The listener hears COMPLETED with the files' addresses (in the list's order)
 * when all are up, FAILED when one still fails after its tries, and onError when the upload
 * cannot run.
 */
public class S3Manager {

    private final List<String> files;
    private final int retryTime;
    private final String bucket;
    private final S3Listener listener;

    private S3Manager(Builder builder) {
        this.files = builder.files;
        this.retryTime = builder.retryTime;
        this.bucket = builder.bucket;
        this.listener = builder.listener;
    }

    @SuppressLint("CheckResult")
    public void uploadWithRetry() {
        List<UploadFileInfo> infos = new ArrayList<>();
        for (String file : files) {
            infos.add(new UploadFileInfo(file, bucket));
        }
        Observable.fromIterable(infos)
                .concatMap(info -> VideoNameGenerator.getInstance().upload(info)
                        .map(result -> {
                            if (!result.isSuccess()) {
                                throw new UploadFailedException();
                            }
                            return info.getRemoteUrl();
                        })
                        .retry(Math.max(retryTime - 1, 0)))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUploaded, this::onUploadError);
    }

    private void onUploaded(List<String> urls) {
        if (listener != null) {
            listener.onStateChanged(TransferState.COMPLETED, urls);
        }
    }

    private void onUploadError(Throwable throwable) {
        if (listener == null) {
            return;
        }
        if (throwable instanceof UploadFailedException) {
            listener.onStateChanged(TransferState.FAILED, files);
        } else {
            listener.onError(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
        }
    }

    /**
     * The server did not take a file.
     */
    private static class UploadFailedException extends Exception {
    }

    public static class Builder {

        private List<String> files = new ArrayList<>();
        private int retryTime = 1;
        private String bucket = "";
        private S3Listener listener;

        private Builder() {
        }

        /**
         * The context is not needed: the upload goes through the app's upload address.
         */
        public static Builder create(Context context) {
            return new Builder();
        }

        public Builder list(List<String> files) {
            this.files = files;
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder bucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder onSimpleListener(S3Listener listener) {
            this.listener = listener;
            return this;
        }

        public S3Manager build() {
            return new S3Manager(this);
        }
    }
}
