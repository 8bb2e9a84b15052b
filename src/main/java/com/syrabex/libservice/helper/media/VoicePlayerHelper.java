package com.syrabex.libservice.helper.media;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The voice-message player of a screen: an AudioPlayerHelper that stops when the screen is
 * destroyed.
 */
public class VoicePlayerHelper extends AudioPlayerHelper implements DefaultLifecycleObserver {

    public VoicePlayerHelper(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        setPlayCallback(null);
        stop();
    }
}
