/*
 * Holds one Android MediaPlayer at a time. play stops and frees any earlier player, builds a new
 * one and prepares it asynchronously. Its listeners then move mPlayState and notify the callback.
 * stop and the completion and error listeners all free the player through release, which nulls
 * mPlayer so that a later stop returns at once.
 */
package com.syrabex.libservice.helper.media;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays one audio file or address at a time; a new play stops the one before. The state says
 * what it is doing, the callback hears when a play starts, ends or fails.
 */
public class AudioPlayerHelper {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_PREPARING = 3;

    /**
     * This field is null whenever no player is loaded.
     */
    private MediaPlayer mPlayer;
    private int mPlayState = STATE_IDLE;
    private PlayCallback mPlayCallback;

    public void setPlayCallback(PlayCallback callback) {
        mPlayCallback = callback;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public void play(String url) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        // The callback is captured at play time, so this player's listeners report to it even
        // after setPlayCallback changes it. stop, however, uses the current mPlayCallback.
        final PlayCallback callback = mPlayCallback;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                mp.start();
                mPlayState = STATE_PLAYING;
                if (callback != null) {
                    callback.onStart();
                }
            });
            player.setOnCompletionListener(mp -> {
                release();
                // The state is set after release, so getPlayState reports COMPLETE rather than
                // IDLE once playback ends.
                mPlayState = STATE_COMPLETE;
                if (callback != null) {
                    callback.onComplete();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                mPlayState = STATE_IDLE;
                if (callback != null) {
                    callback.onError(new IllegalStateException("Audio error " + what + "/" + extra));
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // The state is set before prepareAsync, so a stop during preparation counts as playing
            // and calls onComplete.
            mPlayState = STATE_PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            // Anything thrown while setting up, such as by setDataSource, frees the half-built
            // player and returns the state to idle.
            release();
            mPlayState = STATE_IDLE;
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * Stops what plays (its callback hears the end) and frees the player.
     */
    public void stop() {
        if (mPlayer == null) {
            return;
        }
        // The state is read before release and the reset to idle, which would otherwise lose it.
        boolean wasPlaying = mPlayState == STATE_PLAYING || mPlayState == STATE_PREPARING;
        try {
            mPlayer.stop();
        } catch (IllegalStateException e) {
            // not started yet: nothing to stop
        }
        release();
        mPlayState = STATE_IDLE;
        if (wasPlaying && mPlayCallback != null) {
            mPlayCallback.onComplete();
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public interface PlayCallback {
        void onStart();

        void onComplete();

        void onError(Throwable t);
    }
}
