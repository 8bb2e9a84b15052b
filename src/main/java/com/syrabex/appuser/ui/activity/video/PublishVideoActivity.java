/*
 * Builds one UploadVideoInfoBean over several steps and hands it to VideoUploadHelper. Picking a
 * video copies it to a local file, starts cover generation in the presenter, and compresses the
 * file toward COMPRESS_SIZE MB; only the compressed path is stored. Tapping a followed friend adds
 * their id to the mention list and "@name " to the title. publish needs a stored path, takes the
 * title, marks an upload in HawkManager and starts it. Progress and success come back through the
 * UploadView callbacks, registered in initData and cleared in onDestroy.
 */
package com.syrabex.appuser.ui.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityPublishVideoBinding;
import com.syrabex.appuser.ui.adapter.FollowFriendAdapter;
import com.syrabex.appuser.ui.presenter.VideoCoverPresenter;
import com.syrabex.appuser.util.VideoUploadHelper;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.helper.VideoCompressor;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.database.entity.FollowFriendBean;
import com.syrabex.libservice.server.entity.UploadVideoInfoBean;
import com.syrabex.libservice.utils.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.contract.FollowFriendContract;
import upload.UploadView;

/**
 * Publishes a short video: the user picks a video (compressed to about 10 MB), its cover is taken
 * and uploaded, friends the user follows can be mentioned, and publishing uploads the video and
 * releases it with its title, cover and mentions.
 */
@Route(path = "/user/publishVideo")
public class PublishVideoActivity extends BasePresenterActivity<UserActivityPublishVideoBinding, VideoCoverPresenter>
        implements FollowFriendContract.FollowFriendView, UploadView {

    private static final int REQUEST_VIDEO = 1;
    /** The size in MB the compression aims at. */
    private static final int COMPRESS_SIZE = 10;

    /**
     * One bean for the page's whole life. Mentions add up, and picking another video replaces the
     * path once its compression succeeds.
     */
    private final UploadVideoInfoBean video = new UploadVideoInfoBean();
    private FollowFriendAdapter friendAdapter;

    @Override
    protected void initView() {
        friendAdapter = new FollowFriendAdapter(this);
        mBinding.rvFriends.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvFriends.setAdapter(friendAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvChooseVideo.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO));
        // mention ignores a null item.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> mention(friendAdapter.getItem(position)));
        mBinding.tvPublish.setOnClickListener(v -> publish());
    }

    @Override
    protected void initData() {
        super.initData();
        VideoUploadHelper.setUploadView(this);
        getPresenter().loadCovers();
    }

    private void mention(FollowFriendBean friend) {
        // A friend already mentioned is skipped, so each id is listed once. Deleting the "@" text
        // from the title leaves the id in the list.
        if (friend == null || video.getAtUserIdList().contains(friend.getUserId())) {
            return;
        }
        video.getAtUserIdList().add(friend.getUserId());
        mBinding.etTitle.append("@" + friend.getNickname() + " ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = localPath(this, data.getData());
        if (path == null) {
            iBaseViewShowToast(getString(R.string.user_publish_no_video));
            return;
        }
        mBinding.tvVideoName.setText(new File(path).getName());
        // Cover generation and compression both start from the uncompressed local copy.
        getPresenter().generateVideoCover(path);
        VideoCompressor.compress(this, path, COMPRESS_SIZE, new VideoCompressor.CompressCallback() {
            @Override
            public void onStart() {
                iBaseViewShowLoading();
            }

            @Override
            public void onSuccess(String compressed) {
                // The result is applied on the UI thread, where the rest of the page reads the
                // loading view and the bean.
                runOnUiThread(() -> {
                    iBaseViewHideLoading();
                    // Until this runs the path stays empty and publish refuses, so a video still
                    // being compressed cannot be published.
                    video.setVideoPath(compressed);
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                runOnUiThread(() -> {
                    iBaseViewHideLoading();
                    iBaseViewShowToast(throwable.getMessage());
                });
            }
        });
    }

    /** The picked video as a local file: a file address as it is, other content copied to the cache. */
    static String localPath(Context context, Uri uri) {
        // A file uri is used in place, without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The name is the last path segment without any directories, e.g. "clips/a.mov" becomes
        // "a.mov". A name with no dot, such as "1234", becomes "1234.mp4".
        String name = uri.getLastPathSegment() == null ? "video.mp4" : new File(uri.getLastPathSegment()).getName();
        // FileOutputStream truncates, so a cached file of the same name is overwritten.
        File copy = new File(context.getCacheDir(), name.contains(".") ? name : name + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            // A null stream, or any exception while copying, gives null, and the caller then shows
            // the no-video toast.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    private void publish() {
        if (TextUtils.isEmpty(video.getVideoPath())) {
            iBaseViewShowToast(getString(R.string.user_publish_no_video));
            return;
        }
        video.setTitle(mBinding.etTitle.getText().toString().trim());
        // The button is disabled so one tap starts only one upload.
        mBinding.tvPublish.setEnabled(false);
        // The uploading flag is set before the upload starts and cleared again in
        // IViewUploadVideoSuccess.
        HawkManager.getInstance().setUploaded(true);
        VideoUploadHelper.upload(video);
    }

    @Override
    public void showFollowFriends(List<FollowFriendBean> list) {
        friendAdapter.setNewData(list);
    }

    /**
     * The presenter hands the uploaded cover's path here.
     */
    @Override
    public void showFollowFriendError(String coverPath) {
        video.setVideoCoverPath(coverPath);
        ImageLoader.loadImage(mBinding.imgCover, coverPath);
    }

    @Override
    public void IViewUploadVideoProgress(int progress) {
        mBinding.tvProgress.setVisibility(View.VISIBLE);
        mBinding.tvProgress.setText(getString(R.string.user_publish_progress, progress));
    }

    @Override
    public void IViewUploadVideoSuccess(String url) {
        HawkManager.getInstance().setUploaded(false);
        iBaseViewShowToast(getString(R.string.upload_success_under_review));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the page is destroyed so the helper stops calling into it.
        VideoUploadHelper.setUploadView(null);
        super.onDestroy();
    }
}
