/*
 * Loads a follow-friend list for the view and builds a video cover. A thumbnail is taken from a
 * video URL, saved as a JPEG under the app's external files path, uploaded, and then deleted
 * locally. The upload completes through a Task listener, which hides loading, removes the local
 * file and reports either the remote cover path on success or the exception message on failure.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.android.gms.tasks.Task;
import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libbase.utils.image.ImageUtil;
import com.syrabex.libservice.manager.upload.UploadManager;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.FollowFriendContract;

import model.VideoCoverModel;

import java.io.File;

public class VideoCoverPresenter extends Presenter<FollowFriendContract.FollowFriendView, FollowFriendContract.FollowFriendPresenter> {

    public String coverFileName = "cover.jpg";

    /**
     * Used directly as a path prefix; coverFilePath and the saved file name are joined to it by
     * plain string concatenation.
     */
    public String externalCoverDir = PathUtils.getExternalAppFilesPath();

    public String coverFilePath = externalCoverDir + coverFileName;

    public VideoCoverPresenter(FollowFriendContract.FollowFriendView view) {
        super(view, new VideoCoverModel());
    }

    public VideoCoverPresenter(FollowFriendContract.FollowFriendView view, FollowFriendContract.FollowFriendPresenter model) {
        super(view, model);
    }

    @SuppressLint("CheckResult")
    public void loadCovers() {
        getModel().loadFollowFriends().compose(bindLifecycle())
                .subscribe(this::showCoverList, VideoCoverPresenter::ignoreCoverError);
    }

    private void showCoverList(ListResult coverBeanListResult) throws Exception {
        // A null list is skipped, so the view is not called.
        if(coverBeanListResult.getList()!=null){
            getView().showFollowFriends(coverBeanListResult.getList());
        }
    }

    /**
     * Supplying an error consumer keeps failures out of RxJava's global error handler, and nothing
     * is shown to the user.
     */
    private static void ignoreCoverError(Throwable throwable) throws Exception {

    }

    /**
     * 截取视频封面
     */
    public void generateVideoCover(String url) {
        getView().iBaseViewShowLoading();
        // The generated name is joined to externalCoverDir for the local file, and later to
        // "/video/cover/" for the reported path.
        String fileName = VideoNameGenerator.generateName(coverFilePath);
        // Thumbnail extraction and the JPEG save at quality 80 run on the calling thread before
        // the upload starts.
        Bitmap videoThumb = ImageUtil.getVideoThumb(url);
        File file = new File(externalCoverDir + fileName);
        ImageUtils.save(videoThumb, file, Bitmap.CompressFormat.JPEG, 80);
        UploadManager.getInstance().uploadFile(file)
                .addOnCompleteListener(task -> onCoverUploadComplete(file, fileName, task));
    }

    private void onCoverUploadComplete(File file, String fileName, Task task) {
        getView().iBaseViewHideLoading();
        // The local file is deleted on both outcomes; only the remote path is used after this
        // point.
        FileUtils.delete(file);
        if (task.isSuccessful()) {
            String url = "/video/cover/" + fileName;
            getView().showFollowFriendError(url);
        } else {
            // A failed task without an exception leaves the view with loading hidden and no
            // message.
            if (task.getException() == null) {
                return;
            }
            getView().iBaseViewShowToast(task.getException().getMessage());
        }
    }
}
