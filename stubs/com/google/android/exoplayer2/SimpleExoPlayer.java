// Stands in for ExoPlayer 2's player implementation (com.google.android.exoplayer2), whose served
// build needs newer AndroidX than this build: it plays through Android's android.media.MediaPlayer
// and reports its states and errors to the listeners on the thread that built it.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    private final Context context;
    private final Handler handler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private float volume = 1f;
    private PlaybackException playerError;
    private SurfaceView surfaceView;
    private SurfaceHolder display;
    private boolean released;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            setDisplay(holder);
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            setDisplay(null);
        }
    };

    SimpleExoPlayer(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Replaces the media; the old one stops. prepare() loads the new one. */
    @Override
    public void setMediaItem(MediaItem mediaItem) {
        releaseMediaPlayer();
        this.mediaItem = mediaItem;
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_BUFFERING);
            openMediaPlayer();
        }
    }

    @Override
    public void clearMediaItems() {
        releaseMediaPlayer();
        mediaItem = null;
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_ENDED);
        }
    }

    /** Starts loading the media: BUFFERING, then READY (or an error). Without media: ENDED. */
    @Override
    public void prepare() {
        if (released || playbackState != STATE_IDLE) {
            return;
        }
        setPlayerError(null);
        if (mediaItem == null) {
            setPlaybackState(STATE_ENDED);
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        openMediaPlayer();
    }

    private void openMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            mp.setVolume(volume, volume);
            setPlaybackState(STATE_READY);
            if (playWhenReady) {
                startPlayback();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                setPlaying(false);
                setPlaybackState(STATE_ENDED);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp == mediaPlayer && prepared) {
                // Rebuffering changes only the state here, so isPlaying stays true while the state
                // is BUFFERING; ExoPlayer reports isPlaying as false whenever the state is not
                // READY.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setPlaybackState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setPlaybackState(STATE_READY);
                }
            }
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                // Every MediaPlayer error becomes one of two codes: IO when either value is
                // MEDIA_ERROR_IO, otherwise decoding failed. ExoPlayer picks from many finer
                // codes.
                fail(new PlaybackException("MediaPlayer error " + what + "/" + extra, null,
                        what == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_IO
                                ? PlaybackException.ERROR_CODE_IO_UNSPECIFIED : PlaybackException.ERROR_CODE_DECODING_FAILED));
            }
            return true;
        });
        try {
            player.setDataSource(context, mediaItem.uri);
            if (display != null) {
                player.setDisplay(display);
            }
            player.prepareAsync();
        } catch (Exception e) {
            // Reported after this call returns, as ExoPlayer reports load errors.
            handler.post(() -> {
                if (player == mediaPlayer) {
                    fail(new PlaybackException(e.getMessage(), e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
                }
            });
        }
    }

    private void fail(PlaybackException error) {
        releaseMediaPlayer();
        setPlayerError(error);
        for (Listener listener : listeners) {
            listener.onPlayerError(error);
        }
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void play() {
        // After the media has ended, this calls MediaPlayer.start() again, which plays from the
        // beginning while the state stays ENDED and isPlaying turns true. ExoPlayer instead stays
        // ended with isPlaying false.
        playWhenReady = true;
        if (prepared && mediaPlayer != null) {
            startPlayback();
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer != null && playing) {
            mediaPlayer.pause();
            setPlaying(false);
        }
    }

    private void startPlayback() {
        mediaPlayer.start();
        setPlaying(true);
    }

    /** Stops and unloads the media (state IDLE); the media item stays for a later prepare(). */
    @Override
    public void stop() {
        releaseMediaPlayer();
        setPlayerError(null);
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
            surfaceView = null;
        }
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        released = true;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            player.release();
        }
        setPlaying(false);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setVolume(this.volume, this.volume);
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Nullable
    @Override
    public PlaybackException getPlayerError() {
        return playerError;
    }

    /** Shows the video in this view's surface (null: no video output). */
    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView view) {
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceView = view;
        if (view == null) {
            setDisplay(null);
            return;
        }
        SurfaceHolder holder = view.getHolder();
        holder.addCallback(surfaceCallback);
        setDisplay(holder.getSurface() != null && holder.getSurface().isValid() ? holder : null);
    }

    private void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    private void setPlaying(boolean isPlaying) {
        if (playing == isPlaying) {
            return;
        }
        playing = isPlaying;
        for (Listener listener : listeners) {
            listener.onIsPlayingChanged(isPlaying);
        }
    }

    private void setPlayerError(PlaybackException error) {
        if (playerError == error) {
            return;
        }
        playerError = error;
        for (Listener listener : listeners) {
            listener.onPlayerErrorChanged(error);
        }
    }
}
