/*
 * Layers a full-size cover image over a full-size video view. playVideo builds a muted ExoPlayer
 * on first use, swaps in the new URL and shows the video in place of the cover. stopVideo releases
 * that player and shows the cover again. Detaching from the window runs stopVideo, so no player
 * outlives the view.
 */
package com.syrabex.libservice.component.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UrlUtils;

/**
 * A live room's card picture: its cover, over which the room's preview video plays muted while
 * the card is played; stopping shows the cover again.
 */
public class LiveItemView extends FrameLayout {

    private final ImageView coverView;
    private final StyledPlayerView playerView;
    /**
     * Null until playVideo first runs, and again after each stopVideo.
     */
    private ExoPlayer player;

    public LiveItemView(Context context) {
        this(context, null);
    }

    public LiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new StyledPlayerView(context);
        playerView.setVisibility(GONE);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the player view so it draws on top; the player stays hidden behind it until
        // a video starts.
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCoverUrl(String url) {
        ImageLoader.load(coverView, url);
    }

    public void playVideo(String url) {
        // An empty URL leaves whatever is currently shown or playing unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.setVolume(0f);
            playerView.setPlayer(player);
        }
        // Stopping first drops any earlier item; the new URL is then passed through
        // formatUploadPath, set and prepared.
        player.stop();
        player.setMediaItem(MediaItem.fromUri(UrlUtils.formatUploadPath(url)));
        player.prepare();
        player.play();
        playerView.setVisibility(VISIBLE);
        coverView.setVisibility(GONE);
    }

    public void stopVideo() {
        if (player != null) {
            player.stop();
            // A released player cannot be reused, hence the null: the next playVideo builds a new
            // one.
            player.release();
            player = null;
            playerView.setPlayer(null);
        }
        playerView.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopVideo();
    }
}
