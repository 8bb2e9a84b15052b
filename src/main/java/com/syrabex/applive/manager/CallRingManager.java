/*
 * Keeps at most one Ringtone for the phone's default ringtone sound. startRing builds and plays it
 * unless one is already playing; stopRing stops and drops it. Both are synchronized on the single
 * lazily created instance.
 */
package com.syrabex.applive.manager;

import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

/**
 * Plays the phone's ringtone while a call rings; one ring at a time.
 */
public class CallRingManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CallRingManager instance;

    private Ringtone ringtone;

    public static CallRingManager getInstance() {
        if (instance == null) {
            synchronized (CallRingManager.class) {
                if (instance == null) {
                    instance = new CallRingManager();
                }
            }
        }
        return instance;
    }

    public synchronized void startRing() {
        // A second startRing while the sound is playing is ignored rather than starting an
        // overlapping ring.
        if (ringtone != null && ringtone.isPlaying()) {
            return;
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // getRingtone returns null when the sound cannot be loaded, and then nothing plays.
        ringtone = RingtoneManager.getRingtone(Utils.getApp(), uri);
        if (ringtone == null) {
            return;
        }
        ringtone.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        // setLooping exists only from API 28; on older systems the ringtone plays through once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        }
        ringtone.play();
    }

    public synchronized void stopRing() {
        if (ringtone != null) {
            ringtone.stop();
            // Clearing the field makes the next startRing build a fresh Ringtone.
            ringtone = null;
        }
    }
}
