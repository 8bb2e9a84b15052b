/*
 * Downloads a file after a permission request and shows its progress in a dialog that can't be
 * dismissed by back or outside taps. requestDownload asks for permission through PhotoUtil on the
 * top activity. If it is granted, startDownload completes the URL and subscribes to
 * DownloadHelper, and the dialog appears in doOnSubscribe. Every progress event updates the bar,
 * but only the completed event reaches onDownloadSuccess. The disposable field ties the running
 * stream to the cancel button and is cleared in doFinally.
 */
package com.syrabex.libservice.component.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.R;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.databinding.DialogVideoDownloadBinding;
import com.syrabex.libbase.helper.download.DownloadHelper;
import com.syrabex.libbase.helper.download.DownloadProgressEvent;
import com.syrabex.libbase.server.entity.BaseProgress;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.phototutil.PhotoUtil;
import com.syrabex.libservice.server.impl.ServerConfig;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public class VideoDownloadDialog extends BaseDialog<DialogVideoDownloadBinding> {

    /**
     * Set when the download subscribes and cleared when the stream ends; null means no download is
     * running.
     */
    private Disposable disposable;

    public VideoDownloadDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Disposing a running download fires doOnDispose (the canceled toast) and doFinally before
        // the dialog closes. With nothing running, the tap only closes.
        mBinding.btnCancel.setOnClickListener(v -> {
            if (disposable != null) {
                disposable.dispose();
            }
            dismiss();
        });
    }

    public void requestDownload(String url) {
        // Back and outside taps are disabled first, so only the cancel button or the download's
        // own result closes the dialog. Without a top activity, the method returns and nothing is
        // shown.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }

        PhotoUtil.INSTANCE
                .requestPermission((AppCompatActivity) topActivity, isGranted -> onPermissionResult(url, isGranted));
    }

    /**
     * Declared to return Unit so it fits the Kotlin callback; it returns null.
     */
    private Unit onPermissionResult(String url, Boolean isGranted) {
        if (isGranted) {
            startDownload(url);
        } else {
            ToastUtils.showLong("Permission denied");
        }
        return null;
    }


    private void startDownload(String url) {
        // relative paths are resolved against the upload server
        if (!url.startsWith("http")) {
            // For example, video/a.mp4 becomes the upload URL followed by video/a.mp4. Any string
            // beginning with http, https included, is kept as is.
            url = ServerConfig.getCurrent().getUploadUrl() + url;
        }
        String dir = FilePathUtil.getDir("download");
        // doOnNext sits before filter, so each progress event moves the bar while only complete
        // events reach the success handler.
        DownloadHelper
                .getInstance()
                .download(dir, url)
                .doOnSubscribe(disposable -> onDownloadStart(disposable))
                .doOnDispose(() -> onDownloadCanceled())
                .doFinally(() -> onDownloadFinished())
                .doOnNext(downloadProgressEvent -> onProgressUpdate(downloadProgressEvent))
                .filter(BaseProgress::isComplete)
                .subscribe(downloadProgressEvent -> onDownloadSuccess(dir, downloadProgressEvent), throwable -> onDownloadError(throwable));

    }

    private static void onDownloadCanceled() throws Exception {
        ToastUtils.showLong("canceled");
    }

    /**
     * Runs after success, error or dispose, so a later cancel tap finds null and does not dispose
     * a finished stream.
     */
    private void onDownloadFinished() throws Exception {
        disposable = null;
    }

    /**
     * The dialog is shown only once the download is subscribed, not while permission is being
     * asked.
     */
    private void onDownloadStart(Disposable disposable) throws Exception {
        this.disposable = disposable;
        show();
    }

    private void onProgressUpdate(DownloadProgressEvent downloadProgressEvent) throws Exception {
        // The progress value is cast to int for the bar.
        setProgress((int) downloadProgressEvent.getProgress());
    }

    private void onDownloadSuccess(String dir, DownloadProgressEvent downloadProgressEvent) throws Exception {
        dismiss();
        ToastUtils.showLong("download to \uff1a" + dir);
    }

    private void onDownloadError(Throwable throwable) throws Exception {
        ToastUtils.showLong(throwable.getMessage());
        dismiss();
        L.e(TAG, throwable);
    }

    private void setProgress(int progress) {
        mBinding.progressBar.setProgress(progress);
    }

}
