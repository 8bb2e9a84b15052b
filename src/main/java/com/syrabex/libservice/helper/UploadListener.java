/*
 * Passes S3Listener events on to SnapshotUploader.UploadCallback. A completed transfer sends its
 * path list to onUploaded, a failed transfer or an error calls onFailed, and every other transfer
 * state is ignored.
 */
package com.syrabex.libservice.helper;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.syrabex.libservice.manager.aws.S3Listener;

import java.util.List;

class UploadListener implements S3Listener {
    final SnapshotUploader uploader;
    final SnapshotUploader.UploadCallback callback;

    @Override
    public void onStateChanged(TransferState state, List<String> list) {
        if (state == TransferState.COMPLETED) {
            this.callback.onUploaded(list);
        } else if (state == TransferState.FAILED) {
            this.callback.onFailed();
        }
    }

    UploadListener(SnapshotUploader uploader, SnapshotUploader.UploadCallback uploadCallback) {
        this.uploader = uploader;
        this.callback = uploadCallback;
    }

    @Override
    public void onError(Exception e) {
        this.callback.onFailed();
    }
}
