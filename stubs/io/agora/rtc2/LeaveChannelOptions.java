package io.agora.rtc2;

/**
 * Stand-in for Agora's LeaveChannelOptions.
 */
public class LeaveChannelOptions {

    public boolean stopAudioMixing = true;
    public boolean stopAllEffect = true;
}
