/*
 * Shows the user's own video and its review state and lets the user replace it. initData asks the
 * presenter for the current video. The upload button picks a video through ACTION_GET_CONTENT, and
 * PublishVideoActivity.localPath turns the result into a local file before it is uploaded. The
 * upload result is drawn the same way as a loaded state. The play button opens the player with the
 * url from the latest state.
 */
package com.syrabex.appuser.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityMyVideoBinding;
import com.syrabex.appuser.server.entity.VideoStateBean;
import com.syrabex.appuser.ui.presenter.VideoUploadPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.router.RouteNavigator;

import app.contract.VideoStateContract;

/**
 * The user's own video: its review state; a picked video is uploaded and registered as the
 * user's video, and the video plays in the video player.
 */
@Route(path = "/user/MyVideoActivity")
public class MyVideoActivity extends BasePresenterActivity<UserActivityMyVideoBinding, VideoUploadPresenter>
        implements VideoStateContract.VideoStateView {

    private static final int REQUEST_VIDEO = 1;

    /**
     * Taken from the latest state. An empty value disables the play button, so the player is not
     * opened without a video.
     */
    private String videoUrl;

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvUploadVideo.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO));
        mBinding.tvPlayVideo.setOnClickListener(v -> RouteNavigator.navigateToVideoPlay(videoUrl));
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadQuestVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a uri are ignored.
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = PublishVideoActivity.localPath(this, data.getData());
        // When the picked content cannot be made into a local file, nothing is uploaded and no
        // message is shown.
        if (path != null) {
            getPresenter().uploadVideo(path);
        }
    }

    @Override
    public void showVideoState(VideoStateBean result) {
        videoUrl = result.getVideoUrl();
        boolean none = TextUtils.isEmpty(videoUrl);
        // With no url the state reads none whatever the status. Otherwise status 1 reads passed, 2
        // reads refused, and any other value reads in review.
        int state = none ? R.string.user_my_video_none
                : result.getStatus() == 1 ? R.string.user_my_video_passed
                : result.getStatus() == 2 ? R.string.user_my_video_refused
                : R.string.user_my_video_review;
        mBinding.tvVideoState.setText(state);
        mBinding.tvPlayVideo.setEnabled(!none);
        // The disabled play button is also dimmed to 0.4 alpha.
        mBinding.tvPlayVideo.setAlpha(none ? 0.4f : 1f);
    }

    @Override
    public void showUploadResult(VideoStateBean result) {
        showVideoState(result);
        iBaseViewShowToast(getString(R.string.user_my_video_uploaded));
    }
}
