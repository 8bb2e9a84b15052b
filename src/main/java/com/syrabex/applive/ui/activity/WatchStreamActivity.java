/*
 * Plays the stream at the playUrl extra with an ExoPlayer bound to the layout's player view,
 * keeping the screen on under a transparent status bar. With an empty URL no player is created,
 * and onDestroy skips the release. Playback starts once preparation completes, and the player is
 * released when the activity is destroyed.
 */
package com.syrabex.applive.ui.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.syrabex.applive.databinding.LiveActivityWatchStreamBinding;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.view.ActivityUtil;

@Route(path = "/live/watchStream")
public class WatchStreamActivity extends BaseActivity<LiveActivityWatchStreamBinding> {

    @Autowired(name = "playUrl")
    String playUrl;

    private ExoPlayer player;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    protected void initView() {
        BarUtils.transparentStatusBar(this);
        // Pushes the bar view below the status bar, which now overlaps the content.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.barView);
        ActivityUtil.keepScreen(this);
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(playUrl);
        player.setMediaItem(mediaItem);
        // prepare is called before play, so playback begins as soon as enough media is buffered.
        player.prepare();
        player.play();
    }

}
