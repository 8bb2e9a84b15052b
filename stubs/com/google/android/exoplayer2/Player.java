// Stands in for ExoPlayer 2's Player (com.google.android.exoplayer2), whose served build needs newer
// AndroidX than this build: the playback states, the listener and the calls the app makes.
package com.google.android.exoplayer2;

import android.view.SurfaceView;

import androidx.annotation.Nullable;

public interface Player {

    /** No media is loaded, or playback stopped or failed. */
    int STATE_IDLE = 1;
    /** Media is loading and cannot play yet. */
    int STATE_BUFFERING = 2;
    /** Media can play at once. */
    int STATE_READY = 3;
    /** The media has been played to its end. */
    int STATE_ENDED = 4;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerErrorChanged(@Nullable PlaybackException error) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void clearMediaItems();

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void setVolume(float volume);

    float getVolume();

    int getPlaybackState();

    boolean isPlaying();

    @Nullable
    PlaybackException getPlayerError();

    void setVideoSurfaceView(@Nullable SurfaceView surfaceView);
}
