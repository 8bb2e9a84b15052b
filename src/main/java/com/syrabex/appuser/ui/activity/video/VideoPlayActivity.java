/*
 * Creates an ExoPlayer in initView and binds it to the layout's player view, then initData loads
 * the injected playUrl and starts playback. The download button passes the same URL to
 * VideoDownloadDialog. The player is released when the activity is destroyed.
 */
package com.syrabex.appuser.ui.activity.video;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.syrabex.appuser.databinding.UserActivityVideoPlayBinding;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.component.dialog.VideoDownloadDialog;

/**
 * Plays the video at "playUrl"; Download saves it through the download dialog.
 */
@Route(path = "/user/VideoPlayActivity")
public class VideoPlayActivity extends BaseActivity<UserActivityVideoPlayBinding> {

    /**
     * Filled by the router's injector from the "playUrl" extra; when that extra is absent the
     * field keeps its prior value.
     */
    @Autowired(name = "playUrl")
    String playUrl;

    private ExoPlayer player;

    @Override
    protected void initView() {
        player = new ExoPlayer.Builder(this).build();
        mBinding.playerView.setPlayer(player);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvDownload.setOnClickListener(v -> new VideoDownloadDialog(this).requestDownload(playUrl));
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the player created in initView, so initView must already have run; prepare comes
        // before play so the media item is loaded when playback starts.
        player.setMediaItem(MediaItem.fromUri(playUrl));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is only assigned in initView, so this check covers an activity destroyed before
        // initView ran.
        if (player != null) {
            player.release();
        }
    }
}
