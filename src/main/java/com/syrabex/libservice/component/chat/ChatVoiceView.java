/*
 * Records audio from the microphone as AAC into a new cache file while the view is held down,
 * timing the hold with the elapsed-realtime clock. Releasing stops the recorder and either reports
 * the file path and duration to the listener or deletes the file. A cancelled gesture, a failed
 * stop, a hold under MIN_DURATION or a missing listener all lead to deletion. mRecorder is
 * non-null only while a recording runs, which is what stop() checks first.
 */
package com.syrabex.libservice.component.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libservice.R;

import java.io.File;

/**
 * The voice panel of the chat input: hold to record, release to send the recording (its file and
 * length in milliseconds); a touch shorter than a second sends nothing.
 */
public class ChatVoiceView extends TextView {

    /**
     * Shortest recording that is sent, in milliseconds.
     */
    private static final long MIN_DURATION = 1000;

    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private OnVoiceRecordListener mListener;

    public ChatVoiceView(Context context) {
        this(context, null);
    }

    public ChatVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.service_chat_hold_to_talk);
        int padding = SizeUtils.dp2px(24f);
        setPadding(padding, padding, padding, padding);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the down event keeps the up or cancel events coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
                stop(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as a parent taking over the touch, stops the recording
                // and discards it.
                stop(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        // The millisecond timestamp in the name gives each recording its own file in the cache
        // directory.
        mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // The start time is set only once recording has begun, so a failed start leaves no
            // recorder for stop() to time.
            mStartTime = SystemClock.elapsedRealtime();
            setText(R.string.service_chat_release_to_send);
        } catch (Exception e) {
            // On any setup failure the recorder is released and set to null, so the following up
            // event returns early in stop().
            release();
        }
    }

    private void stop(boolean send) {
        if (mRecorder == null) {
            return;
        }
        // Measured before stopping: a 700 ms hold gives 700 and is discarded, while a 1500 ms hold
        // is sent with 1500.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        boolean recorded = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, so
            // the file is treated as unusable.
            mRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        // Releasing sets mRecorder to null, which makes a second stop() a no-op.
        release();
        setText(R.string.service_chat_hold_to_talk);
        if (send && recorded && duration >= MIN_DURATION && mListener != null) {
            mListener.onVoiceRecorded(mFile.getAbsolutePath(), duration);
        } else if (mFile != null) {
            mFile.delete();
        }
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void setOnVoiceRecordListener(OnVoiceRecordListener listener) {
        mListener = listener;
    }

    public interface OnVoiceRecordListener {
        void onVoiceRecorded(String path, long duration);
    }
}
