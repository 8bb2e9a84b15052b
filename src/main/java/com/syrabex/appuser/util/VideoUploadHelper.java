/*
 * Uploads a short video in three chained steps. The public upload copies the file into the video
 * cache directory under a generated name on the RxUtil scheduler. The private upload then sends
 * that copy through UploadManager, reporting percentage progress. On success it stores a cloud
 * path and calls releaseVideo2, which posts the release request. The static uploadView is shared
 * by every upload and decides whether results go to a listening view or to a toast. Each failure
 * path and the toast-only success path set the Hawk uploaded flag to false.
 */
package com.syrabex.appuser.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.ReleaseVideoRequest;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.upload.UploadManager;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.entity.UploadVideoInfoBean;

import upload.UploadView;

import io.reactivex.Observable;

import java.io.File;

import org.json.JSONArray;

public class VideoUploadHelper {
    /**
     * Static, so a single view receives progress and success for every upload; null means no view
     * is listening.
     */
    private static UploadView uploadView;

    @SuppressLint("CheckResult")
    public static void upload(UploadVideoInfoBean videoBean) {
        Observable.create(emitter -> {
            // 视频拷贝到临时目录
            String videoName = VideoNameGenerator.createFileName(videoBean.getVideoPath());
            FileUtils.copy(videoBean.getVideoPath(), FilePathUtil.getVideoCacheDir() + videoName);
            // Only the generated name is emitted; the next step rebuilds the full path from the
            // same cache directory.
            emitter.onNext(videoName);
            emitter.onComplete();
        }).compose(RxUtil.applyScheduler()).subscribe(name -> {
            // 视频上传
            upload((String) name, videoBean);
        });

    }

    private static void upload(String name, UploadVideoInfoBean videoBean) {
        File uploadFile = new File(FilePathUtil.getVideoCacheDir() + name);
        UploadManager.get().uploadVideo(uploadFile).addOnProgressListener(taskSnapshot -> {
            // Example: 25 of 200 bytes transferred gives 12.5, which the int cast at the view call
            // turns into 12.
            double progress = taskSnapshot.getBytesTransferred() * 100.0 / taskSnapshot.getTotalByteCount();
            if (uploadView == null) {
                return;
            }
            uploadView.IViewUploadVideoProgress((int) progress);
        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // 上传成功保存仓库链接
                videoBean.setVideoCloudStorageUrl("/video/shortVideo/" + name);
                releaseVideo2(videoBean);
            } else {
                HawkManager.getInstance().setUploaded(false);
                // A failure without an exception clears the flag and shows no toast.
                if (task.getException() == null) {
                    return;
                }
                ToastUtils.showShort(task.getException().getMessage());
            }
        });
    }

    /**
     * 发布视频
     *
     * @param videoBean 发布视频信息 {@link UploadVideoInfoBean}
     */
    @SuppressLint("CheckResult")
    private static void releaseVideo2(UploadVideoInfoBean videoBean) {
        ReleaseVideoRequest request = new ReleaseVideoRequest();
        request.setVideoUrl(videoBean.getVideoCloudStorageUrl());
        request.setTitle(videoBean.getTitle());
        request.setCoverUrl(videoBean.getVideoCoverPath());
        JSONArray atUserIdList = new JSONArray();
        // Each boxed user id is unboxed to a long and added to a JSONArray in list order.
        for (int i = 0; i < videoBean.getAtUserIdList().size(); i++) {
            long value = videoBean.getAtUserIdList().get(i);
            atUserIdList.put(value);
        }
        request.setAtUserIdList(atUserIdList);
        UserApiRepo.get().releaseVideo(request).subscribe(aVoid -> {
            // Without a view, success is shown as a centred toast on the last tracked activity and
            // the uploaded flag is cleared. With a view, only the view is told the URL and the
            // flag is left as it is.
            if (uploadView == null) {
                Activity lastActivity = ActivityCollector.get().getLastActivity();
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                        .show(lastActivity.getString(R.string.upload_success_under_review));
                HawkManager.getInstance().setUploaded(false);
                return;
            }
            uploadView.IViewUploadVideoSuccess(videoBean.getVideoCloudStorageUrl());
        }, throwable -> {
            HawkManager.getInstance().setUploaded(false);
            if (throwable.getMessage() != null) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * Pass null to detach the view; later uploads then fall back to toasts.
     */
    public static void setUploadView(UploadView uploadView) {
        VideoUploadHelper.uploadView = uploadView;
    }

}
