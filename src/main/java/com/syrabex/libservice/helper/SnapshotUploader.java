/*
 * Uploads a screenshot taken during a call. The single path is first processed by
 * ImageUtil.disposeImages, then the original files are deleted on an io thread, and the processed
 * files are uploaded from the main thread through S3Manager with a retry count of 3. The results
 * reach UploadCallback through UploadListener, or through onFailed if processing or deletion
 * raises an error.
 */
package com.syrabex.libservice.helper;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.file.FileUtil;
import com.syrabex.libbase.utils.image.ImageUtil;
import com.syrabex.libservice.manager.aws.S3Manager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SnapshotUploader {

    /**
     * Deletes the original source paths only; the processed files in the second argument are kept
     * for upload.
     */
    private static void deleteFiles(List list, List files) throws Exception {
        for (Object ff : list) {
            FileUtil.deleteFile((String) ff);
        }
    }

    private void uploadToBucket(String bucket, UploadCallback callback, List files) throws Exception {
        S3Manager.Builder.create(BaseApplication.getContext())
                .list(files)
                .retryTime(3)
                .bucket(bucket)
                .onSimpleListener(new UploadListener(SnapshotUploader.this, callback))
                .build()
                .uploadWithRetry();
    }

    @SuppressLint("CheckResult")
    private void processAndUpload(List<String> sourceFiles, String bucket, UploadCallback callback) {
        // Null or empty input returns silently and no callback is ever called.
        if (sourceFiles == null || sourceFiles.isEmpty()) {
            return;
        }

        // Deletion runs only after processing succeeds and before the upload starts; an exception
        // thrown while deleting turns the stream into an error and reaches notifyFailure.
        ImageUtil.disposeImages(sourceFiles).observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(s -> deleteFiles(sourceFiles, s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> uploadToBucket(bucket, callback, s),
                        throwable -> notifyFailure(callback, throwable));
    }

    /**
     * 通话时截屏上传
     */
    public void uploadSnapshot(long deviceId, String snapshotPath, UploadCallback callback) {
        List<String> source = new ArrayList<>();
        source.add(snapshotPath);
        // For example, device id 42 gives the bucket path "/call/snapshot/42".
        String bucket = "/call/snapshot/" + deviceId;
        processAndUpload(source, bucket, callback);
    }

    /**
     * The throwable is dropped, so the callback gets no cause.
     */
    private static void notifyFailure(UploadCallback callback, Throwable throwable) throws Exception {
        callback.onFailed();
    }

    public interface UploadCallback {
        void onUploaded(List<String> list);
        void onFailed();
    }
}
